/* Stand-in for PictureSelector 2.x (not served here): only the members this app calls. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's options. The stand-in applies the ones that decide the result (media type, single or
 * multiple, limits, preselection, crop to the aspect ratio); the others only concern the gallery
 * screen, thumbnails or compression, which the stand-in does not have.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int maxVideoSelectNum = 1;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean enableCrop;
    private int aspectX;
    private int aspectY;
    private List<LocalMedia> selection;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel loadCacheResourcesCallback(CacheResourcesEngine engine) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int n) {
        maxSelectNum = n;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int n) {
        maxVideoSelectNum = n;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> list) {
        selection = list;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean b) {
        enableCrop = b;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public PictureSelectionModel previewImage(boolean b) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean b) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean b) {
        return this;
    }

    public PictureSelectionModel isGif(boolean b) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean b) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean b) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float f) {
        return this;
    }

    public PictureSelectionModel compress(boolean b) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel compressQuality(int q) {
        return this;
    }

    public PictureSelectionModel fileQualityMaxSize(int size) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int s) {
        return this;
    }

    public PictureSelectionModel videoMinSecond(int s) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean b) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean b) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean b) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean b) {
        return this;
    }

    /** Takes the pending picks and delivers them, once the current event is done, to onActivityResult. */
    public void forResult(int requestCode) {
        ArrayList<LocalMedia> picks = new ArrayList<>();
        int max = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        if (selectionMode != PictureConfig.SINGLE && selection != null) picks.addAll(selection);
        int videos = 0;
        for (LocalMedia m : picks) if (isVideo(m)) videos++;
        // Picks come from the static pendingResult list rather than from a gallery screen the user
        // browses, as in PictureSelector, and picks beyond the limit or of a type not allowed are
        // dropped silently, where the real picker refuses them while the user is choosing.
        for (LocalMedia m : PictureSelector.pendingResult) {
            boolean video = isVideo(m);
            if (picks.size() >= max || (video && (mimeType == PictureMimeType.ofImage() || videos >= maxVideoSelectNum))) continue;
            if (video) videos++;
            // The crop is made at once, centred on the aspect ratio, with no UCrop screen on which
            // PictureSelector lets the user move and scale the frame. freeStyleCropEnabled,
            // rotateEnabled, showCropFrame and showCropGrid therefore change nothing.
            if (enableCrop && !video) crop(m);
            picks.add(m);
        }
        PictureSelector.pendingResult.clear();
        Intent data = picks.isEmpty() ? null : new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picks);
        int code = data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        // PictureSelector starts its own activity with startActivityForResult, and the framework
        // returns the result. Here the result is posted to the main looper and onActivityResult is
        // called directly.
        new Handler(Looper.getMainLooper()).post(() -> deliver(requestCode, code, data));
    }

    private static boolean isVideo(LocalMedia m) {
        return m.getMimeType() != null && m.getMimeType().startsWith("video");
    }

    private void deliver(int requestCode, int code, Intent data) {
        if (selector.fragment != null) {
            selector.fragment.onActivityResult(requestCode, code, data);
            return;
        }
        try { // onActivityResult is protected; this stands in for the framework delivering the result
            java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(selector.activity, requestCode, code, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Cuts the largest centred part of the given aspect ratio (the whole image without one) into a cache file. */
    private void crop(LocalMedia m) {
        Bitmap src = BitmapFactory.decodeFile(m.getPath());
        if (src == null) return;
        int w = src.getWidth(), h = src.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if (w * aspectY > h * aspectX) w = h * aspectX / aspectY;
            else h = w * aspectY / aspectX;
        }
        Bitmap out = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        File file = new File(selector.activity.getCacheDir(), "crop_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            m.setCutPath(file.getAbsolutePath());
        } catch (java.io.IOException ignored) {
            // no cut file: getCutPath() stays null
        }
    }
}
