package com.lanlalix.park.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideUtil {

    /**
     * model is anything Glide loads: a URL, a drawable id, a file.
     */
    public static void loadImage(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * Crops to the view and rounds the corners; radius is in dp.
     */
    public static void loadCornerImage(Context context, ImageView imageView, String url, int radius) {
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius)))
                .into(imageView);
    }
}
