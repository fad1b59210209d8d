/*
 * Loads a URL passed in the intent into a WebView with JavaScript and DOM storage turned on. http
 * and https links stay inside the view; any other scheme is handed to an app through ACTION_VIEW.
 * The title field, set from the intent, decides whether the page's own title may replace the
 * header. The back icon steps back through page history before closing. onDestroy tears the
 * WebView down before the base class runs.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;

/**
 * Shows the page of the "url" extra. The "title" extra is optional; without it the page's own
 * title is shown.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview_layout)
    RelativeLayout webviewLayout;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String title;

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void main() {
        String url = getIntent().getStringExtra("url");
        // Kept in a field because the chrome client checks it each time a page title arrives.
        title = getIntent().getStringExtra("title");
        setText(tvTitle, title);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web links itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // Other schemes (alipays://, weixin:// ...) belong to other apps.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (TextUtils.isEmpty(title)) {
                    setText(tvTitle, pageTitle);
                }
            }
        });
        // Without a url nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        // Stepping back first keeps in-page navigation from closing the whole screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Taken out of the layout before it is destroyed; unbinding in super clears the fields.
        if (mWebView != null) {
            webviewLayout.removeView(mWebView);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
