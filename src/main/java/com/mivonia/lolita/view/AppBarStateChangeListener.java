/*
 * Offset listener that keeps the last derived state in mCurrentState and compares each new state
 * against it.
 */
package com.mivonia.lolita.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns AppBarLayout offsets into EXPANDED / COLLAPSED / IDLE states; onStateChanged is called
 * only when the state changes, onChangedOffset on every offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so a first offset part-way through the scroll range produces no
     * onStateChanged call.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // Zero is tested first, so an app bar with no scroll range reads as EXPANDED; with a range
        // of 300, an offset of -300 is COLLAPSED and -150 is IDLE.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
        onChangedOffset(appBarLayout, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onChangedOffset(AppBarLayout appBarLayout, int offset);
}
