package com.mivonia.lolita.view.swipecard;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks of the swipe-card stack. Directions are ItemTouchHelper.LEFT / RIGHT.
 */
public interface OnSwipeCardListener<T> {

    /**
     * The top card is moving; ratio is dX over the swipe-out distance, clamped to [-1, 1].
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY, float ratio, int direction);

    /**
     * The top card left the stack; item has already been removed from the data list.
     */
    void onSwipedOut(RecyclerView.ViewHolder viewHolder, T item, int direction);

    /**
     * The last card left the stack.
     */
    void onSwipedClear();
}
