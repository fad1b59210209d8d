package com.lanlalix.park.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.SiteListBean;
import com.lanlalix.park.utils.glide.GlideUtil;

/**
 * Nearby places: name, address and the first cover picture. The row's ll_navigation is a child
 * click the screen registers.
 */
public class NearbyListAdapter extends BaseQuickAdapter<SiteListBean.DataBeanX.DataBean, BaseViewHolder> {

    public NearbyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SiteListBean.DataBeanX.DataBean item) {
        holder.setText(R.id.rv_scenic_name, item.getName());
        holder.setText(R.id.rv_scenic_location, item.getAddress());
        ImageView ivPic = holder.getView(R.id.iv_scenic_pic);
        // No cover (null) clears a picture left from a recycled row.
        String cover = item.getCover();
        String url = TextUtils.isEmpty(cover) ? null : cover.split(",")[0];
        GlideUtil.loadCornerImage(getContext(), ivPic, url, 5);
    }
}
