/*
 * Stacks ViewPager pages instead of laying them side by side. Each neighbouring page is pulled
 * back behind the current one, shifted outward by mPianYiWidth per step, shrunk and faded.
 * translationZ keeps the nearer pages on top. Pages more than three positions away are left
 * unchanged.
 */
package com.mivonia.lolita.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager实现3D画廊效果
 */
public class MyPageTransformer implements ViewPager.PageTransformer {

    /**
     * 透明度颜色变化因子
     */
    float mTouMingDuDiBianhuaDanwei = 0.3f;

    /**
     * 缩放因子
     */
    float mSuoFangDanwei = 0.2f;

    /**
     * 相对位移
     */
    int mPianYiWidth = 50;

    /**
     * Cached from the first page that has a width; until a page is measured, nothing is
     * transformed.
     */
    int mViewWidth;

    public MyPageTransformer(int pianyiWidth) {
        mPianYiWidth = pianyiWidth;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (mViewWidth == 0) {
            mViewWidth = page.getWidth();
        }
        if (mViewWidth == 0) {
            return;
        }
        if (position >= 0 && position <= 3) {
            /**************************** 左移逻辑 ****************************/
            if (position <= 2) {
                // Cancels the normal slide of width times position and leaves mPianYiWidth per
                // step. With width 1000 and offset 50, position 1 gives -950, so the page peeks
                // out 50 pixels right of the current page. Past 2 the offset stays at two steps.
                page.setTranslationX(-mViewWidth * position + (mPianYiWidth * position));
            } else {
                page.setTranslationX(-mViewWidth * position + (mPianYiWidth * 2));
            }
            /**************************** 透明度逻辑 ****************************/
            if (position < 3) {
                // Alpha drops 0.3 per step, 0.7 at position 1 and 0.4 at position 2; at exactly 3
                // it is set back to 1.
                page.setAlpha(1 - (mTouMingDuDiBianhuaDanwei * position));
            } else {
                page.setAlpha(1);
            }
            /**************************** 缩放逻辑 ****************************/
            if (position <= 2) {
                // With width 1000 and offset 50 the scale is 0.95 at position 1 and 0.9 at
                // position 2, and it stays 0.9 beyond.
                float scale = (mViewWidth - (mPianYiWidth * position)) * 1.0f / mViewWidth;
                page.setScaleX(scale);
                page.setScaleY(scale);
            } else {
                float scale = (mViewWidth - (mPianYiWidth * 2)) * 1.0f / mViewWidth;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        } else if (position < 0 && position >= -3) {
            /**************************** 右移逻辑 ****************************/
            if (position >= -2) {
                // Mirror for pages on the left: position -1 gives +950, leaving the page 50 pixels
                // left of the current one.
                page.setTranslationX(-mViewWidth * position + (mPianYiWidth * position));
            } else {
                page.setTranslationX(-mViewWidth * position + (mPianYiWidth * -2));
            }
            /**************************** 透明度逻辑 ****************************/
            if (position > -3) {
                page.setAlpha(1 + (mTouMingDuDiBianhuaDanwei * position));
            } else {
                page.setAlpha(1);
            }
            /**************************** 缩放逻辑 ****************************/
            if (position >= -2) {
                float scale = (mViewWidth + (mPianYiWidth * position)) * 1.0f / mViewWidth;
                page.setScaleX(scale);
                page.setScaleY(scale);
            } else {
                float scale = (mViewWidth + (mPianYiWidth * -2)) * 1.0f / mViewWidth;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
        /**************************** Z轴逻辑 用来控制页面覆盖顺序 ****************************/
        if (position > 0 && position <= 3) {
            // Z falls with distance on both sides, so the page at 0 draws above its neighbours.
            page.setTranslationZ(-position);
        } else if (position <= 0 && position >= -3) {
            page.setTranslationZ(position);
        }
    }
}
