/*
 * Fades a title view's background in as this list scrolls down. Each bound listener adds every
 * vertical delta into one shared offset. The offset is mapped linearly onto a 0–255 alpha across
 * the first toolbarHeight pixels.
 */
package com.lanlalix.park.view.recyclview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollBindRecycleView extends RecyclerView {
    /**
     * The scroll distance in pixels over which the background goes from transparent to fully
     * opaque.
     */
    private float toolbarHeight=500;
    /**
     * Running sum of every dy reported since creation; it is never reset.
     */
    private int mDistanceY;
    public ScrollBindRecycleView(Context context) {
        super(context);
    }

    public ScrollBindRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBindRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * titleView must have a background drawable. Each call adds another listener, and all of them
     * add to the same mDistanceY.
     */
    public void bindChangeView(View titleView){
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling back up gives a negative dy, which lowers the sum so the background
                // fades out again.
                mDistanceY += dy;

                Drawable drawable = titleView.getBackground();
                if (mDistanceY <= toolbarHeight) {
                    // With an offset of 250, the scale is 250/500 = 0.5 and the alpha is 127.5,
                    // which is cast down to 127. Past 500 the alpha stays at 255.
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = (255 * scale);
                    drawable.setAlpha((int) alpha);

                } else {
                    drawable.setAlpha(255);

                }
            }
        });
    }
}
