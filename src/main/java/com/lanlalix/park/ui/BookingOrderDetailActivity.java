/*
 * Shows one parking reservation. It reads an order id from the launching intent, fetches the
 * reservation with the subscribeInfo call, and turns the result into key/value rows. It also picks
 * the cancel and pay buttons from the reservation's status. The fetched record is kept in
 * orderBean, so the click handler can branch on its status and pass its id and overtime fee to the
 * payment screen. Cancelling takes one of two paths: status 0 cancels straight away, while any
 * other status first fetches the cancellation figures and asks for confirmation in a dialog. A
 * successful cancel fetches the detail again, so the rows and buttons redraw from the new server
 * state.
 */
package com.lanlalix.park.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.CancelFreeaBean;
import com.lanlalix.park.bean.ParkOrderDetail;
import com.lanlalix.park.bean.SimpleListItemBean;
import com.lanlalix.park.net.rxretrofit.ProgressObserver;
import com.lanlalix.park.net.rxretrofit.RetrofitHelper;
import com.lanlalix.park.utils.TimeUtil;
import com.lanlalix.park.view.DialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookingOrderDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rv_item_list)
    RecyclerView rvItemList;
    @BindView(R.id.ll_cancle_layout)
    View  ll_cancle_layout;
    @BindView(R.id.tv_pay)
    View tvPay;
    //标记ID
    private String orderId;

    //列表 适配器
    private BaseQuickAdapter<SimpleListItemBean, BaseViewHolder> adapter;
    /**
     * Last detail loaded by refrenshOrderDetail, and null until the first response arrives.
     * onViewClicked reads its status to choose the cancel path, and its id and overtime fee to
     * build the pay intent.
     */
    private ParkOrderDetail.DataBean orderBean;


    @Override
    protected void main() {
        // An exception in any setup step is only printed, so a failed step leaves the screen as
        // far as it got.
        try {
            tvTitle.setText("预约详情");
            // If the extra is absent this is null, and the requests then send the text "null",
            // because they prefix the id with an empty string.
            orderId = getIntent().getStringExtra("orderId");
            // The adapter has to exist before the request starts, since setView hands its rows to
            // the adapter when the response comes back.
            initView();
            refrenshOrderDetail();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void initView() {
        rvItemList.setLayoutManager(new LinearLayoutManager(this));
        // Each row is one key/value pair. Type 0 is plain, type 1 adds the icon and divider and
        // recolours the key, and type 2 adds the divider and recolours both key and value.
        adapter = new BaseQuickAdapter<SimpleListItemBean, BaseViewHolder>(R.layout.list_item_sample) {
            @Override
            protected void convert(BaseViewHolder helper, SimpleListItemBean item) {
                try {

                    //获取控件
                    TextView tv_key = helper.getView(R.id.tv_key);
                    TextView tv_value = helper.getView(R.id.tv_value);
                    //设置键和值
                    tv_key.setText(item.key);
                    // A null value shows as empty.
                    setText(tv_value, item.value);

                    // Rows are recycled, so the icon, divider and colours are reset first. Otherwise
                    // a reused row would keep the look of an earlier type 1 or type 2 row.
                    helper.setVisible(R.id.iv_icon, false);
                    helper.setVisible(R.id.dividing_line, false);
                    tv_key.setTextColor(getResources().getColor(R.color.text_dark));
                    tv_value.setTextColor(getResources().getColor(R.color.text_dark));

                    // Type 1 is the park-name row built in setView.
                    if (item.type == 1) {
                        helper.setVisible(R.id.dividing_line, true);
                        helper.setVisible(R.id.iv_icon, true);
                        tv_key.setTextColor(getResources().getColor(R.color.main_text_lolor));

                    } else if (item.type == 2) {
                        helper.setVisible(R.id.dividing_line, true);
                        tv_key.setTextColor(getResources().getColor(R.color.main_text_lolor));
                        tv_value.setTextColor(getResources().getColor(R.color.main_selecte_color));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        rvItemList.setAdapter(adapter);
    }
    //刷新详情
    private void refrenshOrderDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("subscribeId", "" + orderId);
        // The detail is requested by subscribeId and mapped to a ParkOrderDetail.DataBean. The
        // request runs on the io scheduler and the result is handled on the main thread. The
        // observer is given this activity.
        RetrofitHelper.setParamsCompleteGetAPI(map).subscribeInfo(map)
                .map(new RetrofitHelper.HttpResultFuct<ParkOrderDetail.DataBean>())
                .subscribeOn(Schedulers.io())//在子线程中执行Retrofit
                .observeOn(AndroidSchedulers.mainThread())//在主线程中更新ui
                .subscribe(new ProgressObserver<ParkOrderDetail.DataBean>(this) {

                    @Override
                    protected void next(ParkOrderDetail.DataBean dataBeans) {
                        // Stored before drawing, so clicks after a load act on this record.
                        orderBean = dataBeans;

                        setView(dataBeans);
                    }
                });
    }

    private void setView(ParkOrderDetail.DataBean dataBeans) {
        String statusText = "";
        String durationTime = "";
        try {
            // Both booked times are parsed to milliseconds and the difference is formatted by
            // TimeUtil. For example, 10:00 to 12:30 on the same day gives 9,000,000 ms. If
            // anything here throws, durationTime stays empty and the duration row shows a blank
            // value.
            long inTime = TimeUtils.string2Millis(dataBeans.getAppointment_in_time());
            long outTime = TimeUtils.string2Millis(dataBeans.getAppointment_out_time());
            durationTime = TimeUtil.getDurationTime(outTime-inTime);

        }catch (Exception e){
            e.printStackTrace();
        }
        List<SimpleListItemBean> beanList = new ArrayList<>();
        // The creation time is used as a key with an empty value, so it appears as a plain heading
        // row.
        beanList.add(new SimpleListItemBean(dataBeans.getCreate_time(), ""));
        beanList.add(new SimpleListItemBean(dataBeans.getCar_park_name(), "", 1));
        beanList.add(new SimpleListItemBean("车牌号", dataBeans.getVehicle_no()));

        // Both buttons are hidden before the status is checked, so a redraw after cancelling does
        // not keep a button from the previous status. Only statuses 0 and 1 show the cancel area,
        // and only status 3 shows pay.
        ll_cancle_layout.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        // Every listed status adds the duration row plus an entry and an exit time. Statuses 0, 1,
        // 10 and 11 use the booked times; 2, 3 and 4 use the real entry with the booked exit; 5
        // uses both real times. Any other status leaves statusText empty and adds no time rows.
        if(dataBeans.getStatus()==0){
            statusText = "预约未支付";
            beanList.add(new SimpleListItemBean("预约停车时间", durationTime));
            beanList.add(new SimpleListItemBean("预约入场时间", dataBeans.getAppointment_in_time()));
            beanList.add(new SimpleListItemBean("预约出场时间", dataBeans.getAppointment_out_time()));
            ll_cancle_layout.setVisibility(View.VISIBLE);
        }else if(dataBeans.getStatus()==1){
            statusText = "已支付未入场";
            beanList.add(new SimpleListItemBean("预约停车时间", durationTime));
            beanList.add(new SimpleListItemBean("预约入场时间", dataBeans.getAppointment_in_time()));
            beanList.add(new SimpleListItemBean("预约出场时间", dataBeans.getAppointment_out_time()));
            ll_cancle_layout.setVisibility(View.VISIBLE);
        }else if(dataBeans.getStatus()==2){
            statusText = "停车中";
            beanList.add(new SimpleListItemBean("预约停车时间", durationTime));
            beanList.add(new SimpleListItemBean("实际入场时间", dataBeans.getReal_in_time()));
            beanList.add(new SimpleListItemBean("预约出场时间", dataBeans.getAppointment_out_time()));
        }else if(dataBeans.getStatus()==3){
            statusText = "未支付超时费用";
            beanList.add(new SimpleListItemBean("预约停车时间", durationTime));
            beanList.add(new SimpleListItemBean("实际入场时间", dataBeans.getReal_in_time()));
            beanList.add(new SimpleListItemBean("预约出场时间", dataBeans.getAppointment_out_time()));
            tvPay.setVisibility(View.VISIBLE);
        }else if(dataBeans.getStatus()==4){
            statusText = "已支付超时费用";
            beanList.add(new SimpleListItemBean("预约停车时间", durationTime));
            beanList.add(new SimpleListItemBean("实际入场时间", dataBeans.getReal_in_time()));
            beanList.add(new SimpleListItemBean("预约出场时间", dataBeans.getAppointment_out_time()));
        }else if(dataBeans.getStatus()==5){
            statusText = "车已离场";
            beanList.add(new SimpleListItemBean("预约停车时间", durationTime));
            beanList.add(new SimpleListItemBean("实际入场时间", dataBeans.getReal_in_time()));
            beanList.add(new SimpleListItemBean("实际出场时间", dataBeans.getReal_out_time()));
        }else if(dataBeans.getStatus()==10){
            statusText = "预约取消";
            beanList.add(new SimpleListItemBean("预约停车时间", durationTime));
            beanList.add(new SimpleListItemBean("预约入场时间", dataBeans.getAppointment_in_time()));
            beanList.add(new SimpleListItemBean("预约出场时间", dataBeans.getAppointment_out_time()));
        }else if(dataBeans.getStatus()==11){
            statusText = "支付成功车未到场";
            beanList.add(new SimpleListItemBean("预约停车时间", durationTime));
            beanList.add(new SimpleListItemBean("预约入场时间", dataBeans.getAppointment_in_time()));
            beanList.add(new SimpleListItemBean("预约出场时间", dataBeans.getAppointment_out_time()));
        }

        // The prepaid fee is shown exactly as the server sends it, after the ¥ sign.
        beanList.add(new SimpleListItemBean("预付费用", "¥" + dataBeans.getAppointment_fee()));

        // An empty or null fee shows as 0.00, so an order with no overtime value gets the row
        // ¥0.00. The refund row below uses the same rule.
        String overtimeFee = TextUtils.isEmpty(dataBeans.getOvertime_fee())?"0.00":dataBeans.getOvertime_fee();
        beanList.add(new SimpleListItemBean("超时费用", "¥" + overtimeFee));

        String refunFee = TextUtils.isEmpty(dataBeans.getRefun_fee())?"0.00":dataBeans.getRefun_fee();
        beanList.add(new SimpleListItemBean("退款费用", "¥" +refunFee ));


        beanList.add(new SimpleListItemBean("停车状态", statusText, 2));


        // setNewInstance replaces the whole list, so a refresh redraws the rows instead of adding
        // to them.
        adapter.setNewInstance(beanList);
    }

    @OnClick({R.id.iv_title_left,R.id.tv_cancle,R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_pay:
                // Pays the overtime part: orderType is overtime and the amount is the overtime
                // fee. This screen is finished so it does not stay underneath the payment flow.
                Intent intentPay = new Intent(BookingOrderDetailActivity.this, SelectePayActivity.class)
                        .putExtra("orderType","overtime")
                        .putExtra("orderId",""+orderBean.getId())
                        .putExtra("orderFee",""+orderBean.getOvertime_fee());
                startActivity(intentPay);
                finish();
                break;

            case R.id.tv_cancle:
                // Status 0 (booked, unpaid) is cancelled directly. Other statuses go through
                // cancle, which fetches the refund figures and asks before cancelling.
                if(orderBean.getStatus() ==0){
                    cancleBooking();
                }else {
                    cancle();
                }

                break;


        }
    }

    //取消预约
    private void cancleBooking() {
        HashMap<String, String> map = new HashMap<>();
        map.put("subscribeId", "" + orderId);
        // The same order id is sent under both subscribeId and id.
        map.put("id", "" + orderId);
        RetrofitHelper.setParamsCompleteGetAPI(map).cancelSubscribe(map)
                .map(new RetrofitHelper.HttpResultFuct<String>())
                .subscribeOn(Schedulers.io())//在子线程中执行Retrofit
                .observeOn(AndroidSchedulers.mainThread())//在主线程中更新ui
                .subscribe(new ProgressObserver<String>(this) {

                    @Override
                    protected void next(String dataBeans) {
                        ToastUtils.showShort("取消成功");
                        // Fetching again redraws the rows and buttons from the cancelled state.
                        refrenshOrderDetail();
                    }
                });
    }

    //获取取消预约的费用信息
    private void cancle() {
        HashMap<String, String> map = new HashMap<>();
        map.put("subscribeId", "" + orderId);
        map.put("id", "" + orderId);
        // Only asks for the fee breakdown; nothing is cancelled until the dialog is confirmed.
        RetrofitHelper.setParamsCompleteGetAPI(map).cancelFree(map)
                .map(new RetrofitHelper.HttpResultFuct<CancelFreeaBean.DataBean>())
                .subscribeOn(Schedulers.io())//在子线程中执行Retrofit
                .observeOn(AndroidSchedulers.mainThread())//在主线程中更新ui
                .subscribe(new ProgressObserver<CancelFreeaBean.DataBean>(this) {

                    @Override
                    protected void next(CancelFreeaBean.DataBean dataBeans) {
                        showPP(dataBeans);
                    }
                });
    }
    //取消确认提示
    private void showPP(CancelFreeaBean.DataBean dataBeans) {
        double minCost = dataBeans.getMinCost();//最低收费
        double collectFee =  dataBeans.getCollectFee();//收费
        double orderFee = dataBeans.getAppointmentFee(); //预约费用
        double refundFee = dataBeans.getRefunFee();//应退费用


        String contentStr = "";
        // The checks run in order, so a minimum-fee charge wins. For example, minCost 5 and
        // collectFee 5 give the minimum-fee text. orderFee 10 with refundFee 10 and collectFee 0
        // gives the no-charge text. Otherwise the charged amount is shown as unit price times
        // time.
        if(minCost==collectFee){
            contentStr = String.format("取消预约信息：\n预约费用：%s元，退款费用：当前时间按最低费用收费（%s元），应退费用：%s元","" + orderFee, "" + collectFee, "" + refundFee);
        }else if(orderFee==refundFee){
            contentStr = String.format("取消预约信息：\n预约费用：%s元，退款费用：当前时间不收取费用，应退费用：%s元","" + orderFee, "" + refundFee);
        }else {
            contentStr = String.format("取消预约信息：\n预约费用：%s元，退款费用：当前时间收取费用%s元（单价*时间），应退费用：%s元","" + orderFee, "" + collectFee, "" + refundFee);
        }
        // The confirm button in the dialog calls cancleBooking, which cancels and then refreshes
        // the detail.
        DialogUtil.cancleBookingDialog(this, "确认要取消预约？"
                , contentStr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancleBooking();
                    }
                });


    }



    @Override
    protected int getContentView() {
        return R.layout.activity_booking_order_detail;
    }
}
