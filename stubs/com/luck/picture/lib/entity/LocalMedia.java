/* Stand-in for PictureSelector 2.x (not served here): only the members this app calls. */
package com.luck.picture.lib.entity;

import android.graphics.BitmapFactory;

import java.io.Serializable;

/** One picked file. Width and height are read from the image file's header. */
public class LocalMedia implements Serializable {
    private final String path;
    private final String mimeType;
    private final int width;
    private final int height;
    private String cutPath;

    /** @param mimeType e.g. "image/jpeg" or "video/mp4" */
    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        if (mimeType != null && mimeType.startsWith("image")) BitmapFactory.decodeFile(path, o);
        width = Math.max(o.outWidth, 0);
        height = Math.max(o.outHeight, 0);
    }

    public String getPath() {
        return path;
    }

    /** The stand-in works on plain files, so the Android Q sandbox copy is the file itself. */
    public String getAndroidQToPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /** The stand-in does not compress: always false, so callers use getPath(). */
    public boolean isCompressed() {
        return false;
    }

    /** No compressed copy exists (see isCompressed). */
    public String getCompressPath() {
        return null;
    }
}
