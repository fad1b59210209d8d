/*
 * Hosts two ParkingOrderFragment pages in a swipeable pager under a sliding tab bar: the first is
 * given status 1 (停车中) and the second status 2 (已完成). main builds both fragments and hands them,
 * with their tab titles, to the tab layout. The back icon closes the screen.
 */
package com.lanlalix.park.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanlalix.park.R;
import com.lanlalix.park.base.BaseActivity;

import java.util.ArrayList;

/**
 * 临时订单: my parking orders in two pages, 停车中 and 已完成.
 */
public class ParkingOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;

    @Override
    protected int getContentView() {
        return R.layout.activity_parking_order;
    }

    @Override
    protected void main() {
        tvTitle.setText("临时订单");
        // The status must be set before a page first resumes, because its request reads it then.
        ParkingOrderFragment parkingFragment = new ParkingOrderFragment();
        parkingFragment.setStatus(1);
        ParkingOrderFragment finishedFragment = new ParkingOrderFragment();
        finishedFragment.setStatus(2);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(parkingFragment);
        fragments.add(finishedFragment);
        // Titles and fragments pair by index, so the two must stay the same length and order. The
        // tab layout attaches the pager and fills it with these fragments, using this activity.
        tabLayout.setViewPager(orderViewPager, new String[]{"停车中", "已完成"}, this, fragments);
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }
}
