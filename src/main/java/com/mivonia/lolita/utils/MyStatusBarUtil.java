/*
 * Makes the window draw under the status bar and tints the bar with the given colour at the given
 * alpha. It also pushes one view down by the status bar height so the view stays clear of the bar.
 */
package com.mivonia.lolita.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import com.blankj.utilcode.util.BarUtils;

/**
 * 状态栏：内容延伸到状态栏下（如顶部大图），状态栏为带透明度的颜色
 */
public class MyStatusBarUtil {

    /**
     * Key under which the offset view is marked once it has been moved down.
     */
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    /**
     * @param statusBarAlpha  状态栏颜色的透明度 0~255
     * @param color           状态栏颜色
     * @param needOffsetView  需要下移一个状态栏高度的 View（如标题栏），只下移一次
     */
    public static void setTranslucentForImageView_StatusBarColor(Activity activity, int statusBarAlpha, @ColorInt int color, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // TRANSLUCENT_STATUS is cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS added so that
        // setStatusBarColor below takes effect; the layout flags place the content under the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Only the alpha of color is replaced; its red, green and blue are kept.
        window.setStatusBarColor(Color.argb(statusBarAlpha, Color.red(color), Color.green(color), Color.blue(color)));
        // The tag makes repeat calls harmless: a 10px top margin with a 72px bar becomes 82px on
        // the first call and stays 82px after that.
        if (needOffsetView != null && needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET) == null
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += BarUtils.getStatusBarHeight();
            needOffsetView.setLayoutParams(lp);
            needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }
}
