/*
 * Player view that stretches its video surface to a fixed 2.16 height-to-width shape sized to
 * cover the screen, and hides the standard controls. changeUiToNormal clears the controls, touches
 * fall through, and playback starts once the media is prepared unless preloading is set.
 */
package com.mivonia.lolita.utils.CustomMedia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ScreenUtils;
import com.mivonia.lolita.R;

/**
 * 封装JzvdStd来实现自定义的视频变形,使视频始终处于铺满屏幕状态
 * 注意：当视频比例与屏幕比例相近时，不适用
 */

public class JzvdStdAssert extends JzvdStd {
    /**
     * Height-to-width ratio used by addTextureView; the surface is always sized to it, so videos
     * of another shape are stretched.
     */
    private final double mVideoScal = 2.16;
    private LinearLayout start_layout;


    public JzvdStdAssert(Context context) {
        super(context);
    }

    public JzvdStdAssert(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void init(Context context) {
        super.init(context);
        // changeUiToNormal hides this view, so it must be found here; if the layout has no
        // start_layout it stays null.
        start_layout = findViewById(R.id.start_layout);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // 普通状态下的UI处理
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        currentTimeTextView.setVisibility(View.GONE);
        totalTimeTextView.setVisibility(View.GONE);
        replayTextView.setVisibility(View.GONE);
        start_layout.setVisibility(View.GONE);
        //  隐藏底部进度条
        bottomProgressBar.setMax(0);
        ViewGroup.LayoutParams params = bottomProgressBar.getLayoutParams();
        params.height = 0;
        bottomProgressBar.setLayoutParams(params);
    }


    @Override
    public void onPrepared() {
        // Sets the state value directly and skips super.onPrepared before calling onStatePlaying.
        state = 4;
        if (!preloading) {
            mediaInterface.start();
            preloading = false;
        }
        onStatePlaying();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // super.onTouch is not called, so the base player's touch handling is skipped and the
        // event is not consumed.
        return false;
    }

    /**
     * 添加播放载体后，设置播放载体的宽高，确保铺满屏幕,以及无黑边
     */
    @Override
    public void addTextureView() {
        super.addTextureView();
        int screenWith = ScreenUtils.getScreenWidth();
        int mVideoWidth = screenWith;
        int mVideoHeight = (int) (mVideoWidth * mVideoScal);
        int realWidth;
        int realHeight;
        // At 1080 wide the target height is 2332; a 2400-high screen gives 2400 by 1111,
        // overflowing the width, while a 2200-high screen keeps 1080 by 2332.
        if (ScreenUtils.getScreenHeight() > mVideoHeight) {
            realHeight = ScreenUtils.getScreenHeight();
            realWidth = (int) (realHeight / mVideoScal);
        } else {
            realWidth = screenWith;
            realHeight = mVideoHeight;
        }
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) textureView.getLayoutParams();
        layoutParams.width = realWidth;
        layoutParams.height = realHeight;
        textureView.setLayoutParams(layoutParams);
    }
}
