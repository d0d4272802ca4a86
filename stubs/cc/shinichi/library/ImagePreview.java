/* Stand-in for BigImageViewPager (not served here): only the members this app calls. */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

/**
 * Image preview: start() shows the images full screen (swipe between them, tap to close), from the
 * given index. Also the zoom presets for big images.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private List<ImageInfo> images = new ArrayList<>();
    private int index;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public float getMinScale() {
        return 1f;
    }

    public float getMediumScale() {
        return 3f;
    }

    public float getMaxScale() {
        return 5f;
    }

    /** An Activity context: the preview is a dialog over it. */
    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImage(String url) {
        List<String> one = new ArrayList<>();
        one.add(url);
        return setImageList(one);
    }

    public ImagePreview setImageList(List<String> urls) {
        List<ImageInfo> list = new ArrayList<>();
        for (String url : urls) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(url);
            list.add(info);
        }
        return setImageInfoList(list);
    }

    public ImagePreview setImageInfoList(List<ImageInfo> list) {
        images = new ArrayList<>(list);
        return this;
    }

    /**
     * Shows a full-screen Dialog of plain ImageViews loaded by Glide, with no zoom or save button.
     * The library's start() instead opens its own preview Activity with zoomable views, and it
     * rejects a missing context or an empty image list, which this stub does not check.
     */
    public void start() {
        final Context ctx = context;
        final List<ImageInfo> shown = images;
        Dialog dialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(ctx);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView v = new ImageView(ctx);
                v.setOnClickListener(x -> dialog.dismiss());
                ImageInfo info = shown.get(position);
                RequestBuilder<Drawable> thumb = info.getThumbnailUrl() == null ? null : Glide.with(ctx).load(info.getThumbnailUrl());
                Glide.with(ctx).load(info.getOriginUrl()).thumbnail(thumb).into(v);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
                container.removeView((View) o);
            }
        });
        pager.setCurrentItem(index);
        dialog.setContentView(pager);
        dialog.show();
    }
}
