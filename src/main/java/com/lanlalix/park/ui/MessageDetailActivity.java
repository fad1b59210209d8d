/*
 * Shows one notice passed as the serializable "item" extra. It displays the type name as title,
 * the HTML-rendered content, the notice title and the full creation time.
 */
package com.lanlalix.park.ui;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.MessagBean;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ms_title)
    TextView tvMsTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.content)
    TextView tvContent;

    @Override
    protected int getContentView() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void main() {
        try{
            // Without the extra, item is null and the first getter throws. The catch prints the
            // exception and leaves all four views unfilled.
            MessagBean.DataBeanX.DataBean item=(MessagBean.DataBeanX.DataBean)getIntent().getSerializableExtra("item");
            tvTitle.setText(item.getType_name());
            tvContent.setText(Html.fromHtml(item.getContent()));
            tvMsTitle.setText(item.getTitle());
            tvTime.setText(item.getCreate_time());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }
}
