/*
 * Shows the result after a booking is made. main reads orderId and orderType from the launching
 * intent, builds the row adapter and requests the booking detail by id. The response arrives on
 * the main thread and goes to setView. For an "overtime" order, setView changes the status text;
 * for any other order it fills the list with key/value rows. The order-detail link opens
 * BookingOrderDetailActivity with the same id.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.ParkOrderDetail;
import com.lanlalix.park.bean.SimpleListItemBean;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.utils.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约成功
 *
 */
public class BookingSuccessActivity extends BaseActivity {


    @BindView(R.id.rv_item_list)
    RecyclerView rvItemList;
    @BindView(R.id.tv_oder_dtail)
    TextView tvOderDtail;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @Override
    protected int getContentView() {
        return R.layout.activity_booking_success;
    }

    /**
     * 订单id
     */
    private String orderId;

    /**
     * 订单类型（超时支付 = overtime）
     */
    private String orderType;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void main() {
        // Any exception from setup or from starting the request is caught and printed, so the
        // screen stays open, possibly half filled.
        try {
            orderId = getIntent().getStringExtra("orderId");
            orderType = getIntent().getStringExtra("orderType");
            initView();
            // initView has to run first, because setView later writes rows into adapter, which
            // initView creates.
            refrenshOrderDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void initView() {
        tvTitle.setText("预约成功");
        rvItemList.setLayoutManager(new LinearLayoutManager(this));
        // Each row binds a SimpleListItemBean: key on the left, value on the right, with type
        // deciding the styling.
        adapter = new BaseQuickAdapter<SimpleListItemBean, BaseViewHolder>(R.layout.list_item_sample) {
            @Override
            protected void convert(BaseViewHolder holder, SimpleListItemBean item) {
                try {
                    TextView keyText = holder.getView(R.id.tv_key);
                    TextView valueText = holder.getView(R.id.tv_value);

                    keyText.setText(item.key);
                    setText(valueText, item.value);
                    // Icon and divider are reset to hidden for every row because recycled holders
                    // keep the visibility left by a previous row.
                    holder.setVisible(R.id.iv_icon, false);
                    holder.setVisible(R.id.dividing_line, false);


                    // Type 1 shows the divider and icon and colours the key; type 2 shows the
                    // divider, colours the key and gives the value the selected colour; any other
                    // type stays plain.
                    if (item.type == 1) {
                        holder.setVisible(R.id.dividing_line, true);
                        holder.setVisible(R.id.iv_icon, true);
                        keyText.setTextColor(getResources().getColor(R.color.main_text_lolor));

                    } else if (item.type == 2) {
                        holder.setVisible(R.id.dividing_line, true);
                        keyText.setTextColor(getResources().getColor(R.color.main_text_lolor));
                        valueText.setTextColor(getResources().getColor(R.color.main_selecte_color));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        rvItemList.setAdapter(adapter);
    }


    @OnClick({R.id.iv_title_left, R.id.tv_oder_dtail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_oder_dtail:
                // orderId + "" turns a null id into the text "null" before it is put in the extra.
                startActivity(new Intent(this, BookingOrderDetailActivity.class).putExtra("orderId", orderId + ""));
                break;
        }

    }


    private void refrenshOrderDetail() {
        Map<String, String> map = new HashMap<>();
        // The server expects the order id under the subscribeId key.
        map.put("subscribeId", orderId + "");
        // HttpResultFuct unwraps the response into its DataBean; the request runs on the io
        // scheduler, and next runs on the main thread, where views may be touched.
        RetrofitHelper.setParamsCompleteGetAPI(map).subscribeInfo(map)
                .map(new RetrofitHelper.HttpResultFuct<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ParkOrderDetail.DataBean>(this) {
                    @Override
                    protected void next(ParkOrderDetail.DataBean detail) {
                        setView(detail);
                    }
                });
    }

    private BaseQuickAdapter adapter;

    private void setView(ParkOrderDetail.DataBean detail) {
        String dTime = "";
        try {
            // The duration is out time minus in time in milliseconds. For example, an in time 2.5
            // hours before the out time gives 9,000,000 ms, which goes to
            // TimeUtil.getDurationTime. If either string fails to parse, dTime stays empty.
            long start = TimeUtils.string2Millis(detail.getAppointment_in_time());
            long end = TimeUtils.string2Millis(detail.getAppointment_out_time());
            dTime = TimeUtil.getDurationTime(end - start);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For an "overtime" order only the status text is set, and the list keeps whatever it held
        // before.
        if (orderType.equals("overtime")) {
            tvStatus.setText("恭喜，支付成功");
        } else {
            List<SimpleListItemBean> list = new ArrayList<>();
            // The first row uses the create time as its key with an empty value. The park-name row
            // uses type 1, so it gets the icon and divider.
            list.add(new SimpleListItemBean(detail.getCreate_time(), ""));
            list.add(new SimpleListItemBean(detail.getCar_park_name(), "", 1));
            list.add(new SimpleListItemBean("车牌号", detail.getVehicle_no()));
            list.add(new SimpleListItemBean("预约时间", dTime));
            list.add(new SimpleListItemBean("预约入场时间", detail.getAppointment_in_time()));
            list.add(new SimpleListItemBean("预约出场时间", detail.getAppointment_out_time()));
            list.add(new SimpleListItemBean("预付费用", "¥" + detail.getAppointment_fee()));

            // setNewInstance replaces the adapter's whole data set with these seven rows.
            adapter.setNewInstance(list);
        }

    }


}
