/*
 * Builds an order summary from a leave record passed in under order, lays it out as key-value rows
 * in a recycler list, and offers an overtime payment button. main reads the extra, and initView
 * sets up two row adapters whose type codes choose the divider, icon and colors. setView fills the
 * first adapter and decides whether the pay button shows. Tapping pay hands the order id and
 * overtime fee to SelectePayActivity and closes this screen.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;
import com.lanlalix.park.bean.LeaveBean;
import com.lanlalix.park.bean.SimpleListItemBean;
import com.lanlalix.park.utils.TimeUtil;

import java.util.ArrayList;

public class QRCodeGenerateOrderActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_item_list)
    RecyclerView rvItemList;
    @BindView(R.id.rv_item_list2)
    RecyclerView rvItemList2;
    @BindView(R.id.tv_pay)
    View tvPay;
    /**
     * Set once in main from the intent, then read again when pay is tapped.
     */
    private LeaveBean.DataBean item;
    private BaseQuickAdapter<SimpleListItemBean,BaseViewHolder> adapter;
    private  BaseQuickAdapter<SimpleListItemBean,BaseViewHolder> adapter2;

    @Override
    protected void main(){


        // An exception while reading the extra or building the lists is printed, and the screen
        // keeps whatever was set before it. A null item is absorbed by setView's own catch.
        try{
            tvTitle.setText("生成订单");

            item = (LeaveBean.DataBean) getIntent().getSerializableExtra("order");
            initView();
            refrenshOrderDetail();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView(){
        rvItemList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SimpleListItemBean, BaseViewHolder>(R.layout.list_item_sample) {
            @Override
            protected void convert(BaseViewHolder helper, SimpleListItemBean item) {
                // Each bind first hides the icon and divider because holders are reused, then the
                // type adds them back. Type 1 adds divider, icon and key color; type 2 adds
                // divider, key color and value highlight; type 3 adds icon and key color; type 4
                // adds only the value highlight.
                try {

                    final TextView tv_key = helper.getView(R.id.tv_key);
                    final TextView tv_value = helper.getView(R.id.tv_value);
                    tv_key.setText(item.key);
                    setText(tv_value, item.value);
                    helper.setVisible(R.id.iv_icon, false);
                    final View dividingLine = helper.getView(R.id.dividing_line);
                    dividingLine.setVisibility(View.GONE);
                    if (item.type == 1) {
                        dividingLine.setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.iv_icon, true);

                        tv_key.setTextColor(getResources().getColor(R.color.main_text_lolor));
                    } else if (item.type == 2) {
                        dividingLine.setVisibility(View.VISIBLE);
                        tv_key.setTextColor(getResources().getColor(R.color.main_text_lolor));
                        tv_value.setTextColor(getResources().getColor(R.color.main_selecte_color));
                    } else if (item.type == 3) {
                        dividingLine.setVisibility(View.GONE);
                        helper.setVisible(R.id.iv_icon, true);
                        tv_key.setTextColor(getResources().getColor(R.color.main_text_lolor));
                    } else if (item.type == 4) {
                        tv_value.setTextColor(getResources().getColor(R.color.main_selecte_color));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        rvItemList.setAdapter(adapter);



        rvItemList2.setLayoutManager(new LinearLayoutManager(this));
        // Uses the same row rules as the first list but has no type 3 case, so type 3 rows show
        // neither icon nor divider here.
        adapter2 = new BaseQuickAdapter<SimpleListItemBean, BaseViewHolder>(R.layout.list_item_sample2) {
            @Override
            protected void convert(BaseViewHolder helper, SimpleListItemBean item) {
                try {
                    final TextView tv_key = helper.getView(R.id.tv_key);
                    final TextView tv_value = helper.getView(R.id.tv_value);
                    tv_key.setText(item.key);
                    setText(tv_value, item.value);
                    helper.setVisible(R.id.iv_icon, false);
                    final View dividingLine = helper.getView(R.id.dividing_line);
                    dividingLine.setVisibility(View.GONE);
                    if (item.type == 1) {
                        dividingLine.setVisibility(View.VISIBLE);
                        helper.setVisible(R.id.iv_icon, true);

                        tv_key.setTextColor(getResources().getColor(R.color.main_text_lolor));
                    } else if (item.type == 2) {
                        dividingLine.setVisibility(View.VISIBLE);
                        tv_key.setTextColor(getResources().getColor(R.color.main_text_lolor));
                        tv_value.setTextColor(getResources().getColor(R.color.main_selecte_color));
                    } else if (item.type == 4) {
                        tv_value.setTextColor(getResources().getColor(R.color.main_selecte_color));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        rvItemList2.setAdapter(adapter2);


    }


    //用于生成列表
    private void refrenshOrderDetail(){
        setView(item);
    }

    private void setView(LeaveBean.DataBean item){


        try {
            ArrayList<SimpleListItemBean> listItems = new ArrayList<>();
            // The order-number row is added only when a book number is present, and it uses the
            // two-argument constructor with an empty value.
            if (!TextUtils.isEmpty(item.getBookNumber())) {
                listItems.add(new SimpleListItemBean("订单编号:" + item.getBookNumber(), ""));
            }
            listItems.add(new SimpleListItemBean( item.getCarParkName(), "",3));
            listItems.add(new SimpleListItemBean( "车牌号", item.getVehicleNo()));
            String durationTime = "";
            // Duration is real exit minus real entry, e.g. entry 08:00 and exit 09:15 gives
            // 4,500,000 ms. Any failure leaves the duration row blank rather than dropping it.
            try {
                long inTime = TimeUtils.string2Millis(item.getRealInTime());
                long outTime = TimeUtils.string2Millis(item.getRealOutTime());
                durationTime = TimeUtil.getDurationTime(outTime - inTime);
            } catch (Exception e) {

            }


            listItems.add(new SimpleListItemBean(  "停车时长", durationTime));

            listItems.add(new SimpleListItemBean( "入场时间", item.getRealInTime()));
            listItems.add(new SimpleListItemBean( "出场时间", item.getRealOutTime()));


            listItems.add(new SimpleListItemBean( "预付费用", "¥" + item.getAppointmentFee(),4));

            // A null or empty overtime fee is shown as 0.0, but only in the overtime fee row.
            String overtimeFee = TextUtils.isEmpty(item.getOvertimeFee())?"0.0":item.getOvertimeFee();

            listItems.add(new SimpleListItemBean( "缴费金额", "¥" + item.getAppointmentFee(),4));

            listItems.add(new SimpleListItemBean( "超时时长", TimeUtil.minute2DurationTime(item.getOvertimeLong()),4));

            listItems.add(new SimpleListItemBean( "超时费用", "¥" + overtimeFee,4));

            listItems.add(new SimpleListItemBean( "退款费用", "¥" + item.getRefunFee(),4));

            // setNewInstance replaces whatever rows the first list held with this set.
            adapter.setNewInstance(listItems);


            try{
                // Pay shows only when the fee parses above zero: 12.5 shows it, and 0 or null
                // hides it. An empty or non-numeric string throws NumberFormatException, which is
                // caught and leaves the button's visibility unchanged.
                if (item.getOvertimeFee()!=null && Double.parseDouble(item.getOvertimeFee())>0){ //超时支付支付
                    tvPay.setVisibility(View.VISIBLE);
                }else{ //超时支付不支付
                    tvPay.setVisibility(View.GONE);
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
            }


        }catch (Exception e){
            e.printStackTrace();
        }


    }


    @Override
    protected int getContentView() {
        return R.layout.activity_parking_order_detail2;
    }

    @OnClick({R.id.iv_title_left, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            // The fee is passed from the raw field rather than the 0.0 display value. This screen
            // then finishes, so backing out of payment does not return here.
            case R.id.tv_pay:
                startActivity(new Intent(this, SelectePayActivity.class)
                        .putExtra("orderType","overtime")
                        .putExtra("orderId",""+item.getId())
                        .putExtra("orderFee",""+item.getOvertimeFee())
                );
                finish();
                break;
        }
    }
}
