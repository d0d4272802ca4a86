/*
 * Renders post search hits as grid cells whose cover height follows the first resource's aspect
 * ratio. The cover's height is computed, and its image loaded, in a runnable posted to the
 * ImageView once its width is measured. The avatar is loaded next. After that, the like icon,
 * title, praise count, nickname and auth badge are filled from the first content entry. A post
 * with no content still gets its image slot collapsed to height 0 by the posted runnable, but the
 * later views are skipped. onViewRecycled clears the cover's pending Glide request.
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

public class SkirtSearchCommunityAdapter extends BaseQuickAdapter<SearchPostBean,BaseViewHolder> {

    /**
     * When false, tv_name is set to an empty string. When true, it shows the author's nickname if
     * a user is present.
     */
    private boolean showUserName=true;

    public SkirtSearchCommunityAdapter(@Nullable List<SearchPostBean> data) {
        super(R.layout.adapter_search_community_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchPostBean item) {
        ImageView rivItemImg= (ImageView) helper.getView(R.id.iv);
        // The width is 0 before layout, so the sizing is deferred by posting it to the view's
        // message queue.
        rivItemImg.post(new Runnable() {
            @Override
            public void run() {
                int width=rivItemImg.getWidth();
                ViewGroup.LayoutParams params = rivItemImg.getLayoutParams();
                // Content and resources are checked inside the runnable because this block runs
                // before the early return further down.
                if (item.getContent() != null && !item.getContent().isEmpty()
                        && item.getContent().get(0).getResources() != null && !item.getContent().get(0).getResources().isEmpty()) {

                    int h = item.getContent().get(0).getResources().get(0).getHeight();
                    int w = item.getContent().get(0).getResources().get(0).getWidth();

                    // A zero width or height would make the ratio 0 or unbounded, so the slot is
                    // collapsed to height 0 and nothing is loaded.
                    if (w == 0 || h == 0) {
                        params.height = 0;
                        rivItemImg.setLayoutParams(params);
                        return;
                    }

                    // This is the height-to-width ratio. For example, h=900 and w=600 give 1.5, so
                    // a 400px-wide view would need 600px, which is then cut to dp2px(230) if that
                    // is smaller. With h=600 and w=900 the ratio is about 0.67, giving 266px,
                    // which is then raised to the 400px width.
                    double d = h * 1.0 / w * 1.0;

                    // height follows the image ratio, capped at 230dp and at least the width
                    int totalHeight = (int) (width * d);
                    if (totalHeight > SizeUtils.dp2px(230)) {
                        totalHeight = SizeUtils.dp2px(230);
                    } else if (totalHeight < width) {
                        totalHeight = width;
                    }

                    params.height = totalHeight;

                    rivItemImg.setLayoutParams(params);
                    // The height is applied before loading, so the image is drawn into the final
                    // cell size.
                    GlideAppUtil.loadWithAnim(mContext, item.getContent().get(0).getResources().get(0).getSrc(), rivItemImg);
                } else {
                    params.height = 0;
                    rivItemImg.setLayoutParams(params);
                }


            }
        });
        // The content list is checked here before the steps below call get(0) on it.
        ImageView rivHead= (ImageView) helper.getView(R.id.iv_avatar);
        if (item.getContent() != null && !item.getContent().isEmpty()) {
            if (item.getContent().get(0).getUser() != null) {
                // The avatar loads only for a non-null user; otherwise the view keeps its previous
                // image.
                GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext,item.getContent().get(0).getUser().getMember_avatar(),  rivHead, 0, 50);
            }
        }

        // The image and avatar steps above have already run, so only the remaining text, like and
        // badge views are skipped for empty content.
        if (item.getContent() == null || item.getContent().isEmpty()) {
            return;
        }
        ImageView ivLIke = (ImageView) helper.getView(R.id.iv_like);
        // A praise value of 0 sets ic_heart_def. Any other value sets ic_heart.
        if (item.getContent().get(0).getPraise() == 0) {
            ivLIke.setBackgroundResource(R.mipmap.ic_heart_def);
        } else {
            ivLIke.setBackgroundResource(R.mipmap.ic_heart);
        }

        // A null or empty title falls back to the post body text.
        if (TextUtils.isEmpty(item.getContent().get(0).getTitle())) {
            helper.setText(R.id.tv_title, item.getContent().get(0).getContent());
        } else {
            helper.setText(R.id.tv_title, item.getContent().get(0).getTitle());
        }

        // Appending "" makes the count a String, avoiding BaseViewHolder's setText overload that
        // takes a resource id.
        helper.setText(R.id.tv_like,item.getContent().get(0).getPraise_num()+"");

        if(showUserName){
            if (item.getContent().get(0).getUser() != null) {
                helper.setText(R.id.tv_name, item.getContent().get(0).getUser().getMember_nickname());
            }
        }else {
            helper.setText(R.id.tv_name, "");
        }

        ImageView member_auth = (ImageView) helper.getView(R.id.iv_user_auth);
        if (item.getContent().get(0).getUser() != null) {
            // The badge is updated from the user's auth flag and auth image, and only when a user
            // is present.
            UserUtil.setUserAuth(mContext,item.getContent().get(0).getUser().getMember_auth(),
                    item.getContent().get(0).getUser().getAuth_image(),member_auth);
        }

    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.getView(R.id.iv);
        if (imageView != null) {
            // Cancelling the load here keeps an image for the previous post from appearing in a
            // rebound cell.
            GlideApp.with(mContext).clear(imageView);
        }
    }

    public void setShowUserName(boolean showUserName) {
        this.showUserName = showUserName;
    }
}
