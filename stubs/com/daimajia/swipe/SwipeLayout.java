// Stand-in for the swipe library's SwipeLayout: its surface (last child) follows a horizontal drag; past a
// third of the width it opens the edge it reveals and tells its listeners, else it springs back.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum DragEdge {
        Left, Right
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> mListeners = new ArrayList<SwipeListener>();
    private DragEdge mDragEdge = DragEdge.Right;
    private float mDownX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public DragEdge getDragEdge() {
        return mDragEdge;
    }

    public void close() {
        getChildAt(getChildCount() - 1).setTranslationX(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        return Math.abs(ev.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            getChildAt(getChildCount() - 1).setTranslationX(dx);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 3) {
            mDragEdge = dx < 0 ? DragEdge.Right : DragEdge.Left;
            getChildAt(getChildCount() - 1).setTranslationX(Math.signum(dx) * getWidth());
            // Only onStartOpen and onOpen reach listeners here; onUpdate, onHandRelease,
            // onStartClose and onClose never fire and close snaps back unanimated, unlike the
            // library, which reports drag updates, release and closing and animates close.
            for (SwipeListener listener : new ArrayList<SwipeListener>(mListeners)) {
                listener.onStartOpen(this);
                listener.onOpen(this);
            }
        } else if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            close();
        }
        return true;
    }
}
