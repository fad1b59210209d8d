/*
 * Shows a paged list of notices. The Xrecyclview requests each page through the supplied
 * observable factory, and the adapter renders the title, HTML content and part of the creation
 * time. Tapping a row opens MessageDetailActivity for that notice. The click listener reads items
 * from the messagAdapter field, so that field must be set before any click.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.MessagBean;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.view.recyclview.Xrecyclview;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.message_list)
    Xrecyclview messageList;

    @Override
    protected void main() {

        tvTitle.setText("消息列表");
        messageList.setLayoutManager(new LinearLayoutManager(this));
        // Each convert call fills one row. Any exception, such as a creation time shorter than 11
        // characters, is printed and leaves the rest of that row's text unset.
        messagAdapter = new BaseQuickAdapter<MessagBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.message_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, MessagBean.DataBeanX.DataBean item) {
                try {
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
                    // substring(5, 11) keeps the six characters at indices 5 to 10. For a
                    // 16-character timestamp this drops the first five characters and the last
                    // five.
                    helper.setText(R.id.tv_create_time, item.getCreate_time().substring(5, 11));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        messagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MessagBean.DataBeanX.DataBean data = messagAdapter.getItem(position);
                // The whole notice goes in as "item", the only extra MessageDetailActivity reads.
                // The id, type name and content extras are sent alongside it.
                startActivity(new Intent(MessageActivity.this, MessageDetailActivity.class).putExtra("id",data.getId()).putExtra("title",data.getType_name()).putExtra("content",data.getContent()).putExtra("item",data));
            }
        });
        messageList.setAdapter(messagAdapter);
        messageList.setLoadPramas(new Xrecyclview.loadDataApiService<List>() {
            @Override
            public Observable<List> getObsservable(int page) {
                HashMap<String, String> prams = new HashMap<>();
                // The page number supplied by the list is sent as the string parameter pageNum.
                prams.put("pageNum", page + "");
                // The response first passes through HttpResultFuct and is then reduced to its data
                // list, which is what the list receives for that page.
                return RetrofitHelper.setParamsCompleteGetAPI(prams).getNoticList(prams).map(new RetrofitHelper.HttpResultFuct<>()).map(new Function<MessagBean.DataBeanX, List>() {
                    @Override
                    public List apply(MessagBean.DataBeanX messagBean) throws Exception {
                        return messagBean.getData();
                    }
                });
            }
        });
        // Starts the first load of the list.
        messageList.autoRefrensh();

    }

    private BaseQuickAdapter<MessagBean.DataBeanX.DataBean, BaseViewHolder> messagAdapter;

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_massage;
    }
}
