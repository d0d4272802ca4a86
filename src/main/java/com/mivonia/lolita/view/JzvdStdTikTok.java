/*
 * Adapts the JzvdStd player for a full-screen video feed. It keeps the top and bottom control bars
 * and the bottom progress bar hidden through init, the normal state, every visibility update and
 * every tap. It mutes audio unless the player is fullscreen. A tap on blank space goes through to
 * the start button. Its own onTouch reports double taps to a listener and consumes every touch.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.mivonia.lolita.R;

public class JzvdStdTikTok extends JzvdStd {
    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Hidden immediately after the base init so the bars never flash on first layout.
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
        bottomProgressBar.setVisibility(View.GONE);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
        // The top bar, bottom bar and bottom progress bar ignore the requested values and stay
        // hidden; the other controls follow the caller.
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(View.GONE);
        mRetryLayout.setVisibility(retryLayout);
    }

    @Override
    public void dissmissControlView() {
        // 0: normal, 8: error, 7: auto complete
        if (state != 0
                && state != 8
                && state != 7) {
            // Posted so the hiding runs on the view's UI thread queue, after any pending layout
            // work.
            post(() -> {
                bottomContainer.setVisibility(INVISIBLE);
                topContainer.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);

                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                // 2: tiny window
                if (screen != 2) {
                    bottomProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i("JZVD", "click blank");
        // Acts as if the start button itself was pressed, then re-hides the bars so they stay
        // hidden whatever the base toggle did.
        startButton.performClick();
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void updateStartImage() {
        // 5: playing, 8: error, 7: auto complete
        if (state == 5) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.tiktok_play_tiktok);
            replayTextView.setVisibility(View.GONE);
        } else if (state == 8) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == 7) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.tiktok_play_tiktok);
            replayTextView.setVisibility(View.VISIBLE);
        } else {
            startButton.setImageResource(R.mipmap.tiktok_play_tiktok);
            replayTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // 1: fullscreen
        if (screen == 1) {
            mediaInterface.setVolume(1, 1);
        } else {
            mediaInterface.setVolume(0, 0);
        }
    }

    /**
     * 双击监听事件
     */
    public DoubleListener mOnDoubleListener;
    /**
     * Time of the previous ACTION_UP, updated on every release.
     */
    private long lastClickTime = 0;
    /**
     * Window in milliseconds: releases at 1000 and 1150 are 150 apart, under 200, so a double tap
     * fires.
     */
    private long doubleTime = 200;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis();
            // Because lastClickTime moves on each release, three quick taps report two double
            // taps.
            if ((currentTime - lastClickTime) < doubleTime) {
                if (mOnDoubleListener != null) {
                    mOnDoubleListener.onDoubleClick();
                }
            }
            lastClickTime = currentTime;
        }
        // Returning true without calling super consumes every touch, so the base player's own
        // touch handling does not run through this method.
        return true;
    }

    public interface DoubleListener {

        void onDoubleClick();
    }

    public void setOnDoubleListener(DoubleListener onDoubleListener) {
        mOnDoubleListener = onDoubleListener;
    }

}
