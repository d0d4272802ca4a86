/*
 * Shows a horizontal row of 24dp round avatars, one per URL. Each avatar after the first overlaps
 * its left neighbour by 8dp.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

/**
 * Row of round member avatars, each overlapping the previous one.
 */
public class SDAvatarListLayout extends LinearLayout {

    private final int mAvatarSize = SizeUtils.dp2px(24);
    /** 相邻头像重叠的宽度 */
    private final int mOverlap = SizeUtils.dp2px(8);

    public SDAvatarListLayout(Context context) {
        this(context, null);
    }

    public SDAvatarListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDAvatarListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * @param avatars 头像地址
     */
    public void setAvatarListListener(List<String> avatars) {
        // Previous avatars are always cleared. A null list leaves the row empty.
        removeAllViews();
        if (avatars == null) {
            return;
        }
        for (int i = 0; i < avatars.size(); i++) {
            CircleImageView avatar = new CircleImageView(getContext());
            LayoutParams params = new LayoutParams(mAvatarSize, mAvatarSize);
            // A negative left margin pulls each avatar over its neighbour. LinearLayout draws
            // children in order, so later avatars appear on top.
            params.leftMargin = i == 0 ? 0 : -mOverlap;
            addView(avatar, params);
            // R.mipmap.default_head is passed along with each URL.
            GlideAppUtil.loadImage(getContext(), avatars.get(i), R.mipmap.default_head, avatar);
        }
    }
}
