package com.landedor.app.gongxianggangqin.others;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * A list row with a hidden menu. The first child is the content and fills the row; the other
 * children are the menu, laid out beyond the right edge. The row opens by scrolling itself left by
 * the menu's width, so the menu slides in. It is driven by {@link OnSwipeItemTouchListener}.
 */
public class SwipeItemLayout extends ViewGroup {
    private int menuWidth;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int width = resolveSize(content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // The menu items are as tall as the row.
        int menuHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            MarginLayoutParams mlp = (MarginLayoutParams) menu.getLayoutParams();
            menu.measure(getChildMeasureSpec(widthMeasureSpec, mlp.leftMargin + mlp.rightMargin, mlp.width),
                    menuHeight);
            menuWidth += menu.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int left = getPaddingLeft() + lp.leftMargin;
        int top = getPaddingTop() + lp.topMargin;
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        int x = r - l;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            MarginLayoutParams mlp = (MarginLayoutParams) menu.getLayoutParams();
            x += mlp.leftMargin;
            menu.layout(x, getPaddingTop(), x + menu.getMeasuredWidth(), getPaddingTop() + menu.getMeasuredHeight());
            x += menu.getMeasuredWidth() + mlp.rightMargin;
        }
        // A row re-laid out while open keeps showing its whole menu.
        if (getScrollX() > 0) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public int getMenuWidth() {
        return menuWidth;
    }

    /**
     * Shows the whole menu.
     */
    public void open() {
        scrollTo(menuWidth, 0);
    }

    /**
     * Hides the menu.
     */
    public void close() {
        scrollTo(0, 0);
    }

    /**
     * Gives the rows of a RecyclerView their swipe: a sideways drag on a row moves it, and on
     * release it opens when more than half of the menu shows, else it closes. While a row is
     * open, a touch on another row or on the open row's content only closes it; a touch on its
     * menu reaches the menu.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout openItem;
        private SwipeItemLayout touchItem;
        private float downX;
        private float downY;
        private int downScroll;
        private boolean dragging;
        /**
         * The whole gesture is taken from the rows, because it closes an open row.
         */
        private boolean swallow;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return handle(rv, e);
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            handle(rv, e);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * RecyclerView hands each event of a gesture to exactly one of the two callbacks above,
         * so both come here. Returns whether the gesture is taken from the rows.
         */
        private boolean handle(RecyclerView rv, MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    swallow = false;
                    downX = x;
                    downY = y;
                    View child = rv.findChildViewUnder(x, y);
                    touchItem = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (touchItem != null) {
                        downScroll = touchItem.getScrollX();
                    }
                    if (openItem != null) {
                        if (openItem != touchItem) {
                            openItem.close();
                            openItem = null;
                            touchItem = null;
                            swallow = true;
                        } else if (x < openItem.getRight() - openItem.getMenuWidth()) {
                            // On the open row's content: a tap closes it, a drag moves it.
                            swallow = true;
                        }
                    }
                    return swallow;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && touchItem != null && touchItem.getMenuWidth() > 0
                            && rv.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                        float dx = Math.abs(x - downX);
                        if (dx > touchSlop && dx > Math.abs(y - downY)) {
                            dragging = true;
                            ViewParent parent = rv.getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    if (dragging) {
                        int scroll = downScroll + (int) (downX - x);
                        touchItem.scrollTo(Math.max(0, Math.min(touchItem.getMenuWidth(), scroll)), 0);
                    }
                    return swallow || dragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean taken = swallow || dragging;
                    if (dragging) {
                        if (touchItem.getScrollX() * 2 > touchItem.getMenuWidth()) {
                            touchItem.open();
                            openItem = touchItem;
                        } else {
                            touchItem.close();
                            if (openItem == touchItem) {
                                openItem = null;
                            }
                        }
                    } else if (swallow && openItem != null) {
                        openItem.close();
                        openItem = null;
                    }
                    dragging = false;
                    swallow = false;
                    return taken;
            }
            return swallow || dragging;
        }
    }
}
