/*
 * Renders post search hits as grid cells, each built only from the first element of the post's
 * content list: a cover image, the author's avatar, a like icon, a title, the praise count, an
 * optional nickname and an auth badge. The cover's height is set, and its image loaded, in a
 * runnable posted to the ImageView so that its measured width can be read. onViewRecycled clears
 * the cover's pending Glide request. showUserName is read on each bind, so a change affects rows
 * bound after it.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.mode.bean.SearchPostBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.UserUtil;

import java.util.List;

public class SkirtSearchAllCommunityAdapter extends BaseQuickAdapter<SearchPostBean,BaseViewHolder> {

    /**
     * Defaults to true. When false, every bind writes an empty string into tv_name instead of the
     * author's nickname.
     */
    private boolean showUserName=true;

    public SkirtSearchAllCommunityAdapter(@Nullable List<SearchPostBean> data) {
        super(R.layout.adapter_search_all_community_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchPostBean item) {
        // Every step below reads getContent().get(0), so a null or empty list returns before any
        // view is touched, and the recycled row keeps what it last showed.
        if (item.getContent() == null || item.getContent().isEmpty()) {
            return;
        }

        ImageView rivItemImg= (ImageView) helper.getView(R.id.iv);
        // getWidth returns 0 until the view is laid out, so the sizing and loading are deferred by
        // posting them to the view's message queue.
        rivItemImg.post(new Runnable() {
            @Override
            public void run() {
                int width=rivItemImg.getWidth();
                ViewGroup.LayoutParams params = rivItemImg.getLayoutParams();
                if (item.getContent().get(0).getResources() != null && !item.getContent().get(0).getResources().isEmpty()) {

                    int h = item.getContent().get(0).getResources().get(0).getHeight();
                    int w = item.getContent().get(0).getResources().get(0).getWidth();

                    // A zero width or height would make the ratio 0 or unbounded, so the image
                    // slot is collapsed to height 0 and no load is started.
                    if (w == 0 || h == 0) {
                        params.height = 0;
                        rivItemImg.setLayoutParams(params);
                        return;
                    }

                    double d = h * 1.0 / w * 1.0;

                    int totalHeight = (int) (width * d);
                    if (totalHeight > SizeUtils.dp2px(230)) {
                        totalHeight = SizeUtils.dp2px(230);
                    }

                    // the cell is kept square regardless of the image ratio
                    params.height = width;

                    rivItemImg.setLayoutParams(params);
                    // The new height is applied before the load starts, so Glide targets the final
                    // cell size.
                    GlideAppUtil.loadWithAnim(mContext, item.getContent().get(0).getResources().get(0).getSrc(), rivItemImg);
                } else {
                    // A post with a null or empty resource list gets an image slot of height 0.
                    params.height = 0;
                    rivItemImg.setLayoutParams(params);
                }
            }
        });
        // This path checks that the content list is non-null and non-empty.
        ImageView rivHead= (ImageView) helper.getView(R.id.iv_avatar);
        if (item.getContent() != null && !item.getContent().isEmpty()) {
            if (item.getContent().get(0).getUser() != null) {
                // The avatar loads only when the first content entry has a user; with a null user,
                // the avatar view keeps its previous image.
                GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext,item.getContent().get(0).getUser().getMember_avatar(),  rivHead, 0, 50);
            }
        }

        ImageView ivLIke = (ImageView) helper.getView(R.id.iv_like);
        // A praise value of 0 sets the ic_heart_def background. Any other value, including
        // negatives, sets ic_heart.
        if (item.getContent().get(0).getPraise() == 0) {
            ivLIke.setBackgroundResource(R.mipmap.ic_heart_def);
        } else {
            ivLIke.setBackgroundResource(R.mipmap.ic_heart);
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // post body.
        if (TextUtils.isEmpty(item.getContent().get(0).getTitle())) {
            helper.setText(R.id.tv_title, item.getContent().get(0).getContent());
        } else {
            helper.setText(R.id.tv_title, item.getContent().get(0).getTitle());
        }

        // Appending "" turns the count into a String. Passing the int directly would select
        // BaseViewHolder's setText overload that takes a string resource id.
        helper.setText(R.id.tv_like,item.getContent().get(0).getPraise_num()+"");

        if(showUserName){
            // With a null user, the nickname view is left as the previous bind set it.
            if (item.getContent().get(0).getUser() != null) {
                helper.setText(R.id.tv_name, item.getContent().get(0).getUser().getMember_nickname());
            }
        }else {
            helper.setText(R.id.tv_name, "");
        }

        ImageView member_auth = (ImageView) helper.getView(R.id.iv_user_auth);
        if (item.getContent().get(0).getUser() != null) {
            // The user's auth flag and auth image are passed with the badge view to
            // UserUtil.setUserAuth. This runs only when a user is present.
            UserUtil.setUserAuth(mContext,item.getContent().get(0).getUser().getMember_auth(),
                    item.getContent().get(0).getUser().getAuth_image(),member_auth);
        }

    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the request stops a slow load for the old post from landing in a view that has
        // been rebound to another post.
        ImageView imageView = holder.getView(R.id.iv);
        if (imageView != null) {
            GlideApp.with(mContext).clear(imageView);
        }
    }

    /**
     * Only stores the flag and does not notify the adapter, so it should be set before rows are
     * bound.
     */
    public void setShowUserName(boolean showUserName) {
        this.showUserName = showUserName;
    }
}
