/* Stand-in for the Aliyun short-video SDK (not served here): only the members this app calls.
 * The fetcher reads frames with android.media.MediaMetadataRetriever, unscaled and on the calling thread;
 * a frame it cannot read is reported with onError(-1). */
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public class AliyunThumbnailFetcherFactory {
    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new AliyunIThumbnailFetcher() {
            private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            private boolean ready;

            @Override
            public void addVideoSource(String path) {
                try {
                    retriever.setDataSource(path);
                    ready = true;
                } catch (RuntimeException e) {
                    ready = false;
                }
            }

            @Override
            public long getTotalDuration() {
                String d = ready ? retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) : null;
                try {
                    return d != null ? Long.parseLong(d) : 0;
                } catch (NumberFormatException e) {
                    return 0;
                }
            }

            // Ignored here, so frames keep the video's own size and nothing is cached. The SDK's
            // fetcher uses these values for thumbnail size, cropping and cache.
            @Override
            public void setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {}

            @Override
            public void requestThumbnailImage(long[] timesMs, OnThumbnailCompletion callback) {
                for (long t : timesMs) {
                    Bitmap frame = null;
                    try {
                        if (ready) frame = retriever.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    } catch (RuntimeException ignored) {
                    }
                    if (frame != null) callback.onThumbnailReady(frame, t);
                    else callback.onError(-1);
                }
            }

            @Override
            public void release() {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        };
    }
}
