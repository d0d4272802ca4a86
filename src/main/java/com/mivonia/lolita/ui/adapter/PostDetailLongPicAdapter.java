/*
 * Shows each image of a post at full screen width in a list. Each image is shown either in a
 * PhotoView for GIFs or in a tiled SubsamplingScaleImageView for static pictures. convert hands
 * the item to loadPic, which downloads the file through Glide. On success, loadSuccess sizes the
 * row from the file's pixel size, picks the view by MIME type and configures it. Taps and long
 * presses on either view pass the item's path to the listeners set from outside, and both
 * listeners may be null.
 */
package com.mivonia.lolita.ui.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.glide.FileTarget;
import cc.shinichi.library.tool.image.ImageUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.List;

public class PostDetailLongPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The screen width and height are read once at construction and are final, so later size
     * changes are not seen.
     */
    private final int mScreenWidth;
    private final int mScreenHeight;

    /**
     * Both listeners stay null until their setters are called, and every handler checks for null
     * before calling them.
     */
    private OnLongClickListener onLongClickListener;
    private OnClickPicListener onClickPicListener;

    public interface OnLongClickListener {
        void onLongClickSavePic(String path);
    }

    public interface OnClickPicListener {
        void onClickPic(String path);
    }

    public PostDetailLongPicAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_long_pic_layout, data);
        mScreenWidth = ScreenUtils.getScreenWidth();
        mScreenHeight = ScreenUtils.getScreenHeight();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        FrameLayout rootLayout = helper.getView(R.id.fl_root);
        PhotoView photoView = helper.getView(R.id.photo_view);
        SubsamplingScaleImageView longPicView = helper.getView(R.id.ssiv);

        // The image load is started before the listeners are attached. Both views get the same
        // handlers, because only one of them is visible once the load finishes.
        loadPic(item, photoView, longPicView, rootLayout);

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClickSavePic(item);
                }
                // Returning false leaves the long press unhandled, so Android may still deliver a
                // click on the same view when the finger lifts.
                return false;
            }
        });

        photoView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickPicListener != null) {
                    onClickPicListener.onClickPic(item);
                }
            }
        }));
        longPicView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickPicListener != null) {
                    onClickPicListener.onClickPic(item);
                }
            }
        }));

        longPicView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClickSavePic(item);
                }
                return false;
            }
        });
    }

    /**
     * 加载图片
     */
    private void loadPic(String path, PhotoView photoView, SubsamplingScaleImageView longPicView, FrameLayout rootLayout) {
        // Remember which item these views are bound to, so a late result for an earlier item is ignored.
        rootLayout.setTag(R.id.fl_root, path);
        // downloadOnly fetches the image as a file on disk rather than a decoded bitmap, because
        // the large-image view and the MIME checks below both read the file.
        Glide.with(mContext)
                .downloadOnly()
                .load(path)
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        if (TextUtils.equals(path, (String) rootLayout.getTag(R.id.fl_root))) {
                            loadSuccess(resource, longPicView, photoView, rootLayout);
                        }
                        // Returning true tells Glide the listener has handled the result, so the
                        // FileTarget is not given the file and all display work happens here.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Failure is also marked as handled and changes nothing, so the row's
                        // views keep whatever they last showed.
                        return true;
                    }
                }).into(new FileTarget() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }
        });
    }

    private void loadSuccess(File resource, SubsamplingScaleImageView longPicView, PhotoView photoView, FrameLayout rootLayout) {
        // The downloaded file's local path; every step below reads this file rather than the
        // item's URL.
        String originUrl = resource.getAbsolutePath();
        // 初始化原图尺寸
        initViewWidHei(rootLayout, originUrl);
        // The type is read from the file through ImageUtil, so a GIF is detected whatever its URL
        // looks like.
        if (ImageUtil.isGifImageWithMime(originUrl)) {
            // gif
            longPicView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            loadGifImageSpec(originUrl, photoView);
        } else {
            // 静态图
            longPicView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            loadBigLongWidImageSpec(originUrl, longPicView);
        }
    }

    /**
     * 初始化原图尺寸
     */
    private void initViewWidHei(FrameLayout rootLayout, String originUrl) {
        int[] widthHeight = ImageUtil.getWidthHeight(originUrl);
        int originWidth = widthHeight[0];
        int originHeight = widthHeight[1];

        // The row height keeps the image's aspect ratio at screen width: on a 1080-px screen, an
        // 800x2400 image gives 1080*2400/800 = 3240. If the width reads as 0, or the height comes
        // out as 0, the row falls back to one screen height.
        int finalHeight = (originWidth == 0) ? 0 : (int) (mScreenWidth * 1.0 * originHeight / originWidth);
        if (finalHeight == 0) {
            finalHeight = mScreenHeight;
        }

        // 动态设置image的尺寸
        ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
        // The row always spans the full screen width, matching the width used in the height
        // calculation above.
        lp.width = mScreenWidth;
        lp.height = finalHeight;
        rootLayout.setLayoutParams(lp);
    }

    /**
     * 加载大长条
     */
    private void loadBigLongWidImageSpec(String originUrl, SubsamplingScaleImageView longPicView) {
        initImageSpec(originUrl, longPicView);
        // Rotation is taken from the file's EXIF data, so photos saved sideways display upright.
        longPicView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        ImageSource uri2 = ImageSource.uri(Uri.fromFile(new File(originUrl)));
        // bmp 禁用切块加载图片。
        if (ImageUtil.isBmpImageWithMime(originUrl)) {
            uri2.tilingDisabled();
        }
        // The image is set last, after the scale limits, so it opens with the scale settings
        // chosen in initImageSpec.
        longPicView.setImage(uri2);
    }

    /**
     * 按图片类型设置缩放模式和双击缩放大小
     */
    private void initImageSpec(String originUrl, SubsamplingScaleImageView longPicView) {
        // 设置适配模式和双击缩放大小
        ImageUtil.isLongImage(mContext, originUrl);
        // Long images get top alignment and their own min and max scales. Wide, small and regular
        // images are told apart with ImageUtil checks, and only wide and small images get computed
        // scales.
        if (isLongPic(originUrl)) {
            // SCALE_TYPE_START shows the image from its top edge rather than centring it, so a
            // tall strip opens at its beginning.
            longPicView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
            longPicView.setMinScale(ImageUtil.getLongImageMinScale(mContext, originUrl));
            longPicView.setMaxScale(ImageUtil.getLongImageMaxScale(mContext, originUrl));
            longPicView.setDoubleTapZoomScale(ImageUtil.getLongImageMaxScale(mContext, originUrl));
        } else {
            boolean wideImage = ImageUtil.isWideImage(mContext, originUrl);
            boolean smallImage = ImageUtil.isSmallImage(mContext, originUrl);
            if (wideImage) {
                // 适配后的宽图
                longPicView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                // The wide and regular cases both take their min and max scale from the
                // ImagePreview singleton's settings.
                longPicView.setMinScale(ImagePreview.getInstance().getMinScale());
                longPicView.setMaxScale(ImagePreview.getInstance().getMaxScale());
                longPicView.setDoubleTapZoomScale(ImageUtil.getWideImageDoubleScale(mContext, originUrl));
            } else if (smallImage) {
                // 小图
                longPicView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                longPicView.setMinScale(ImageUtil.getSmallImageMinScale(mContext, originUrl));
                longPicView.setMaxScale(ImageUtil.getSmallImageMaxScale(mContext, originUrl));
                longPicView.setDoubleTapZoomScale(ImageUtil.getSmallImageMaxScale(mContext, originUrl));
            } else {
                // 常规图
                longPicView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                longPicView.setMinScale(ImagePreview.getInstance().getMinScale());
                longPicView.setMaxScale(ImagePreview.getInstance().getMaxScale());
                longPicView.setDoubleTapZoomScale(ImagePreview.getInstance().getMediumScale());
            }
        }
        longPicView.setDoubleTapZoomScale(1);
    }

    /**
     * 显示正常图片
     */
    private void loadImageSpec(String path, PhotoView photoView) {
        GlideAppUtil.loadImage(mContext, path, 0, photoView);
    }

    /**
     * 判断是否为长图
     *
     * @param originUrl 图片路径
     * @return true 长图
     */
    private boolean isLongPic(String originUrl) {
        // The pixel size is read from the file again rather than passed in from initViewWidHei.
        int[] widthHeight = ImageUtil.getWidthHeight(originUrl);
        int originWidth = widthHeight[0];
        int originHeight = widthHeight[1];
        // An image counts as long only when its height is more than three times its width:
        // 800x2500 is long (2500 > 2400), but 800x2400 is not.
        return originHeight > originWidth * 3;
    }

    /**
     * 加载gif图片
     */
    private void loadGifImageSpec(String path, PhotoView photoView) {
        // The GIF is loaded from the downloaded local file into the PhotoView, so it animates
        // there while the other view stays hidden.
        Glide.with(mContext).asGif().load(path)
                .into(photoView);
    }

    /**
     * 设置长按保存图片监听
     */
    public void setOnLongClickSavePicListener(OnLongClickListener onLongClickListener) {
        // Long presses on either view report the item's path to this listener.
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * 设置图片点击监听
     */
    public void setOnClickPicListener(OnClickPicListener onClickPicListener) {
        // Taps on either view report the item's path to this listener.
        this.onClickPicListener = onClickPicListener;
    }

}
