/*
 * ItemTouchHelper that also registers a tap listener on the RecyclerView it is attached to, and
 * that can throw the top card out by animation. attachToRecyclerView moves the tap listener
 * together with the helper, so at most one RecyclerView has it. The tap listener only watches
 * events and reports single taps on the top card. swipeManually animates the top card's
 * translationX and sends every frame through the callback's onSwiping. When the animation ends, it
 * calls onSwiped, so a button swipe ends the same way as a finger swipe.
 */
package com.mivonia.lolita.view.swipecard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper for the card stack: finger swipes come from ItemTouchHelper, swipeManually
 * throws the top card out by animation (for like / dislike buttons), and a tap on the top card
 * is reported through IItemClick.
 */
public class ReItemTouchHelper extends ItemTouchHelper {

    /**
     * Kept so that swipeManually can call onSwiping and onSwiped directly.
     */
    private final CardTouchHelperCallback<?> mCallback;
    private RecyclerView  mRecyclerView;
    private IItemClick    mItemClick;
    /**
     * The running button-swipe animation, checked to refuse a second swipe while one is in
     * progress.
     */
    private ValueAnimator mSwipeAnimator;

    private final RecyclerView.SimpleOnItemTouchListener mTapListener = new RecyclerView.SimpleOnItemTouchListener() {
        private GestureDetector mDetector;

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Created lazily because the GestureDetector needs a Context, which comes from the
            // RecyclerView.
            if (mDetector == null) {
                mDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent ev) {
                        View child = rv.findChildViewUnder(ev.getX(), ev.getY());
                        // Only a tap on the card at adapter position 0 is reported; a tap on empty
                        // space or on a lower card is ignored.
                        if (mItemClick != null && child != null && rv.getChildAdapterPosition(child) == 0) {
                            mItemClick.itemChildClick(child);
                        }
                        return false;
                    }
                });
            }
            mDetector.onTouchEvent(e);
            // Returning false never intercepts, so ItemTouchHelper and the children still get
            // every event.
            return false;
        }
    };

    public ReItemTouchHelper(CardTouchHelperCallback<?> callback) {
        super(callback);
        mCallback = callback;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        // Attaching to the same RecyclerView again is skipped, so the tap listener is never added
        // twice.
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            // The tap listener is removed from the previous RecyclerView before moving to the new
            // one; passing null only detaches.
            mRecyclerView.removeOnItemTouchListener(mTapListener);
        }
        super.attachToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnItemTouchListener(mTapListener);
        }
    }

    public void setOnItemClick(IItemClick itemClick) {
        mItemClick = itemClick;
    }

    /**
     * Animates the top card out to the given side (ItemTouchHelper.LEFT or RIGHT) and then
     * handles it like a finger swipe.
     */
    public void swipeManually(int direction) {
        // Does nothing before the helper is attached or while a previous card is still animating,
        // so rapid taps remove one card at a time.
        if (mRecyclerView == null || (mSwipeAnimator != null && mSwipeAnimator.isRunning())) {
            return;
        }
        // null when the list is empty or the top card is not laid out.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            return;
        }
        // Any value other than LEFT goes right. Example: width 1000 and LEFT give -1500, enough to
        // carry a card no wider than the list past the edge.
        float end = (direction == LEFT ? -1 : 1) * mRecyclerView.getWidth() * 1.5f;
        mSwipeAnimator = ValueAnimator.ofFloat(0, end).setDuration(300);
        mSwipeAnimator.addUpdateListener(animation -> {
            float dx = (float) animation.getAnimatedValue();
            holder.itemView.setTranslationX(dx);
            // Sends each frame through the callback, which applies rotation and stack movement and
            // reports progress; past 30% of the width, the ratio stays at ±1.
            mCallback.onSwiping(holder, dx, 0);
        });
        mSwipeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the item and resets the view, just as a finger swipe does.
                mCallback.onSwiped(holder, direction);
            }
        });
        mSwipeAnimator.start();
    }

    public interface IItemClick {
        void itemChildClick(View view);
    }
}
