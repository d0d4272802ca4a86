/*
 * ItemTouchHelper callback for the card stack: only the card at adapter position 0 can be swiped,
 * and only horizontally. onChildDraw passes every drag frame to onSwiping. onSwiping records the
 * last dx, rotates the top card, moves the lower cards up toward the next level and reports
 * progress. The threshold and escape velocity read that stored dx, so a release in a direction
 * CardSetting does not allow never completes. onSwiped removes the item from the shared data list,
 * refreshes the adapter and notifies the listener. ReItemTouchHelper drives the same onSwiping and
 * onSwiped during button swipes.
 */
package com.mivonia.lolita.view.swipecard;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lets only the top card (adapter position 0) be swiped left or right. A swipe that ends past
 * the threshold in an allowed direction removes the item from the data list and reports it.
 */
public class CardTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private final RecyclerView mRecyclerView;
    /**
     * The same list that backs the adapter; this callback removes items from it in place.
     */
    private final List<T>      mDataList;
    private final CardSetting  mSetting;
    /** 最近一次拖动的水平位移，松手时据此判断方向是否允许滑出 */
    private float mLastDx;

    public CardTouchHelperCallback(RecyclerView recyclerView, List<T> dataList, CardSetting setting) {
        mRecyclerView = recyclerView;
        mDataList = dataList;
        mSetting = setting;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Cards below the top one get no swipe flags, so ItemTouchHelper cannot start a swipe on
        // them.
        int swipeFlags = viewHolder.getAdapterPosition() == 0 ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Reordering by drag is not supported; no drag flags are set.
        return false;
    }

    private boolean canSwipeOut() {
        // A dx of exactly 0 counts as RIGHT.
        int direction = mLastDx < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT;
        return (mSetting.couldSwipeOutDirection() & direction) != 0;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // 不允许的方向永远达不到阈值，卡片松手后回弹
        return canSwipeOut() ? CardSetting.SWIPE_THRESHOLD : Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // A velocity of Float.MAX_VALUE also prevents a fast fling in a direction that is not
        // allowed.
        return canSwipeOut() ? defaultValue : Float.MAX_VALUE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // Guards against an adapter position that is no longer valid for the list, such as
        // NO_POSITION (-1).
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        View view = viewHolder.itemView;
        // The view holder will be reused for another item, so the swipe's translation and rotation
        // must not remain on it.
        view.setTranslationX(0);
        view.setRotation(0);
        T item = mDataList.remove(position);
        if (mRecyclerView.getAdapter() != null) {
            // Every remaining card moves up one position, so the whole data set is refreshed and
            // onLayoutChildren lays out the new stack.
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
        OnSwipeCardListener<T> listener = mSetting.getSwipeListener();
        if (listener != null) {
            listener.onSwipedOut(viewHolder, item, direction);
            // onSwipedClear fires only when a listener is set and the removal has left the list
            // empty.
            if (mDataList.isEmpty()) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The base draw applies the drag's translation; onSwiping then adds rotation and moves the
        // stack.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        onSwiping(viewHolder, dX, dY);
    }

    /**
     * Rotates the moving top card, lifts the cards below it toward the next level and reports
     * the progress. Also used by ReItemTouchHelper.swipeManually.
     */
    @SuppressWarnings("unchecked")
    void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY) {
        mLastDx = dX;
        float distance = mRecyclerView.getWidth() * CardSetting.SWIPE_THRESHOLD;
        // ratio is dX divided by 30% of the RecyclerView's width, clamped to [-1, 1]. Example:
        // width 1000 gives distance 300, so dX -150 gives ratio -0.5 and rotation -7.5 degrees. A
        // width of 0 gives ratio 0.
        float ratio = distance <= 0 ? 0 : Math.max(-1f, Math.min(1f, dX / distance));
        viewHolder.itemView.setRotation(ratio * CardSetting.ROTATE_DEGREE);
        if (mSetting.isCardStackModel()) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View child = mRecyclerView.getChildAt(i);
                int position = mRecyclerView.getChildAdapterPosition(child);
                if (position > 0) {
                    // Each lower card moves toward the level above it. With ratio 0.5, the card at
                    // position 1 goes to level 0.5: scale 0.97 and moved down by 6 dp.
                    CardLayoutManager.placeCard(child, position - Math.abs(ratio));
                }
            }
        }
        // direction is 0 while dX is 0, so listeners can tell that there is no horizontal
        // movement.
        int direction = dX < 0 ? ItemTouchHelper.LEFT : dX > 0 ? ItemTouchHelper.RIGHT : 0;
        OnSwipeCardListener<T> listener = mSetting.getSwipeListener();
        if (listener != null) {
            listener.onSwiping(viewHolder, dX, dY, ratio, direction);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Clears the rotation added in onSwiping when the interaction ends, including when the
        // card animates back.
        viewHolder.itemView.setRotation(0);
    }
}
