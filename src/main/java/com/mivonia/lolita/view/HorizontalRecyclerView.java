/*
 * A RecyclerView that decides, move by move, whether its parent may intercept the touch stream. On
 * each move it compares raw-coordinate deltas to pick the dominant axis, then asks isBoundaryH or
 * isBoundaryV whether the list is already at its end or start in the finger's direction. Only at
 * that boundary does it let the parent take over; otherwise the parent is kept from intercepting.
 * The position fields are shared between dispatchTouchEvent and the two boundary checks, so the
 * boundary methods are only meaningful right after dispatchTouchEvent sets mCurrentX or mCurrentY.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {

    /**
     * View-local Y of the previous event (DOWN or last MOVE); compared with mCurrentY to tell the
     * finger's vertical direction.
     */
    private float mLastY;

    private float mLastX;

    /**
     * View-local X of the move being handled, set just before isBoundaryH reads it.
     */
    private float mCurrentX;

    private float mCurrentY;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Raw screen coordinates of the previous move, used only to choose the dominant axis; they
     * start at 0 and are not reset on DOWN.
     */
    int lastX = 0;
    int lastY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start point so the first MOVE has a previous position to compare
                // against.
                mLastY = ev.getY();
                mLastX = ev.getX();
                //手指按下时候能够自由的攫取子类RecyclerView的触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = 0;
                int deltaY = 0;
                // Example: previous raw point (100,200), now (130,210) gives deltaX 30 and deltaY
                // 10, so the horizontal branch runs; equal deltas also go horizontal.
                deltaX += Math.abs(x - lastX);
                deltaY += Math.abs(y - lastY);
                if (deltaX >= deltaY) {
                    // 手势方向为水平方向
                    mCurrentX = ev.getX();
                    boolean mIsHorizontalChild = isBoundaryH();
                    // At a boundary the parent is allowed to intercept; inside the list it is kept
                    // out, so the list keeps the gesture.
                    getParent().requestDisallowInterceptTouchEvent(!mIsHorizontalChild);
                } else {
                    // 手势方向为竖直方向
                    mCurrentY = ev.getY();
                    boolean mIsVerticalChild = isBoundaryV();
                    getParent().requestDisallowInterceptTouchEvent(!mIsVerticalChild);
                }
                lastX = x;
                lastY = y;
                // Both axes take this event's position, so the next comparison starts from here.
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
        }
        // The event always reaches the normal RecyclerView dispatch; this method only changes the
        // parent's permission to intercept.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * @return 判断RecyclerView是否已到达滑动方向上的边界
     * true 说明RecyclerView到达边界 父控件进行拦截处理事件
     * false 说明是RecyclerView处理该手势事件 父控件不进行拦截
     */
    private boolean isBoundaryV() {
        // Starts true so an empty or unlaid-out list reports a boundary and lets the parent handle
        // the gesture.
        boolean mIsVerticalChild = true;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int lastVisibleItemPosition = 0;
        int firstVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.getChildCount();
        // Any layout manager other than LinearLayoutManager or a subclass fails the cast below,
        // and a missing one fails on getItemCount above.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
        } else {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        }
        if (visibleItemCount > 0) {
            // Y shrinking since the last event means the finger moved up, pushing content toward
            // the end.
            if (mLastY > mCurrentY) {
                Log.e("NestedRecycleryView", "\u624b\u6307\u4e0a\u6ed1");
                boolean canScrollDown = this.canScrollVertically(1);//是否还能向下滑
                //最后一个item是否完整显示
                mIsVerticalChild = lastVisibleItemPosition >= totalItemCount - 1;
                Log.e("NestedRecycleryView", !canScrollDown ? "\u6ed1\u5230\u5e95\u90e8\u4e0d\u80fd\u518d\u6ed1\u4e86" : "\u8fd8\u6ca1\u6ed1\u5230\u5e95\u90e8");
                Log.e("NestedRecycleryView", mIsVerticalChild ? "\u5df2\u7ecf\u6ed1\u5230\u6700\u540e\u4e00\u4e2a\u4e86" : "\u8fd8\u6ca1\u6ed1\u5230\u6700\u540e\u4e00\u4e2a\u4e86");
                // Both checks must agree: e.g. 10 items with last fully visible position 9 gives 9
                // >= 9, and if the view cannot scroll further down the parent may intercept.
                return !canScrollDown && mIsVerticalChild;
            } else {
                Log.e("NestedRecycleryView", "\u624b\u6307\u4e0b\u6ed1");
                boolean canScrollUp = this.canScrollVertically(-1);//是否还能向上滑
                // True only when item 0 is fully shown; a partly clipped first item keeps the
                // gesture in the list.
                mIsVerticalChild = firstVisibleItemPosition == 0;
                Log.e("NestedRecycleryView", !canScrollUp ? "\u6ed1\u5230\u9876\u90e8\u4e0d\u80fd\u518d\u6ed1\u4e86" : "\u8fd8\u6ca1\u6ed1\u5230\u9876\u90e8");
                Log.e("NestedRecycleryView", mIsVerticalChild ? "\u5df2\u7ecf\u6ed1\u5230\u7b2c\u4e00\u4e2a\u4e86" : "\u8fd8\u6ca1\u6ed1\u5230\u7b2c\u4e00\u4e2a\u4e86");
                boolean atTop = !canScrollUp && mIsVerticalChild;
                return atTop;
            }
        }
        return mIsVerticalChild;
    }

    /**
     * @return 判断RecyclerView是否已到达滑动方向上的边界
     * true 说明RecyclerView到达边界 父控件进行拦截处理事件
     * false 说明是RecyclerView处理该手势事件 父控件不进行拦截
     */
    private boolean isBoundaryH() {
        // Same default as the vertical check: no children means the parent may intercept.
        boolean mIsHoizontalChild = true;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // RecyclerView可见的有item中最后一个的位置
        int lastVisibleItemPosition = 0;
        // RecyclerView可见的有item中第一个的位置
        int firstVisibleItemPosition = 0;
        //RecyclerView可见的item个数
        int visibleItemCount = 0;
        //RecyclerView中所有item的总数
        int totalItemCount = 0;
        totalItemCount = layoutManager.getItemCount();
        visibleItemCount = layoutManager.getChildCount();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
        } else {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        }
        if (visibleItemCount > 0) {
            // X shrinking since the last event means the finger moved left, toward the end of a
            // horizontal list.
            if (mLastX > mCurrentX) {
                Log.e("NestedRecycleryView", "\u624b\u6307\u4e0a\u6ed1");
                // The scroll test here is canScrollVertically, the same call the vertical check
                // makes, combined with the horizontal position test.
                boolean canScrollDown = this.canScrollVertically(1);//是否还能向下滑
                //最后一个item是否完整显示
                mIsHoizontalChild = lastVisibleItemPosition >= totalItemCount - 1;
                Log.e("NestedRecycleryView", !canScrollDown ? "\u6ed1\u5230\u5e95\u90e8\u4e0d\u80fd\u518d\u6ed1\u4e86" : "\u8fd8\u6ca1\u6ed1\u5230\u5e95\u90e8");
                Log.e("NestedRecycleryView", mIsHoizontalChild ? "\u5df2\u7ecf\u6ed1\u5230\u6700\u540e\u4e00\u4e2a\u4e86" : "\u8fd8\u6ca1\u6ed1\u5230\u6700\u540e\u4e00\u4e2a\u4e86");
                return !canScrollDown && mIsHoizontalChild;
            } else {
                Log.e("NestedRecycleryView", "\u624b\u6307\u4e0b\u6ed1");
                boolean canScrollUp = this.canScrollVertically(-1);//是否还能向上滑
                //第一个item是否完整显示
                mIsHoizontalChild = firstVisibleItemPosition == 0;
                Log.e("NestedRecycleryView", !canScrollUp ? "\u6ed1\u5230\u9876\u90e8\u4e0d\u80fd\u518d\u6ed1\u4e86" : "\u8fd8\u6ca1\u6ed1\u5230\u9876\u90e8");
                Log.e("NestedRecycleryView", mIsHoizontalChild ? "\u5df2\u7ecf\u6ed1\u5230\u7b2c\u4e00\u4e2a\u4e86" : "\u8fd8\u6ca1\u6ed1\u5230\u7b2c\u4e00\u4e2a\u4e86");
                boolean atStart = !canScrollUp && mIsHoizontalChild;
                return atStart;
            }
        }
        // Reached only when no children are laid out.
        return mIsHoizontalChild;
    }
}
