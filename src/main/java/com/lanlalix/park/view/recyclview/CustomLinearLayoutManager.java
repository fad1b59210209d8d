/*
 * Wraps LinearLayoutManager so that each scroll moves the content by the incoming distance times a
 * speed ratio. setSpeedRatio must be called first, because the ratio starts at zero. When the
 * scaled distance is fully scrolled, the unscaled distance is reported back as consumed.
 */
package com.lanlalix.park.view.recyclview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * Starts at 0.0 until setSpeedRatio is called, so at first every scroll asks the base class
     * for 0 pixels.
     */
    private double speedRatio;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 按比例缩放滚动距离；缩放后的距离被完全消耗时返回原始距离
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy((int) ((speedRatio)* dy), recycler, state);
        // With ratio 0.5 and dy 30, the base class is asked for 15. If it scrolls all 15, 30 is
        // returned and RecyclerView treats the whole dy as consumed. If it stops at an edge after
        // 8, 8 is returned.
        if(scrolled == ((int)((speedRatio)* dy))) {
            return dy;
        }
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same scaling as the vertical case: with ratio 2.0 and dx 10, the base class is asked for
        // 20, and 10 is returned only if it moves the full 20.
        int scrolled = super.scrollHorizontallyBy((int) ((speedRatio)* dx), recycler, state);
        if(scrolled == ((int)((speedRatio)* dx))) {
            return dx;
        }
        return scrolled;
    }

    /**
     * 设置滚动的速度比例系数
     *
     * @param speedRatio 比例
     */
    public void setSpeedRatio(double speedRatio) {
        this.speedRatio = speedRatio;
    }
}
