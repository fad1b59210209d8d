/*
 * Builds the home screen's shortcut pages inside a banner. Each page starts as an empty full-size
 * FrameLayout holder. Binding picks a layout from the page key, inflates it into that holder and
 * wires every shortcut it contains to one shared listener. The listener is looked up when a
 * shortcut is tapped, not when the page is bound, so it can be set or replaced after pages are
 * already on screen.
 */
package com.lanlalix.park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlalix.park.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The home screen's shortcut pages: "0" holds 车位预约, 空闲车位, 我要找车 and 充电桩查询, "1" holds 更多.
 * A tap on a shortcut goes to the listener given to setItemClickListener, with the shortcut's view.
 */
public class BannerItemAdapter extends BannerAdapter<String, BannerItemAdapter.PageHolder> {

    /**
     * The same ids are searched on both layouts; an id a layout lacks is skipped, so this one
     * array serves both pages.
     */
    private static final int[] SHORTCUT_IDS = {R.id.rl_cheweiyuyue, R.id.rl_kongxianchewei,
            R.id.rl_woyaozhaoche, R.id.rl_chongdianzhuangchaxun, R.id.rl_gengduo};

    private final Context context;
    /**
     * May stay null, in which case taps on shortcuts do nothing.
     */
    private View.OnClickListener itemClickListener;

    public BannerItemAdapter(Context context, List<String> pages) {
        super(pages);
        this.context = context;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        FrameLayout container;

        PageHolder(FrameLayout container) {
            super(container);
            this.container = container;
        }
    }

    @Override
    public PageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder is a bare container because the page's layout is only known at bind time, not
        // at creation.
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(container);
    }

    @Override
    public void onBindView(PageHolder holder, String page, int position, int size) {
        // Holders are recycled between pages, so the previous page's view is removed first;
        // without this the layouts would stack on top of each other.
        holder.container.removeAllViews();
        // Any key other than "1", including null, gets the first page layout.
        int layout = "1".equals(page) ? R.layout.banner_item_page_two : R.layout.banner_item_page_one;
        // Inflated with the container as parent so its layout params fit, but not attached; the
        // addView below attaches it exactly once.
        View pageView = LayoutInflater.from(context).inflate(layout, holder.container, false);
        for (int id : SHORTCUT_IDS) {
            View shortcut = pageView.findViewById(id);
            if (shortcut != null) {
                // The click handler is created on each bind and reads the field at tap time, so a
                // listener set later still reaches pages bound earlier.
                shortcut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onClick(v);
                        }
                    }
                });
            }
        }
        holder.container.addView(pageView);
    }
}
