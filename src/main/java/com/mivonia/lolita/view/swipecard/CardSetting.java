package com.mivonia.lolita.view.swipecard;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Options of the swipe-card stack, shared by the layout manager and the touch callback.
 */
public class CardSetting {
    /** 同时显示的卡片数 */
    static final int   SHOW_COUNT      = 3;
    /** 每层卡片缩小的比例 */
    static final float SCALE_STEP      = 0.06f;
    /** 每层卡片下移的距离，dp */
    static final int   TRANSLATE_STEP  = 12;
    /** 拖动超过RecyclerView宽度的这个比例才能滑出 */
    static final float SWIPE_THRESHOLD = 0.3f;
    /** 拖到滑出距离时顶部卡片的旋转角度 */
    static final float ROTATE_DEGREE   = 15f;

    private OnSwipeCardListener mSwipeListener;
    /**
     * By default cards may leave both left and right.
     */
    private int mCouldSwipeOutDirection = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    private boolean mCardStackModel = true;

    public void setSwipeListener(OnSwipeCardListener swipeListener) {
        mSwipeListener = swipeListener;
    }

    /**
     * The callback reads this on every swipe frame, so a listener set later takes effect at once.
     */
    OnSwipeCardListener getSwipeListener() {
        return mSwipeListener;
    }

    /**
     * @param direction mask of ItemTouchHelper.LEFT / RIGHT a card may leave by; other values
     *                  (e.g. 16) let cards be dragged but never swiped out
     */
    public void setCouldSwipeOutDirection(int direction) {
        mCouldSwipeOutDirection = direction;
    }

    public int couldSwipeOutDirection() {
        return mCouldSwipeOutDirection;
    }

    /**
     * true: the cards below the top one are drawn smaller and lower, as a stack; false: they lie
     * exactly under it.
     */
    public void setmCardStackModel(boolean cardStackModel) {
        mCardStackModel = cardStackModel;
    }

    boolean isCardStackModel() {
        return mCardStackModel;
    }
}
