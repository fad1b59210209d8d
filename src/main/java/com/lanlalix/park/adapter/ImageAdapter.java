/*
 * Shows banner pages as single pictures. Each holder is one ImageView built in code to fill the
 * page, and each bind hands that page's URL to GlideUtil together with the adapter's context.
 */
package com.lanlalix.park.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlalix.park.utils.glide.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages showing one picture each, loaded from its URL.
 */
public class ImageAdapter extends BannerAdapter<String, ImageAdapter.BannerViewHolder> {

    private final Context context;

    public ImageAdapter(Context context, List<String> urls) {
        super(urls);
        this.context = context;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is created in code, not inflated, so no layout file is needed for a page.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Center crop fills the whole page and trims the overflow, so pictures of another aspect
        // ratio leave no empty bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String url, int position, int size) {
        GlideUtil.loadImage(context, holder.imageView, url);
    }
}
