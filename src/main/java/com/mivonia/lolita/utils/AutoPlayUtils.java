/*
 * Drives auto-play for video lists through one shared static, positionInList, which both methods
 * read and write. onScrollPlayVideo starts the first fully visible player among the visible
 * children and records its adapter position. onScrollReleaseAllVideos releases playback once that
 * position nears an edge and its player has scrolled mostly out of view.
 */
package com.mivonia.lolita.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

/**
 * 列表视频自动播放：滚动停止时播放第一个完整可见的视频，滚动中视频移出屏幕时释放
 */
public class AutoPlayUtils {

    /**
     * 正在播放的视频在列表中的位置，-1 为没有
     */
    public static int positionInList = -1;

    public static void onScrollPlayVideo(RecyclerView recyclerView, int jzvdId, int firstVisiblePosition, int lastVisiblePosition) {
        // Child index i maps to adapter position firstVisiblePosition + i; with positions 3 to 6
        // visible, children 0 to 3 are checked.
        for (int i = 0; i <= lastVisiblePosition - firstVisiblePosition; i++) {
            View child = recyclerView.getChildAt(i);
            View view = child == null ? null : child.findViewById(jzvdId);
            if (view instanceof Jzvd && getViewVisiblePercent(view) == 1f) {
                Jzvd player = (Jzvd) view;
                // Playback is started by clicking the player's own start button, and only when the
                // player is not already playing.
                if (positionInList != i + firstVisiblePosition || player.state != Jzvd.STATE_PLAYING) {
                    if (player.state != Jzvd.STATE_PLAYING) {
                        player.startButton.performClick();
                    }
                    positionInList = i + firstVisiblePosition;
                }
                return;
            }
        }
    }

    /**
     * @param percent 正在播放的视频可见比例小于它时释放
     */
    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float percent) {
        if (Jzvd.CURRENT_JZVD == null || positionInList < 0) return;
        // With a visible range of 10 to 20, only positions up to 10 or from 19 on are tested for
        // release.
        if (positionInList <= firstVisiblePosition || positionInList >= lastVisiblePosition - 1) {
            if (getViewVisiblePercent(Jzvd.CURRENT_JZVD) < percent) {
                Jzvd.releaseAllVideos();
                positionInList = -1;
            }
        }
    }

    private static float getViewVisiblePercent(View view) {
        if (view.getHeight() == 0) return 0;
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) return 0;
        return rect.height() / (float) view.getHeight();
    }
}
