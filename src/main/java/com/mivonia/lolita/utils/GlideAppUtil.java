/*
 * Static helpers that start Glide image loads into an ImageView, choosing source, placeholder,
 * crop, rounding, blur and fade from the arguments, plus one helper that brightens a view with a
 * color filter. Strings beginning with "http" load as URLs, and other non-empty strings load as
 * local File paths. In loadImage and loadImg_Gif_File_RoundCorner a zero drawable id means no
 * placeholder or error image, while loadCircleCornerImg and the two CenterCropAnd helpers replace
 * zero with R.mipmap.default_img. Several loaders share the cross-fade built by
 * getGlideLoadingAnim. Each call only queues a request, and transformations run in the order they
 * are passed.
 */
package com.mivonia.lolita.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Px;

import cc.shinichi.library.tool.image.ImageUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.app.GlideRequests;
import com.mivonia.lolita.view.round.BorderRoundTransformation;
import com.mivonia.lolita.view.round.GlideRoundImage;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideAppUtil {

    public static void loadImage(Activity activity, String url, int errorImg, ImageView view) {
        if (!TextUtils.isEmpty(url)) {
            //加载网络图片
            if (url.startsWith("http")) {
                // With errorImg 0 no placeholder or error drawable is set; otherwise the same
                // resource shows while loading and after a failure.
                if (errorImg == 0)
                    GlideApp.with(activity).load(url).into(view);
                else
                    GlideApp.with(activity).load(url).placeholder(errorImg).error(errorImg).into(view);
            } else { //加载本地图片
                if (errorImg == 0)
                    GlideApp.with(activity).load(new File(url)).into(view);
                else
                    GlideApp.with(activity).load(new File(url)).placeholder(errorImg).error(errorImg).into(view);
            }
        } else {
            // A null or empty url skips Glide entirely and sets errorImg on the view directly.
            view.setImageResource(errorImg);
        }
    }

    /**
     * Same routing as the Activity overload, but the request follows whatever lifecycle Glide
     * derives from this Context.
     */
    public static void loadImage(Context context, String url, int errorImg, ImageView view) {
        if (!TextUtils.isEmpty(url)) {
            //加载网络图片
            if (url.startsWith("http")) {
                if (errorImg == 0)
                    GlideApp.with(context).load(url).into(view);
                else
                    GlideApp.with(context).load(url).placeholder(errorImg).error(errorImg).into(view);
            } else { //加载本地图片
                if (errorImg == 0)
                    GlideApp.with(context).load(new File(url)).into(view);
                else
                    GlideApp.with(context).load(new File(url)).placeholder(errorImg).error(errorImg).into(view);
            }
        } else {
            view.setImageResource(errorImg);
        }
    }

    public static void loadCenterCropImg(Context mContext, String url, ImageView view) {
        // Uses plain Glide rather than GlideApp; centerCrop scales the image to fill the view and
        // trims the overflow, with no placeholder.
        Glide.with(mContext).load(url).centerCrop().into(view);
    }

    /**
     * 加载圆角图
     *
     * @param mContext
     * @param url
     * @param view
     * @param radius   圆角大小
     */
    public static void loadRoundCornerImg(Context mContext, String url, ImageView view, int radius) {
        // CenterCrop runs before RoundedCorners here, so the corners are cut on the already
        // cropped bitmap and stay visible.
        GlideApp.with(mContext)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(view);
    }

    /**
     * Loads a drawable resource with the shared cross-fade; GlideRoundImage runs first and
     * CenterCrop then works on its output.
     */
    public static void loadImgResId(Context mContext, @DrawableRes int resId, ImageView view, int radius) {
        GlideApp.with(mContext)
                .load(resId)
                .transition(getGlideLoadingAnim())
                .transform(new GlideRoundImage(radius), new CenterCrop())
                .into(view);
    }

    /**
     * Chooses the source as loadImage does, and uses asGif for GIFs so the result is an animated
     * GifDrawable. Remote URLs are tested with isGifImageWithUrl and local paths with
     * isGifImageWithMime. Every branch applies the cross-fade, then GlideRoundImage(RoundCorner)
     * followed by CenterCrop.
     */
    public static void loadImg_Gif_File_RoundCorner(Context context, String url, ImageView view, int errorImg, int RoundCorner) {
        // One GlideRequests instance is shared by every branch below.
        GlideRequests glideRequests = GlideApp.with(context);
        if (!TextUtils.isEmpty(url)) {
            //加载网络图片
            if (url.startsWith("http")) {
                if (errorImg == 0) {
                    if (ImageUtil.isGifImageWithUrl(url)) {
                        glideRequests
                                .asGif()
                                .load(url)
                                .transition(getGlideLoadingAnim())
                                .transform(new GlideRoundImage(RoundCorner), new CenterCrop())
                                .into(view);
                    } else {
                        glideRequests.load(url)
                                .transition(getGlideLoadingAnim())
                                .transform(new GlideRoundImage(RoundCorner), new CenterCrop())
                                .into(view);
                    }
                } else {
                    // Nonzero errorImg is used both as the loading placeholder and as the failure
                    // image.
                    if (ImageUtil.isGifImageWithUrl(url)) {
                        glideRequests
                                .asGif()
                                .load(url)
                                .transition(getGlideLoadingAnim())
                                .transform(new GlideRoundImage(RoundCorner), new CenterCrop())
                                .placeholder(errorImg)
                                .error(errorImg)
                                .into(view);
                    } else {
                        glideRequests.load(url)
                                .transition(getGlideLoadingAnim())
                                .transform(new GlideRoundImage(RoundCorner), new CenterCrop())
                                .placeholder(errorImg)
                                .error(errorImg)
                                .into(view);
                    }
                }
            } else { //加载本地图片
                if (errorImg == 0) {
                    if (ImageUtil.isGifImageWithMime(url)) {
                        glideRequests
                                .asGif()
                                .load(new File(url))
                                .transition(getGlideLoadingAnim())
                                .transform(new GlideRoundImage(RoundCorner), new CenterCrop())
                                .into(view);
                    } else {
                        glideRequests.load(new File(url))
                                .transition(getGlideLoadingAnim())
                                .transform(new GlideRoundImage(RoundCorner), new CenterCrop())
                                .into(view);
                    }
                } else {
                    if (ImageUtil.isGifImageWithMime(url)) {
                        glideRequests
                                .asGif()
                                .load(new File(url))
                                .transition(getGlideLoadingAnim())
                                .transform(new GlideRoundImage(RoundCorner), new CenterCrop())
                                .placeholder(errorImg)
                                .error(errorImg)
                                .into(view);
                    } else {
                        glideRequests.load(new File(url))
                                .transition(getGlideLoadingAnim())
                                .transform(new GlideRoundImage(RoundCorner), new CenterCrop())
                                .placeholder(errorImg)
                                .error(errorImg)
                                .into(view);
                    }
                }
            }
        } else {
            // With no url, errorImg itself is loaded as a resource through the same fade and
            // transforms, so the fallback gets the same rounding as a real image.
            glideRequests
                    .load(errorImg)
                    .transition(getGlideLoadingAnim())
                    .transform(new GlideRoundImage(RoundCorner), new CenterCrop())
                    .into(view);
        }
    }

    /**
     * Loads with the cross-fade and a center crop, without any placeholder or error image.
     */
    public static void loadWithAnim(Context mContext, String imgUrl, ImageView iv) {
        GlideApp.with(mContext).load(imgUrl)
                .transition(getGlideLoadingAnim())
                .transform(new CenterCrop())
                .into(iv);
    }


    /***
     * 过渡动画
     *
     * @return
     */

    public static DrawableTransitionOptions getGlideLoadingAnim() {
        // Builds a fresh factory on each call with an 800 ms duration. setCrossFadeEnabled(true)
        // fades the previous drawable out while the new one fades in, instead of drawing the new
        // one over it.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(800)
                .setCrossFadeEnabled(true)
                .build();

        return DrawableTransitionOptions.with(factory);
    }


    /**
     * 加载圆形
     *
     * @param mContext
     * @param url
     * @param view
     * @param error
     */
    public static void loadCircleCornerImg(Context mContext, String url, ImageView view, int error) {
        // A zero id is replaced, so a placeholder always shows. No error drawable is set, so after
        // a failure Glide keeps showing the placeholder.
        if (error == 0) {
            error = R.mipmap.default_img;
        }
        // CircleCrop alone crops the bitmap to a circle.
        Glide.with(mContext).load(url).placeholder(error).transform(new CircleCrop()).into(view);
    }

    /**
     * 加载圆角
     *
     * @param mContext
     * @param url
     * @param view
     * @param radius
     * @param error
     */
    public static void loadCenterCropAndRoundCornerImg(Context mContext, String url, ImageView view, @Px int radius, int error) {
        // Zero is swapped for the default image, as in loadCircleCornerImg.
        if (error == 0) {
            error = R.mipmap.default_img;
        }
        // MultiTransformation runs CenterCrop and then RoundedCorners with radius in pixels, so
        // the corners are cut on the bitmap that already fills the view.
        GlideApp.with(mContext)
                .load(url)
                .placeholder(error)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(radius)))
                .into(view);
    }

    /**
     * 加载圆形
     *
     * @param mContext
     * @param url
     * @param view
     * @param error
     */
    public static void loadCenterCropAndCircleCornerImg(Context mContext, String url, ImageView view, int error) {
        if (error == 0) {
            error = R.mipmap.default_img;
        }
        // CenterCrop fills the view first, and CircleCrop then cuts a circle from that result.
        Glide.with(mContext).load(url).placeholder(error).transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(view);
    }

    /**
     * 加载边框颜色圆形
     *
     * @param mContext
     * @param url
     * @param view
     */
    public static void loadCenterCropWidthColorBorder(final Context mContext, String url, ImageView view,
                                                      int upBorder, int bottomBorder, int strokeColor, int losebg, int imgborder) {
        // The arguments after view go unchanged to BorderRoundTransformation, which runs after
        // CenterCrop.
        Glide.with(mContext).load(url).transform(new MultiTransformation(new CenterCrop(), new BorderRoundTransformation(mContext, upBorder, bottomBorder, strokeColor, losebg, imgborder))).into(view);
    }


    /**
     * 加载模糊圆形
     *
     * @param mContext
     * @param url
     * @param view
     */
    public static void loadBlurRoundImage(Context mContext, String url, ImageView view, @Px int radius, int errorImg, int blurValue) {
        // A zero radius skips RoundedCorners; any other radius adds it as the last step, after
        // blur and crop. dontAnimate drops the transition, so the blurred image appears at once.
        if (radius == 0) {
            GlideApp.with(mContext)
                    .load(url)
                    .dontAnimate()
                    .transform(new BlurTransformation(errorImg, blurValue), new CenterCrop())
                    .into(view);
        } else {
            GlideApp.with(mContext)
                    .load(url)
                    .dontAnimate()
                    .transform(new BlurTransformation(errorImg, blurValue), new CenterCrop(), new RoundedCorners(radius))
                    .into(view);
        }

    }

    /**
     * 加载本地位图/图片模糊
     *
     * @param mContext
     * @param bitmap
     * @param view
     */
    public static void loadBlurRoundImage(Context mContext, Bitmap bitmap, ImageView view) {
        // Blurs an in-memory Bitmap with fixed BlurTransformation arguments 50 and 1, then
        // center-crops it.
        GlideApp.with(mContext)
                .load(bitmap)
                .dontAnimate()
                .transform(new BlurTransformation(50, 1), new CenterCrop())
                .into(view);
    }

    /**
     * 加载模糊图
     *
     * @param mContext
     * @param url
     * @param blurValue radius
     */
    public static void loadBlurUrlImage(Context mContext, String url, ImageView view, int blurValue) {
        // blurValue is BlurTransformation's first argument, with the second fixed at 1; unlike the
        // other blur helpers, dontAnimate is not called here.
        GlideApp.with(mContext)
                .load(url)
                .transform(new BlurTransformation(blurValue, 1), new CenterCrop())
                .into(view);
    }

    /**
     * Adds brightness to the red, green and blue channels of each drawn pixel through the matrix's
     * offset column, and leaves alpha unchanged. For brightness 40, a pixel (100, 200, 240) draws
     * as (140, 240, 255), since results clamp at 255; a negative value darkens. The filter stays
     * on the view until replaced, and the image is not reloaded.
     */
    public static void changeLight(ImageView imageView,int brightness){
        ColorMatrix cMatrix = new ColorMatrix();
        cMatrix.set(new float[] { 1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
        imageView.setColorFilter(new ColorMatrixColorFilter(cMatrix));
    }

}
