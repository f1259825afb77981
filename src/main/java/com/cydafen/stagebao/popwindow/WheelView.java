/*
 * Draws the rows around currentItem from a hidden vertical LinearLayout. It rebuilds and lays out
 * those rows on every measure and draw, then shifts the canvas so the current row sits between the
 * two lines. Touch moves go to doScroll, which changes currentItem whole items at a time and keeps
 * the rest of the drag as scrollingOffset. Lifting the finger snaps to the nearest item through
 * finishScrolling. Each currentItem change reaches the changing listeners at once, even in the
 * middle of a drag.
 */
package com.cydafen.stagebao.popwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: the current item sits in the middle between two lines, with visibleItems rows
 * in view. Dragging moves the wheel item by item and snaps to the nearest item on release; a tap
 * reports the tapped item to the clicking listeners.
 */
public class WheelView extends View {
    private static final int DEF_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Set by layoutItems to the tallest row's height; this is the unit for every offset and index
     * calculation.
     */
    private int itemHeight = 0;

    // The rows around the current item, laid out top to bottom; firstItem is the index of the top one.
    private LinearLayout itemsLayout;
    private int firstItem;
    /**
     * Rows taken out of itemsLayout wait here to be handed back to the adapter as cachedView. Rows
     * are taken from the front.
     */
    private List<View> recycledViews = new ArrayList<>();

