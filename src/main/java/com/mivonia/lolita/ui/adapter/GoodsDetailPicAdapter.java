/*
 * Shows goods detail pictures by first downloading each one to a file with Glide, so the file's
 * type and pixel size can decide how it is displayed. GIFs play in a PhotoView. Other images go to
 * a SubsamplingScaleImageView whose scale settings depend on whether the image is long, wide or
 * small. The frame and both views share one fixed width, with a height taken from the bean's width
 * and height. The frame's tag holds the current download target, so a rebound row cancels its old
 * download and ignores stale results. Taps on either view report the picture URL to the click
 * listener.
 */
package com.mivonia.lolita.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.glide.FileTarget;
import cc.shinichi.library.tool.image.ImageUtil;
import cc.shinichi.library.tool.ui.PhoneUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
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
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.List;

public class GoodsDetailPicAdapter extends BaseQuickAdapter<SkirtDetailBeanNew.ListBean.GoodsPicList, BaseViewHolder> {
    int _talking_data_codeless_plugin_modified;

    /**
     * The display width for every picture: the screen width less 50dp.
     */
    private final int mPicWidth;
    /**
     * The fallback height when the bean gives no usable size.
     */
    private final int mScreenHeight;

    public GoodsDetailPicAdapter(@Nullable List<SkirtDetailBeanNew.ListBean.GoodsPicList> data) {
        super(R.layout.adapter_goods_detail_pic_layout, data);
        mPicWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50);
        mScreenHeight = ScreenUtils.getScreenHeight();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkirtDetailBeanNew.ListBean.GoodsPicList item) {
        FrameLayout fl_root = helper.getView(R.id.fl_root);
        PhotoView photoGifeView = helper.getView(R.id.photo_view);
        SubsamplingScaleImageView ssLongIv = helper.getView(R.id.ssiv);
        loadPic(item, photoGifeView, ssLongIv, fl_root);
        // Returning false leaves the long press unconsumed.
        photoGifeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        // Both views report the same URL, so a tap gives the same callback whichever view is
        // visible. With no listener set, a tap does nothing.
        photoGifeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickPicListener != null) {
                    onClickPicListener.onClickPic(item.getUrl());
                }
            }
        }));

        ssLongIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickPicListener != null) {
                    onClickPicListener.onClickPic(item.getUrl());
                }
            }
        }));

        ssLongIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

    }

    private void loadPic(SkirtDetailBeanNew.ListBean.GoodsPicList item, PhotoView photoGifeView, SubsamplingScaleImageView ssLongIv, FrameLayout fl_root) {
        // The file is downloaded first so its type and pixel size can be read from disk before
        // choosing a view.
        // A recycled holder still carries the target of its previous item; cancel that download.
        Object previousTarget = fl_root.getTag(R.id.fl_root);
        if (previousTarget instanceof FileTarget) {
            Glide.with(mContext).clear((FileTarget) previousTarget);
        }
        final FileTarget fileTarget = new FileTarget() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);

            }
        };
        // The tag is set before the request starts, so onResourceReady can check that this target
        // is still the one the frame expects.
        fl_root.setTag(R.id.fl_root, fileTarget);
        // downloadOnly yields the cached File rather than a decoded image, so the path can be
        // inspected before choosing a view.
        Glide.with(mContext).downloadOnly().load(item.getUrl()).addListener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // Returning true marks the failure as handled, so the FileTarget is not notified
                // and nothing updates the views.
                return true;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target,
                                           DataSource dataSource, boolean isFirstResource) {
                // A result for a target that is no longer on the tag belongs to an item this
                // holder was rebound away from. Dropping it keeps an old picture out of the reused
                // row.
                if (fl_root.getTag(R.id.fl_root) != fileTarget) {
                    return true;
                }
                loadSuccess(resource, ssLongIv, photoGifeView, fl_root, item);
                // Returning true stops Glide from also delivering the file to the FileTarget.
                return true;
            }
        }).into(fileTarget);
    }

    private void loadSuccess(File resource, SubsamplingScaleImageView ssLongIv, PhotoView photoGifeView, FrameLayout fl_root, SkirtDetailBeanNew.ListBean.GoodsPicList picList) {
        String absolutePath = resource.getAbsolutePath();
        // The views are sized first. Exactly one of the two is then made visible, chosen by the
        // type check on the downloaded file's path.
        initViewWidHei(fl_root, ssLongIv, photoGifeView, absolutePath, picList);
        if (ImageUtil.isGifImageWithMime(absolutePath)) {
            ssLongIv.setVisibility(View.GONE);
            photoGifeView.setVisibility(View.VISIBLE);
            loadGifImageSpec(absolutePath, photoGifeView);
        } else {
            ssLongIv.setVisibility(View.VISIBLE);
            photoGifeView.setVisibility(View.GONE);
            loadBigLongWidImageSpec(absolutePath, ssLongIv);
        }
    }

    private void initViewWidHei(FrameLayout fl_root, SubsamplingScaleImageView ssLongIv, PhotoView photoGifeView, String resource, SkirtDetailBeanNew.ListBean.GoodsPicList item) {

        int height = 0;
        // The bean's aspect ratio is scaled to mPicWidth. For example, width 800 and height 1200
        // with mPicWidth 980 gives 980 * 1200 / 800 = 1470. Multiplying by 1.0 first does the math
        // in double, avoiding int overflow and early truncation. A zero width skips the division.
        if (item.getWidth() != 0) {
            height = (int) (1.0 * mPicWidth * item.getHeight() / item.getWidth());
        }
        // A zero result, from a zero width or a zero height, falls back to the full screen height.
        if (height == 0) {
            height = mScreenHeight;
        }


        // The frame and both children get the same size, so whichever view is visible fills the
        // frame.
        ViewGroup.LayoutParams params = fl_root.getLayoutParams();
        params.width = mPicWidth;
        params.height = height;
        fl_root.setLayoutParams(params);


        ViewGroup.LayoutParams ssLongIvParams = ssLongIv.getLayoutParams();
        ssLongIvParams.width = mPicWidth;
        ssLongIvParams.height = height;
        ssLongIv.setLayoutParams(ssLongIvParams);

        ViewGroup.LayoutParams photoGifeViewParams = photoGifeView.getLayoutParams();
        photoGifeViewParams.width = mPicWidth;
        photoGifeViewParams.height = height;
        photoGifeView.setLayoutParams(photoGifeViewParams);
    }

    private void loadBigLongWidImageSpec(String absolutePath, SubsamplingScaleImageView ssLongIv) {
        // 长图与宽图，要设置显示的缩放级别
        initImageSpec(absolutePath, ssLongIv);
        // The rotation stored in the file's EXIF data is applied when the image is shown.
        ssLongIv.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        ImageSource imageCache = ImageSource.uri(Uri.fromFile(new File(absolutePath)));
        // BMP files get tiling disabled on the image source before it is set.
        if (ImageUtil.isBmpImageWithMime(absolutePath)) {
            imageCache.tilingDisabled();
        }
        ssLongIv.setImage(imageCache);
    }

    // 根据图片宽高设置缩放级别
    private void initImageSpec(String absolutePath, SubsamplingScaleImageView ssLongIv) {

        ImageUtil.isLongImage(mContext, absolutePath);
        // A long picture is anchored at its start, with scale limits taken from the library's
        // long-image helpers. Otherwise, wide, small and ordinary images each get their own
        // minimum scale type and limits.
        if (isLongPic(absolutePath)) {
            ssLongIv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
            ssLongIv.setMinScale(ImageUtil.getLongImageMinScale(mContext, absolutePath));
            ssLongIv.setMaxScale(ImageUtil.getLongImageMaxScale(mContext, absolutePath));
            ssLongIv.setDoubleTapZoomScale(ImageUtil.getLongImageMaxScale(mContext, absolutePath));
        } else {
            boolean isWidImage = ImageUtil.isWideImage(mContext, absolutePath);
            boolean isSmallImage = isSmallImage(mContext, absolutePath);
            if (isWidImage) {
                ssLongIv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                ssLongIv.setMinScale(ImagePreview.getInstance().getMinScale());
                ssLongIv.setMaxScale(ImagePreview.getInstance().getMaxScale());
                ssLongIv.setDoubleTapZoomScale(ImageUtil.getWideImageDoubleScale(mContext, absolutePath));
            } else if (isSmallImage) {
                ssLongIv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                // A small image's minimum scale stretches it to the display width, and its maximum
                // is double that.
                ssLongIv.setMinScale(getSmallImageMinScale(mContext, absolutePath));
                ssLongIv.setMaxScale(getSmallImageMinScale(mContext, absolutePath) * 2);
                ssLongIv.setDoubleTapZoomScale(ImageUtil.getSmallImageMaxScale(mContext, absolutePath));
            } else {
                ssLongIv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                ssLongIv.setMinScale(ImagePreview.getInstance().getMinScale());
                ssLongIv.setMaxScale(ImagePreview.getInstance().getMaxScale());
                ssLongIv.setDoubleTapZoomScale(ImagePreview.getInstance().getMediumScale());
            }
        }
        // This replaces whatever double-tap scale the branches above chose, and zoom is then
        // turned off. So only the minimum scale type and the scale limits set above shape the
        // shown picture.
        ssLongIv.setDoubleTapZoomScale(1f);
        ssLongIv.setZoomEnabled(false);

    }


    // 小图铺满显示宽度时的缩放比例
    public float getSmallImageMinScale(Context context, String path) {
        int[] wh = ImageUtil.getWidthHeight(path);
        float imgWidth = wh[0];
        float phoneWid = PhoneUtil.getPhoneWid(context.getApplicationContext());
        // The result is the factor that stretches the image to mPicWidth. A 400px-wide image with
        // mPicWidth 980 gives 980 / 400 = 2.45.
        return mPicWidth / imgWidth;
    }

    private boolean isSmallImage(Context context, String path) {
        int[] wh = ImageUtil.getWidthHeight(path);
        float imgWidth = wh[0];
        // "Small" means narrower than mPicWidth, the width the picture is shown at.
        return imgWidth < mPicWidth;
    }


    private void loadImageSpec(String absolutePath, PhotoView photoGifeView) {
        GlideAppUtil.loadImage(mContext, absolutePath, 0, photoGifeView);
    }

    /**
     * "Long" means taller than three times its width. For example, 500x1600 is long (1600 > 1500),
     * while 500x1400 is not.
     */
    private boolean isLongPic(String absolutePath) {
        int[] wh = ImageUtil.getWidthHeight(absolutePath);
        int wid = wh[0];
        int hei = wh[1];
        int maxWidSpec = wid * 3;
        return hei > maxWidSpec;

    }

    private void loadGifImageSpec(String absolutePath, PhotoView photoGifeView) {
        // The GIF is loaded from the local file path, so no second network fetch is needed.
        Glide.with(mContext).asGif().load(absolutePath).into(photoGifeView);
    }


    public interface OnClickPicListener {
        void onClickPic(String url);
    }

    /**
     * Set from outside and checked for null on each tap.
     */
    private OnClickPicListener onClickPicListener;

    public void setOnClickPicListener(OnClickPicListener onClickPicListener) {
        this.onClickPicListener = onClickPicListener;
    }

    private OnLongClickListener onLongClickListener;

    public void setOnLongClickSavePicListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener {
        void onLongClickSavePic(String url);
    }
}
