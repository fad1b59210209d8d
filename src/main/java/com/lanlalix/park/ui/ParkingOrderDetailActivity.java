/*
 * Shows one parking order, read as a serializable bean from the launching intent, as a list of
 * key/value rows. main sets up the list and its adapter before reading the order, because setView
 * fills that adapter. setView builds the rows from the order's status and works out the parked
 * time from entry to exit, or to now while the car is still parked. Any exception while reading or
 * showing the order is caught and printed, and the list stays empty.
 */
package com.lanlalix.park.ui;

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
import com.lanlalix.park.bean.ParkOrderBean;
import com.lanlalix.park.bean.SimpleListItemBean;
import com.lanlalix.park.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情: the parking order of the "order" extra as key/value rows.
 */
public class ParkingOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_item_list)
    RecyclerView rvItemList;

    /**
     * Built in initView and filled in setView, so it must exist before setView runs.
     */
    private BaseQuickAdapter<SimpleListItemBean, BaseViewHolder> adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_parking_order_detail;
    }

    @Override
    protected void main() {
        tvTitle.setText("订单详情");
        initView();
        try {
            // A missing extra gives null, which throws inside setView and is caught below. An
            // extra of another type throws at the cast and is caught the same way.
            ParkOrderBean.DataBeanX.DataBean order = (ParkOrderBean.DataBeanX.DataBean) getIntent().getSerializableExtra("order");
            setView(order);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        rvItemList.setLayoutManager(new LinearLayoutManager(this));
        // The icon and divider are hidden first on every bind. A recycled row may still carry the
        // settings of a row of another type, and this reset clears them before the type checks
        // below turn them back on.
        adapter = new BaseQuickAdapter<SimpleListItemBean, BaseViewHolder>(R.layout.list_item_sample) {
            @Override
            protected void convert(BaseViewHolder helper, SimpleListItemBean item) {
                TextView tvKey = helper.getView(R.id.tv_key);
                TextView tvValue = helper.getView(R.id.tv_value);
                tvKey.setText(item.key);
                setText(tvValue, item.value);
                helper.setVisible(R.id.iv_icon, false);
                helper.setVisible(R.id.dividing_line, false);
                // Type 1 is the car park row, type 2 the status row (as in the booking detail).
                if (item.type == 1) {
                    helper.setVisible(R.id.dividing_line, true);
                    helper.setVisible(R.id.iv_icon, true);
                    tvKey.setTextColor(getResources().getColor(R.color.main_text_lolor));
                } else if (item.type == 2) {
                    helper.setVisible(R.id.dividing_line, true);
                    tvKey.setTextColor(getResources().getColor(R.color.main_text_lolor));
                    tvValue.setTextColor(getResources().getColor(R.color.main_selecte_color));
                }
            }
        };
        rvItemList.setAdapter(adapter);
    }

    private void setView(ParkOrderBean.DataBeanX.DataBean order) {
        List<SimpleListItemBean> beanList = new ArrayList<>();
        // The car park name comes first, with an empty value and type 1, so it gets the icon, the
        // divider and the main key colour.
        beanList.add(new SimpleListItemBean(order.getParkName(), "", 1));
        //1停车中  2已完成
        String durationTime = "";
        try {
            long inTime = TimeUtils.string2Millis(order.getInTime());
            // Finished orders (status 2) end at their exit time; any other status is measured to
            // the current clock. For example, an entry 90 minutes before the end gives 5,400,000
            // ms, which is shown as 1小时30分钟.
            long endTime = order.getStatus() == 2 ? TimeUtils.string2Millis(order.getOutTime()) : System.currentTimeMillis();
            durationTime = TimeUtil.getDurationTime(endTime - inTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rows made without a type get plain styling. A status other than 1 or 2 shows only the
        // car park row.
        if (order.getStatus() == 1) {
            beanList.add(new SimpleListItemBean("订单状态", "停车中", 2));
            beanList.add(new SimpleListItemBean("入场时间", order.getInTime()));
            beanList.add(new SimpleListItemBean("停车时长", durationTime));
        } else if (order.getStatus() == 2) {
            beanList.add(new SimpleListItemBean("订单状态", "已完成", 2));
            beanList.add(new SimpleListItemBean("入场时间", order.getInTime()));
            beanList.add(new SimpleListItemBean("出场时间", order.getOutTime()));
            beanList.add(new SimpleListItemBean("停车时长", durationTime));
            beanList.add(new SimpleListItemBean("实付金额", "¥" + order.getSsMoney()));
        }
        // Replaces the adapter's data with these rows in one step.
        adapter.setNewInstance(beanList);
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }
}
