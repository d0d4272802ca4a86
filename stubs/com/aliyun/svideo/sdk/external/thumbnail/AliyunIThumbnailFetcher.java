/* Stand-in for the Aliyun short-video SDK (not served here): only the members this app calls. */
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public interface AliyunIThumbnailFetcher {
    enum CropMode { Mediate }

    interface OnThumbnailCompletion {
        void onThumbnailReady(Bitmap frame, long time);

        void onError(int errorCode);
    }

    void addVideoSource(String path);

    long getTotalDuration();

    void setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize);

    void requestThumbnailImage(long[] timesMs, OnThumbnailCompletion callback);

    void release();
}
