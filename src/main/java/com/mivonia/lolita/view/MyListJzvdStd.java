package com.mivonia.lolita.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * 描述: 列表小窗口播放容器
 */
public class MyListJzvdStd extends JzvdStd {

    public SingleListener mSingleListener;

    public MyListJzvdStd(Context context) {
        super(context);
    }

    public MyListJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // Runs on each UI state change. The top bar, bottom bar and bottom progress stay hidden
        // whatever is requested, and audio is muted each time outside full screen.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(View.GONE);
        mRetryLayout.setVisibility(retryLayout);

        // mediaInterface is null until playback has been set up.
        if (mediaInterface != null && screen != 1) { // 声音关闭
            mediaInterface.setVolume(0, 0);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Volume is on only when screen equals 1. Later control changes mute it outside full screen.
        if (screen == 1) { // 全屏时声音打开
            mediaInterface.setVolume(1, 1);
        } else {
            mediaInterface.setVolume(0, 0);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every ACTION_UP reports a single click. super.onTouch is never called and true is always
        // returned, so the base class's touch gestures do not run.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (mSingleListener != null) {
                    mSingleListener.onSingleClick();
                }
                break;
        }
        return true;
    }

    public void setSingleListener(SingleListener singleListener) {
        mSingleListener = singleListener;
    }

    public interface SingleListener {
        void onSingleClick();
    }
}
