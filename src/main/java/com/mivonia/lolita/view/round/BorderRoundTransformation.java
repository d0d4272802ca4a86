/*
 * Glide bitmap transformation that clips the image to a rounded rectangle and can stroke a border
 * along the same outline. Corner radius, margin and border width are converted from dp to pixels
 * once, in the constructor. transform fills the outline with the source through a shader, then
 * strokes it with the border paint; outline decides which corners get the radius. A single key
 * string built from the pixel values drives equals, hashCode and the disk-cache digest, so two
 * instances with equal settings share cached results.
 */
package com.mivonia.lolita.view.round;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the chosen corners of the bitmap and strokes a border along
 * the same outline. Sizes are in dp; corners is a mask of CORNER_* (15 rounds all four).
 */
public class BorderRoundTransformation extends BitmapTransformation {
    /**
     * Prefix of the cache key, so this transformation's keys never match those of another
     * transformation with the same numbers.
     */
    private static final String ID = "com.mivonia.lolita.view.round.BorderRoundTransformation";

    /**
     * Bit flags for the corners mask; they can be ORed, e.g. 3 rounds only the two top corners.
     */
    private static final int CORNER_TOP_LEFT     = 1;
    private static final int CORNER_TOP_RIGHT    = 2;
    private static final int CORNER_BOTTOM_RIGHT = 4;
    private static final int CORNER_BOTTOM_LEFT  = 8;

    /**
     * Radius, margin and border width are already in pixels (dp times screen density).
     */
    private final float mRadius;
    private final float mMargin;
    private final float mBorderWidth;
    private final int   mBorderColor;
    private final int   mCorners;

    /**
     * Dimensions are in dp; with density 2, radius 8 gives 16 px and borderWidth 2 gives 4 px.
     */
    public BorderRoundTransformation(Context context, int radius, int margin, int borderWidth, int borderColor, int corners) {
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = radius * density;
        mMargin = margin * density;
        mBorderWidth = borderWidth * density;
        mBorderColor = borderColor;
        mCorners = corners;
    }

    /**
     * The result keeps the source's width and height.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        // 边框画在图片边缘内侧，先按半个线宽收进去
        float inset = mMargin + mBorderWidth / 2;
        // A stroke is centred on its path, so the outline is inset by half the border width to
        // keep the whole stroke inside the bitmap. Example: 4 px border, no margin, 100x100 image
        // gives rect (2,2,98,98) and radius max(0, 16-2) = 14.
        Path path = outline(new RectF(inset, inset, w - inset, h - inset), Math.max(0, mRadius - mBorderWidth / 2));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With the shader at the bitmap origin, each pixel inside the path keeps its own
        // coordinates from the source.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawPath(path, paint);
        // The border is drawn after the fill so the stroke covers the image's edge; a zero width
        // draws no border.
        if (mBorderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(mBorderWidth);
            border.setColor(mBorderColor);
            canvas.drawPath(path, border);
        }
        return result;
    }

    /**
     * Maps each bit of mCorners to radius r or 0. The array holds x/y radius pairs clockwise from
     * top-left, so mask 3 gives {r,r,r,r,0,0,0,0}.
     */
    private Path outline(RectF rect, float r) {
        float tl = (mCorners & CORNER_TOP_LEFT) != 0 ? r : 0;
        float tr = (mCorners & CORNER_TOP_RIGHT) != 0 ? r : 0;
        float br = (mCorners & CORNER_BOTTOM_RIGHT) != 0 ? r : 0;
        float bl = (mCorners & CORNER_BOTTOM_LEFT) != 0 ? r : 0;
        Path path = new Path();
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    /**
     * Holds every setting that changes the output, so equals, hashCode and updateDiskCacheKey all
     * stay consistent.
     */
    private String key() {
        return ID + mRadius + "," + mMargin + "," + mBorderWidth + "," + mBorderColor + "," + mCorners;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderRoundTransformation && ((BorderRoundTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds the same key into Glide's disk-cache digest, so changing any setting yields a
        // separate cache entry.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
