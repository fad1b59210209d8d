/*
 * Shows one item of a list at a time inside this frame, inflated from the adapter's layout and
 * filled by its convert method, and moves to the next item every INTERVAL milliseconds between
 * start and stop. setAdapter and setNewData both redraw at once. The Runnable next advances
 * position in a cycle and reposts itself on the main looper, so the ticking goes on until stop
 * removes it. A click on the item shown goes to the adapter's listener with that item's index.
 */
package com.lanlalix.park.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A notice ticker: shows one item at a time, built by a FruitAdapter, and moves on to the next
 * every few seconds while started. Tapping the item shown goes to the adapter's listener.
 */
public class SpanTextView extends FrameLayout {

    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FruitAdapter adapter;
    private List<?> data = new ArrayList<>();
    private int position = 0;
    private boolean started = false;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!data.isEmpty()) {
                // Wraps round, so with 3 items position goes 0, 1, 2, 0; an empty list shows
                // nothing but keeps the timer running.
                position = (position + 1) % data.size();
                show();
            }
            // Reposts whether or not there is data, so the ticker keeps firing until stop removes
            // it from the handler.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(FruitAdapter<?> adapter) {
        this.adapter = adapter;
        show();
    }

    public void setNewData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Starts again at the first item so an old position cannot point past the end of a shorter
        // list.
        position = 0;
        show();
    }

    public void start() {
        // Without this guard a second start would post next twice, and items would advance twice
        // per interval.
        if (started) {
            return;
        }
        started = true;
        handler.postDelayed(next, INTERVAL);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(next);
    }

    @SuppressWarnings("unchecked")
    private void show() {
        // Clears the previous item first, so with no adapter or no data the frame ends up empty.
        removeAllViews();
        if (adapter == null || data.isEmpty()) {
            return;
        }
        // Captured as finals so the click reports the item that was shown when the view was built,
        // even after position has moved on.
        final int index = position;
        final Object item = data.get(index);
        View itemView = LayoutInflater.from(getContext()).inflate(adapter.layoutRes, this, false);
        adapter.convert(new BaseViewHolder(itemView), index, item);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.onItemClickListener != null) {
                    adapter.onItemClickListener.onItemClick(v, index, item);
                }
            }
        });
        addView(itemView);
    }

    public static abstract class FruitAdapter<T> {
        private final int layoutRes;
        private OnItemClickListener<T> onItemClickListener;

        public FruitAdapter(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public abstract void convert(BaseViewHolder holder, int position, T item);

        public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }
}
