/*
 * Shows the current user's booking orders in a paged Xrecyclview. Each row is labelled by its
 * status code, and tapping a row opens the detail screen with that order's id. Xrecyclview asks
 * getObsservable for each page number, and the request fetches 20 orders per page for the
 * logged-in user and unwraps them to a plain list. onResume starts a refresh every time the screen
 * comes to the front, including the first time, so main() only sets up the list and never loads it
 * itself.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.SubscribeListBean;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.helper.UserHelper;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.view.recyclview.Xrecyclview;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

public class BookingOrderActivity extends BaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.oder_list)
    Xrecyclview oderList;

    @Override
    protected int getContentView() {
        return R.layout.activity_booking_order;
    }

    @Override
    protected void main() {
        tvTitle.setText("预约订单");
        oderList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<SubscribeListBean.DataBeanX.DataBean, BaseViewHolder> orderAdapter = new BaseQuickAdapter<SubscribeListBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.booking_order_item) {

            @Override
            protected void convert(BaseViewHolder helper, SubscribeListBean.DataBeanX.DataBean item) {
                helper.setText(R.id.tv_time, item.getCreate_time());
                // Codes 0–5, 10 and 11 have labels. Any other code sets empty text, so a recycled
                // row never keeps the label of an earlier order.
                if (item.getStatus() == 0) {
                    helper.setText(R.id.tv_status, "预约未支付");
                } else if (item.getStatus() == 1) {
                    helper.setText(R.id.tv_status, "已支付未入场");
                } else if (item.getStatus() == 2) {
                    helper.setText(R.id.tv_status, "停车中");
                } else if (item.getStatus() == 3) {
                    helper.setText(R.id.tv_status, "未支付超时费用");
                } else if (item.getStatus() == 4) {
                    helper.setText(R.id.tv_status, "已支付超时费用");
                } else if (item.getStatus() == 5) {
                    helper.setText(R.id.tv_status, "离开停车场");
                }else if (item.getStatus() == 10) {
                    helper.setText(R.id.tv_status, "取消预约");
                }else if (item.getStatus() == 11) {
                    helper.setText(R.id.tv_status, "已经支付车未到场");
                } else {
                    helper.setText(R.id.tv_status, "");
                }
                helper.setText(R.id.tv_part_name, item.getCar_park_name());
                helper.setText(R.id.tv_booking_into_time, item.getAppointment_in_time());
                helper.setText(R.id.tv_booking_out_time, item.getAppointment_out_time());
            }
        };
        // This layout is shown in place of rows when a load returns no orders.
        View view = View.inflate(this, R.layout.order_empty_layout, null);
        orderAdapter.setEmptyView(view);
        oderList.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The id is read from the adapter's item at the tapped position and passed as a
                // string under "orderId".
                SubscribeListBean.DataBeanX.DataBean item = orderAdapter.getItem(position);
                startActivity(new Intent(BookingOrderActivity.this, BookingOrderDetailActivity.class)
                        .putExtra("orderId", item.getId() + ""));
            }
        });
        // The raw List type matches what the second map below returns.
        oderList.setLoadPramas(new Xrecyclview.loadDataApiService<List>() {
            @Override
            public Observable<List> getObsservable(int pageNum) {
                // The user must be logged in, because the id comes from the stored user info.
                UserBean.DataBean userInfo = UserHelper.getInstance().getUserInfo();
                HashMap<String, String> pararms = new HashMap<>();
                pararms.put("userId", userInfo.getId() + "");
                pararms.put("pageNum", pageNum + "");
                // Fixed page size of 20, so pageNum alone selects the slice.
                pararms.put("pageSize", "20");
                return RetrofitHelper.setParamsCompleteGetAPI(pararms)
                        .subscribeList(pararms)
                        .map(new RetrofitHelper.HttpResultFuct<SubscribeListBean.DataBeanX>())
                        .map(new Function<SubscribeListBean.DataBeanX, List>() {
                            @Override
                            public List apply(SubscribeListBean.DataBeanX response) throws Exception {
                                return response.getData();
                            }
                        });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the detail screen shows any status that
        // changed there.
        oderList.autoRefrensh();
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
}
