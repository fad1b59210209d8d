package com.lanlalix.park.ui;

/**
 * 附近详情: a nearby place of the "item" extra, shown as a scenic spot is.
 */
public class NearbyDetailActivity extends ScenicDetailActivity {

    @Override
    protected void main() {
        super.main();
        tvTitle.setText("详情");
    }
}
