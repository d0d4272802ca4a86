/*
 * Video player for the top of the post detail page. It adds no behaviour to JzvdStd beyond its
 * constructors.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 描述: 帖子详情页顶部的视频播放器
 */
public class JzvdStdDetail extends JzvdStd {

    public JzvdStdDetail(Context context) {
        super(context);
    }

    public JzvdStdDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JzvdStdDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}
