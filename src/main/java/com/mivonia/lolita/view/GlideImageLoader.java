/*
 * Supplies the Banner carousel with 4dp rounded image views and loads each page's image through
 * GlideAppUtil. The banner creates views with createImageView and fills them with displayImage.
 * displayImage first uses isDestroy to drop the load when the hosting Activity is gone or closing.
 */
package com.mivonia.lolita.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.youth.banner.loader.ImageLoader;

/**
 * 描述 Banner轮播图片加载
 */
public class GlideImageLoader extends ImageLoader {

    /**
     * 加载图片
     *
     * @param context 上下文.
     * @param path    图像 .
     * @param imageView 图像容器
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast requires the banner to be built with an Activity context; any other Context
        // type throws ClassCastException here.
        Activity activity =(Activity)context;
        if (isDestroy(activity)){
            return;
        }
        // String.valueOf accepts any path object, so a null path reaches the loader as the text
        // "null".
        GlideAppUtil.loadImage(context,String.valueOf(path),R.mipmap.default_img,imageView);
    }


    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView roundedImageView = new RoundedImageView(context);
        roundedImageView.setCornerRadius(SizeUtils.dp2px(4));
        return roundedImageView;
    }


    public boolean isDestroy(Activity activity) {
        // isDestroyed only exists from API 17, so older devices are judged by null and isFinishing
        // alone.
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }


}
