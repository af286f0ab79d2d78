/*
 * Each touch sequence is classified while it is being intercepted. ACTION_DOWN records where it
 * started. Each ACTION_MOVE checks whether the drag has become horizontal, and once it has, the
 * layout stops intercepting for the rest of the gesture. Every other case is passed to
 * SwipeRefreshLayout, which handles the pull-to-refresh.
 */
package com.landedor.app.gongxianggangqin.others;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves horizontal drags to its children (the banner's ViewPager):
 * once a drag moves more sideways than down, it stops intercepting until the next touch.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Scaled touch slop from the system, in pixels. A sideways move has to be longer than this
     * before it counts as a horizontal drag.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set during a gesture and cleared on ACTION_DOWN, ACTION_UP and ACTION_CANCEL, so each new
     * touch starts out undecided.
     */
    private boolean horizontalDrag;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN still reaches super below, so SwipeRefreshLayout records its own start
                // point as well.
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    // Returning false leaves every later MOVE with the child, so the refresh
                    // cannot start partway through a sideways swipe.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // With a slop of 8 px, a move of dx 20 and dy 5 marks the drag horizontal. A move
                // of dx 6 is under the slop and goes on to super even if it is sideways.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
