/*
 * Binds each search result's first content entry into a card with an image, avatar, like icon,
 * title, like count, nickname and auth badge. The image is sized inside a post() callback so the
 * view's measured width is available, and it is shown only when the first resource reports a
 * nonzero width and height. The text fields are filled only when the content list is non-empty,
 * and showUserName controls whether the nickname appears. When a row is recycled, its pending
 * Glide load for the main image is cleared.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.DetailsBean;
import com.mivonia.lolita.mode.bean.SearchPostBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.UserUtil;

import java.util.List;

/**
 * 商品搜索单品图片适配器
 */


public class SingleProductReturnPicAdapter extends BaseQuickAdapter<SearchPostBean, BaseViewHolder> {
    /**
     * Defaults to true; when false the name view is set to an empty string rather than hidden.
     */
    private boolean showUserName = true;

    public SingleProductReturnPicAdapter(@Nullable List<SearchPostBean> data) {
        super(R.layout.adapter_search_community_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchPostBean item) {
        ImageView rivItemImg = helper.getView(R.id.iv);
        // getWidth() returns 0 until the view has been laid out, so the sizing work is deferred to
        // run after layout.
        rivItemImg.post(new Runnable() {
            @Override
            public void run() {
                int size = rivItemImg.getWidth();
                ViewGroup.LayoutParams params = rivItemImg.getLayoutParams();
                // A null or empty content list is treated as having no image.
                if (item.getContent() != null && !item.getContent().isEmpty() && item.getContent().get(0).getResources() != null && !item.getContent().get(0).getResources().isEmpty()) {
                    //有高宽 显示图片
                    int height = item.getContent().get(0).getResources().get(0).getHeight();
                    int width = item.getContent().get(0).getResources().get(0).getWidth();
                    if (width != 0 && height != 0) {
                        // The height is set equal to the measured width, so every shown image is
                        // square. The resource's own width and height only decide whether it is
                        // shown; for example, an 800x1200 resource in a 360px-wide view gets a
                        // 360x360 slot.
                        params.height = size;
                        rivItemImg.setLayoutParams(params);
                        GlideAppUtil.loadWithAnim(mContext, item.getContent().get(0).getResources().get(0).getSrc(), rivItemImg);
                    } else {
                        //无高宽 不显示
                        params.height = 0;
                        rivItemImg.setLayoutParams(params);
                    }
                } else {
                    //无图片不显示
                    params.height = 0;
                    rivItemImg.setLayoutParams(params);
                }

            }
        });

        ImageView ivAvator = helper.getView(R.id.iv_avatar);
        // The avatar is guarded against missing content; the fields after it are skipped when the
        // content list is missing.
        if (item.getContent() != null && !item.getContent().isEmpty() && item.getContent().get(0).getUser() != null) {
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getContent().get(0).getUser().getMember_avatar(), ivAvator, 0, 50);
        }

        if (item.getContent() == null || item.getContent().isEmpty()) {
            return;
        }
        // A praise value of 0 shows the empty heart; any other value shows the filled heart.
        ImageView ivLike = helper.getView(R.id.iv_like);
        if (item.getContent().get(0).getPraise() == 0) {
            ivLike.setBackgroundResource(R.mipmap.ic_heart_def);
        } else {
            ivLike.setBackgroundResource(R.mipmap.ic_heart);
        }

        // TextUtils.isEmpty covers both null and "", so either one makes the title fall back to
        // the post body.
        if (TextUtils.isEmpty(item.getContent().get(0).getTitle())) {
            helper.setText(R.id.tv_title, item.getContent().get(0).getContent());
        } else {
            helper.setText(R.id.tv_title, item.getContent().get(0).getTitle());
        }

        // Appending "" turns the count into a String, so the CharSequence overload of setText is
        // used instead of the int overload that takes a string resource id.
        helper.setText(R.id.tv_like, item.getContent().get(0).getPraise_num() + "");
        if (showUserName) {
            // When the user is null, the name view is not touched and keeps whatever text the
            // holder already had.
            if (item.getContent()
                    .get(0).getUser() != null) {
                helper.setText(R.id.tv_name, item.getContent()
                        .get(0).getUser().getMember_nickname());
            }
        } else {
            helper.setText(R.id.tv_name, "");
        }
        ImageView ivAuthIcon = helper.getView(R.id.iv_user_auth);
        // The auth badge is set only when user data exists; otherwise the badge view keeps its
        // previous state.
        if (item.getContent().get(0).getUser() != null) {
            UserUtil.setUserAuth(mContext, item.getContent().get(0).getUser().getMember_auth(), item.getContent().get(0).getUser().getAuth_image(), ivAuthIcon);
        }
    }


    /**
     * Clearing the Glide request stops an in-flight load from landing in the reused view; the
     * avatar view is not cleared here.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.getView(R.id.iv);
        if (imageView != null) {
            GlideApp.with(mContext).clear(imageView);
        }
    }

    /**
     * Only stores the flag; rows show the change when they are next bound.
     */
    public void setShowUserName(boolean showUserName) {
        this.showUserName = showUserName;
    }
}
