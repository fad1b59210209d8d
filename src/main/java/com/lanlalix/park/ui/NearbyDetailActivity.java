package com.lanlalix.park.ui;

import android.text.TextUtils;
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
 * 附近详情: name, address, pictures and HTML content of the "item" extra.
 */
public class NearbyDetailActivity extends BaseActivity {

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
    protected int getContentView() {
        return R.layout.activity_nearby_detail;
    }

    @Override
    protected void main() {
        tvTitle.setText("详情");
        try {
            SiteListBean.DataBeanX.DataBean dataBean = (SiteListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("item");
            setText(tvName, dataBean.getName());
            setText(tvLocation, dataBean.getAddress());
            WebSettings settings = tvContent.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            tvContent.loadDataWithBaseURL(null, getHtmlData(dataBean.getContent()), "text/html", "utf-8", null);

            //根据屏幕大小 按比例 57% 响应式
            banner.getLayoutParams().height = ScreenUtils.getScreenWidth() * 57 / 100;
            List<String> urls = new ArrayList<>();
            String image = dataBean.getCover();
            if (!TextUtils.isEmpty(image)) {
                urls.addAll(Arrays.asList(image.split(",")));
            }
            banner.setAdapter(new ImageAdapter(this, urls));
            banner.addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }
}
