/* Stand-in for BigImageViewPager (not served here): only the members this app calls. */
package cc.shinichi.library.tool.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Facts about a local image file (format from its first bytes, size from its header) and zoom scales
 * for showing it across the screen width: a long image is over 3 times as tall as wide, a wide image
 * over twice as wide as tall, a small image narrower than the screen.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    /** {width, height}; {0, 0} when the file is not a readable image. */
    public static int[] getWidthHeight(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return new int[]{Math.max(o.outWidth, 0), Math.max(o.outHeight, 0)};
    }

    public static boolean isGifImageWithMime(String path) {
        return startsWith(path, "GIF8");
    }

    public static boolean isBmpImageWithMime(String path) {
        return startsWith(path, "BM");
    }

    /** By the URL's file suffix. */
    public static boolean isGifImageWithUrl(String url) {
        return url != null && url.split("[?#]")[0].toLowerCase().endsWith(".gif");
    }

    public static boolean isLongImage(Context context, String path) {
        int[] wh = getWidthHeight(path);
        return wh[1] > wh[0] * 3;
    }

    public static boolean isWideImage(Context context, String path) {
        int[] wh = getWidthHeight(path);
        return wh[0] > wh[1] * 2;
    }

    public static boolean isSmallImage(Context context, String path) {
        return getWidthHeight(path)[0] < screen(context).widthPixels;
    }

    /** Fits the image's width to the screen. */
    public static float getLongImageMinScale(Context context, String path) {
        return fitWidth(context, path);
    }

    public static float getLongImageMaxScale(Context context, String path) {
        return fitWidth(context, path) * 2;
    }

    /** Fits the image's height to the screen. */
    public static float getWideImageDoubleScale(Context context, String path) {
        int h = getWidthHeight(path)[1];
        return h > 0 ? (float) screen(context).heightPixels / h : 1f;
    }

    public static float getSmallImageMinScale(Context context, String path) {
        return fitWidth(context, path);
    }

    public static float getSmallImageMaxScale(Context context, String path) {
        return fitWidth(context, path) * 2;
    }

    private static float fitWidth(Context context, String path) {
        int w = getWidthHeight(path)[0];
        return w > 0 ? (float) screen(context).widthPixels / w : 1f;
    }

    private static DisplayMetrics screen(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    private static boolean startsWith(String path, String magic) {
        byte[] head = new byte[magic.length()];
        try (InputStream in = new FileInputStream(path)) {
            return in.read(head) == head.length && new String(head, "ISO-8859-1").equals(magic);
        } catch (IOException | NullPointerException e) {
            return false;
        }
    }
}