    // Drag distance (px) not yet turned into whole items; positive when the finger moved down.
    private int scrollingOffset;
    /**
     * Advanced only by the whole pixels applied, so fractions carry into the next move.
     */
    private float lastTouchedY;
    private float downY;
    private boolean isScrollingPerformed;
    private int touchSlop;
    private Paint linePaint = new Paint();

    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // currentItem is kept, so callers that change adapters must reset it themselves.
        scrollingOffset = 0;
        recycledViews.clear();
        itemsLayout.removeAllViews();
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        // With an odd count such as 7, the centre slot is 3 rows down, leaving three rows visible
        // on each side.
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the given item and tells the changing listeners; an index outside the adapter is ignored.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        // Setting the current index again does nothing: no callback and no redraw.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    /**
     * Fills itemsLayout with the rows from (currentItem - half - 1) to (currentItem + half + 1):
     * the visible ones plus one on each side for the drag. Indexes outside the adapter get empty rows.
     */
    private void buildItems() {
        // All current rows go to the recycle list before the rebuild, so each rebuild reuses the
        // previous rows.
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            recycledViews.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // With visibleItems 7, half is 4. At currentItem 0 the rows run from -4 to 4, and the four
        // negative indexes get empty rows.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        for (int index = firstItem; index <= currentItem + half; index++) {
            View cached = recycledViews.isEmpty() ? null : recycledViews.remove(0);
            View view;
            if (index >= 0 && index < viewAdapter.getItemsCount()) {
                view = viewAdapter.getItem(index, cached, itemsLayout);
            } else {
                view = viewAdapter.getEmptyItem(cached, itemsLayout);
            }
            itemsLayout.addView(view);
        }
    }

    /**
     * Lays the rows out at the given width, all as tall as the tallest one (an empty row can be
     * lower than one with text), and keeps that height as itemHeight.
     */
    private void layoutItems(int width) {
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // An unspecified height lets each row report its natural height.
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            // Heights must return to WRAP_CONTENT first; otherwise the fixed height from the last
            // pass would be measured again and never shrink.
            itemsLayout.getChildAt(i).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        itemsLayout.measure(widthSpec, heightSpec);
        int h = 0;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            h = Math.max(h, itemsLayout.getChildAt(i).getMeasuredHeight());
        }
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            itemsLayout.getChildAt(i).getLayoutParams().height = h;
        }
        // A second measure with equal heights places row i at i * h, which onDraw's translation
        // relies on.
        itemsLayout.measure(widthSpec, heightSpec);
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        itemHeight = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are built before measuring so the width can fit the widest item text.
        buildItems();
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = resolveSize(Math.max(itemsLayout.getMeasuredWidth(), getSuggestedMinimumWidth()), widthMeasureSpec);
        layoutItems(width);
        // For example, an itemHeight of 40 with 7 visible rows asks for 280 px, unless the parent
        // fixes the height.
        int height = resolveSize(Math.max(itemHeight * visibleItems, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Rows are rebuilt here because currentItem may have changed since the last measure.
        buildItems();
        layoutItems(getWidth());
        int h = itemHeight;
        // For example, a height of 280 and h of 40 give 120.
        int centerTop = (getHeight() - h) / 2;

        canvas.save();
        // The current row lies (currentItem - firstItem) * h down the layout. For example, with
        // currentItem 5, firstItem 1 and h 40 it lies at 160, and translating by 120 - 160 = -40
        // puts it at the centre slot, shifted by the live drag.
        canvas.translate(0, centerTop - (currentItem - firstItem) * h + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();

        // These two lines frame the centre slot that holds the current item.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Nothing to move until the rows have been laid out once.
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0 || itemHeight == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastTouchedY = event.getY();
                isScrollingPerformed = false;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrollingPerformed) {
                    // Moves within touch slop do not count, so a gesture that stays inside it ends
                    // as a tap.
                    if (Math.abs(event.getY() - downY) < touchSlop) {
                        break;
                    }
                    isScrollingPerformed = true;
                    // Scroll-start listeners fire once per gesture, when the slop is first passed.
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                int delta = (int) (event.getY() - lastTouchedY);
                lastTouchedY += delta;
                doScroll(delta);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrollingPerformed) {
                    finishScrolling();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Rows above the middle give negative distances, so the tapped index is
                    // currentItem plus the rounded number of rows from the middle.
                    int distance = (int) event.getY() - getHeight() / 2;
                    int h = itemHeight;
                    // With a height of 280 and h of 40, a tap at y 215 gives distance 75 and (75 +
                    // 20) / 40 = 2 rows below. A tap at y 130 gives (-10 - 20) / 40 = 0, because
                    // integer division truncates toward zero.
                    int items = (distance + (distance > 0 ? h / 2 : -h / 2)) / h;
                    int index = currentItem + items;
                    // Taps on the empty rows past either end reach no listener.
                    if (index >= 0 && index < viewAdapter.getItemsCount()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Adds a drag of delta px: each whole item height dragged moves the current item by one
     * (down = earlier items), and the wheel does not move past its first or last item.
     */
    private void doScroll(int delta) {
        int h = itemHeight;
        int count = viewAdapter.getItemsCount();
        scrollingOffset += delta;
        // Division truncates toward zero. For example, with h 40 and an offset of 95, steps is 2;
        // at currentItem 5 this moves to item 3 and leaves an offset of 15.
        int steps = scrollingOffset / h;
        int pos = Math.max(0, Math.min(count - 1, currentItem - steps));
        // Only the items actually moved are taken out of the offset, so when the clamp stops the
        // move the leftover drag stays in scrollingOffset.
        scrollingOffset -= (currentItem - pos) * h;
        // Drag past the first or last item is discarded, so the wheel never shows space beyond its
        // ends.
        if ((pos == 0 && scrollingOffset > 0) || (pos == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
        }
        // Listeners are told during the drag, so a province change updates the city wheel live.
        setCurrentItem(pos);
        invalidate();
    }

    /**
     * Snaps to the nearest item once the finger lifts.
     */
    private void finishScrolling() {
        int h = itemHeight;
        int pos = currentItem;
        // The offset is always between -h and h, and doScroll already cleared any push past the
        // ends. A move of more than half a row picks the neighbour; for example, an offset of 25
        // with h 40 selects the previous item.
        if (scrollingOffset > h / 2) {
            pos--;
        } else if (scrollingOffset < -h / 2) {
            pos++;
        }
        // The offset is cleared before setCurrentItem so the redraw shows the chosen item exactly
        // centred.
        scrollingOffset = 0;
        setCurrentItem(pos);
        isScrollingPerformed = false;
        invalidate();
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }
}
