/*
 * Shows one scenic spot passed in the "item" intent extra. Its name and address appear as text,
 * its content as an HTML page in a WebView, and its cover images in a banner sized to the screen
 * width. Any failure while reading or displaying the item is caught and printed, leaving the
 * screen filled only as far as it got.
 */
package com.lanlalix.park.ui;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanlalix.park.R;
import com.lanlalix.park.adapter.ImageAdapter;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.SiteListBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 景点详情信息
 */
public class ScenicDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_content)
    WebView tvContent;


    @Override
    protected void main() {
        try {
            // A missing or differently typed extra makes a later call throw, which the catch at
            // the end absorbs.
            SiteListBean.DataBeanX.DataBean dataBean = (SiteListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("item");
            tvTitle.setText("景点介绍");
            setText(tvName, dataBean.getName());
            setText(tvLocation, dataBean.getAddress());
            WebSettings settings = tvContent.getSettings();
            // JavaScript is enabled and zoom is fully off, matching the user-scalable=no viewport
            // set in getHtmlData.
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            String html = getHtmlData(dataBean.getContent());
            // The content is loaded as an inline UTF-8 page rather than fetched from a URL.
            tvContent.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

            //根据屏幕大小 按比例 57% 响应式
            banner.getLayoutParams().height = ScreenUtils.getScreenWidth() * 57 / 100;
            List<String> urls = new ArrayList<>();
            String image = dataBean.getCover();
            // The cover field may hold several comma-separated image URLs, e.g. "a.jpg,b.jpg"
            // becomes two banner pages; a value without a comma becomes one page.
            if (image.contains(",")) {
                urls.addAll(Arrays.asList(image.split(",")));
            } else {
                urls.add(image);
            }
            banner.setAdapter(new ImageAdapter(this, urls));
            // Tying the banner to this activity's lifecycle lets it start and stop along with the
            // screen.
            banner.addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }

    }


    @Override
    protected int getContentView() {

        return R.layout.activity_scenic_detail;
    }


    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

     /**
     * 根据字符生产htmldate
     *
     * @return htmldata
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport and img rules scale images to the page width and remove default margins;
        // bodyHTML is inserted as is, without escaping.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }
}
