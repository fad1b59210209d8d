// Stand-in for Android-PickerView's com.contrarywind.view.WheelView (the library is not served
// here): a vertical list of the adapter's items with the selected one in the middle. The user picks
// by tapping a row, or by dragging the list, which then snaps to the row in the middle; either way
// the OnItemSelectedListener hears the index. setCurrentItem selects without telling it.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Locale;

public class WheelView extends ScrollView {
    private static final int COLOR_SELECTED = 0xFF2A2A2A;
    private static final int COLOR_OTHER = 0xFFA8A8A8;
    private static final long SETTLE_DELAY_MS = 100;

    private final LinearLayout rows;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    private int currentItem;
    private int itemsVisibleCount = 7;
    private float textSize = 18;
    private float lineSpacingMultiplier = 1.6f;
    private boolean alphaGradient;
    private String label;
    private boolean centerLabel;
    /** A drag is under way (or its fling still runs): when the scrolling stops the middle row is picked. */
    private boolean dragged;
    private boolean fingerDown;
    private boolean scrollPending;

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            dragged = false;
            pick(Math.round(getScrollY() / (float) rowHeight()));
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        rows.removeAllViews();
        for (int i = 0; i < getItemsCount(); i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(index);
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight()));
        }
        refreshRows();
        scrollToCurrent();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** A cyclic wheel wraps indexes given to setCurrentItem around its items. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** The selected index, kept within the current adapter's items (0 when it has none). */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setCurrentItem(int currentItem) {
        int count = getItemsCount();
        if (cyclic && count > 0) {
            currentItem = ((currentItem % count) + count) % count;
        }
        this.currentItem = currentItem;
        refreshRows();
        scrollToCurrent();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Rows shown at once; an even count gets one more so that one row sits in the middle. */
    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount < 1) {
            return;
        }
        itemsVisibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        refreshRows();
        scrollToCurrent();
    }

    /** In sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size;
            refreshRows();
            scrollToCurrent();
        }
    }

    /** Row height as a multiple of the text size (at least 1.2). */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1.2f, multiplier);
        refreshRows();
        scrollToCurrent();
    }

    /** Rows fade the further they are from the selected one. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        refreshRows();
    }

    /** Text shown after each item, or after the selected one only when isCenterLabel(true). */
    public void setLabel(String label) {
        this.label = label;
        refreshRows();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        refreshRows();
    }

    private void pick(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        removeCallbacks(settle);
        dragged = false;
        currentItem = Math.max(0, Math.min(index, count - 1));
        refreshRows();
        scrollToCurrent();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    private int rowHeight() {
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        return Math.max(1, Math.round(textPx * lineSpacingMultiplier));
    }

    private void refreshRows() {
        int selected = getCurrentItem();
        int half = itemsVisibleCount / 2;
        int rowHeight = rowHeight();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            String text = contentText(adapter.getItem(i));
            if (label != null && (!centerLabel || i == selected)) {
                text += label;
            }
            row.setText(text);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            row.setTextColor(i == selected ? COLOR_SELECTED : COLOR_OTHER);
            row.setSelected(i == selected);
            row.setAlpha(alphaGradient ? Math.max(0.2f, 1f - Math.abs(i - selected) / (half + 1f)) : 1f);
            row.getLayoutParams().height = rowHeight;
        }
        rows.setPadding(0, half * rowHeight, 0, half * rowHeight);
        requestLayout();
    }

    private static String contentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        if (item instanceof Integer) {
            return String.format(Locale.getDefault(), "%02d", item);
        }
        return item.toString();
    }

    /** The rows may not be laid out yet, so the scroll waits for the next layout. */
    private void scrollToCurrent() {
        scrollPending = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemsVisibleCount * rowHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (scrollPending) {
            scrollPending = false;
            scrollTo(0, getCurrentItem() * rowHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            fingerDown = true;
            dragged = true;
            removeCallbacks(settle);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            fingerDown = false;
            if (dragged) {
                postDelayed(settle, SETTLE_DELAY_MS);
            }
        }
        return handled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (dragged && !fingerDown) {
            removeCallbacks(settle);
            postDelayed(settle, SETTLE_DELAY_MS);
        }
    }
}
