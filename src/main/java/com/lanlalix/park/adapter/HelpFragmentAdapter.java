package com.lanlalix.park.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.HelperDataBean;

/**
 * Rescue numbers under group headers. An entry without a phone is a header showing its title;
 * any other shows name and phone.
 */
public class HelpFragmentAdapter extends BaseQuickAdapter<HelperDataBean.DataBean, BaseViewHolder> {

    public HelpFragmentAdapter() {
        super(R.layout.help_fragment_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, HelperDataBean.DataBean item) {
        boolean isHeader = TextUtils.isEmpty(item.getPhone());
        holder.setGone(R.id.tv_help_title, !isHeader);
        holder.setGone(R.id.ll_help_item, isHeader);
        if (isHeader) {
            holder.setText(R.id.tv_help_title, item.getTitle());
        } else {
            holder.setText(R.id.tv_help_name, item.getName());
            holder.setText(R.id.tv_help_phone, item.getPhone());
        }
    }
}
