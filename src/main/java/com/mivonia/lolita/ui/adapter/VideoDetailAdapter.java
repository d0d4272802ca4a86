/*
 * Binds each HomeItemBean of a video feed to a row with avatar, nickname, comment and like counts,
 * an expandable caption and a looping video player fed from the item's first resource. Likes
 * change locally at once, either by tapping the thumb icon (toggle) or by double-tapping the video
 * (like only). Both paths update the item's praise flag and counter text, then call getPraiseAdd,
 * which on success posts an EvenbusPostVideoLikeBean on the default EventBus. The position given
 * to the constructor picks the row whose player starts when bound. Comment, share and title taps
 * are left to the host as child clicks.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.EvenbusPostVideoLikeBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.HomeResourcesBean;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.dialog.VideoTxtDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.ExpandableTextView;
import com.mivonia.lolita.view.JzvdStdTikTok;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.dot.DotOnclickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoDetailAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {
    int _talking_data_codeless_plugin_modified;

    /**
     * Adapter position whose video auto-starts when bound. It is set only in the constructor and
     * compared with getAdapterPosition in convert.
     */
    private int mPosition;

    public VideoDetailAdapter(@Nullable List<HomeItemBean> data, int position) {
        super(R.layout.adapter_video_detail, data);
        this.mPosition = position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HomeItemBean item) {
        RoundedImageView headView = baseViewHolder.getView(R.id.iv_item_head);
        // Shows default_head as placeholder or fallback for the avatar.
        GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, headView);

        // The count is turned into a string so that an int is not taken as a string resource id.
        baseViewHolder.setText(R.id.tv_item_comment, item.getComment_num() + "")//评论数量
                .setText(R.id.tv_item_name, item.getUser().getMember_nickname());

        ImageView imageView = baseViewHolder.getView(R.id.iv_item_auth);
        //根据认证设置
        UserUtil.setUserAuth(mContext, item.getUser().getMember_auth(), item.getUser().getAuth_image(), imageView);

        ExpandableTextView expandableTextView = baseViewHolder.getView(R.id.tv_item_content);
        // The width given is the screen width less 30dp. For example, a 1080 px screen at density
        // 3 gives 1080 - 90 = 990 px. It is set together with the three-line limit, animation and
        // close-on-new-line options before the text is passed in.
        expandableTextView.initWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30));
        expandableTextView.setMaxLines(3);
        expandableTextView.setHasAnimation(true);
        expandableTextView.setCloseInNewLine(true);
        expandableTextView.setOriginalText(item.getContent());
        // Tapping the caption opens VideoTxtDialog with the author's avatar, nickname and full
        // content. The click is wrapped by DotOnclickListener.
        expandableTextView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new VideoTxtDialog(mContext, item.getUser().getMember_avatar(), item.getUser().getMember_nickname(),
                        item.getContent()).show();
            }
        }));

        TextView btnPraise = baseViewHolder.getView(R.id.tv_item_praise);
        ImageView imagePraise = baseViewHolder.getView(R.id.iv_item_praise);
        ImageView imageGifPraise = baseViewHolder.getView(R.id.iv_item_gif_praise);
        // TextView.setText with a bare int would look up a resource id, so the number is
        // concatenated into a string.
        btnPraise.setText(item.getPraise_num() + "");//点赞数量

        // The colour and icon are set on every bind from the item's own praise value, so a
        // recycled holder never keeps the previous item's like look.
        if (item.getPraise() == 0) {//0未点赞,1已点赞
            btnPraise.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            imagePraise.setImageResource(R.mipmap.video_zan);
        } else {
            btnPraise.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
            imagePraise.setImageResource(R.mipmap.video_zan_opt);
        }
        baseViewHolder.addOnClickListener(R.id.tv_item_comment, R.id.tv_item_share,R.id.ll_item_title);//评论、分享和标题的点击交给外部处理
        ImageView iv_item_gif_play = baseViewHolder.getView(R.id.iv_item_gif_play);
        JzvdStdTikTok videoplayer = baseViewHolder.getView(R.id.videoplayer);
        // The icon tap toggles the like. The request goes out first in both directions, and the
        // server result's type tells subscribers which way it went. The counter is read back from
        // the TextView and moved by one, so "12" becomes "13" on like and "11" on unlike. The
        // item's praise flag is updated so a later rebind shows the new state.
        imagePraise.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPraiseAdd(item.getId(), (int) item.getUser().getMember_id());
                if (item.getPraise() == 0) {//0未点赞,1已点赞
                    item.setPraise(1);
                    btnPraise.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                    btnPraise.setText(String.valueOf(Integer.parseInt(btnPraise.getText().toString()) + 1));
                    imagePraise.setImageResource(R.mipmap.video_zan_opt);
                    // The static icon is hidden while the one-shot gif_praise animation plays in
                    // imageGifPraise. The runnable below swaps them back.
                    imagePraise.setVisibility(View.GONE);
                    GlideApp.with(mContext).asGif().load(R.drawable.gif_praise).addListener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // setLoopCount(1) plays the GIF once. Returning false from both
                            // listener methods lets Glide still deliver the result into
                            // imageGifPraise.
                            resource.setLoopCount(1);
                            resource.start();
                            imageGifPraise.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(imageGifPraise);
                    // This runs 1000 ms after the tap whether or not the GIF loaded, so the icon
                    // comes back even on a load failure.
                    imageGifPraise.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imagePraise.setVisibility(View.VISIBLE);
                            imageGifPraise.setVisibility(View.GONE);
                        }
                    }, 1000);
                } else {
                    // Unliking plays no GIF. It shows the icon, hides imageGifPraise in case a
                    // like animation is still on screen, decrements the counter, and runs
                    // SystemUtil.setLikeAnimation on the icon.
                    item.setPraise(0);
                    imagePraise.setVisibility(View.VISIBLE);
                    imageGifPraise.setVisibility(View.GONE);
                    btnPraise.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnPraise.setText(String.valueOf(Integer.parseInt(btnPraise.getText().toString()) - 1));
                    imagePraise.setImageResource(R.mipmap.video_zan);
                    SystemUtil.setLikeAnimation(mContext, imagePraise);
                }

            }
        }));

        // The player is set up only when the item has at least one resource, and only the first
        // resource's src is played.
        if (item.getResources() != null && !item.getResources().isEmpty()) {
            JZDataSource jzDataSource = new JZDataSource(item.getResources().get(0).getSrc());
            // looping makes the clip restart when it ends.
            jzDataSource.looping = true;
            videoplayer.setUp(jzDataSource, 1);

            //视频封面
            GlideAppUtil.loadImage(mContext, item.getResources().get(0).getCover_url_static(), 0, videoplayer.posterImageView);

            // Only the holder at mPosition starts playback on bind. The others show their poster
            // until started elsewhere.
            if (baseViewHolder.getAdapterPosition() == mPosition) {
                videoplayer.startVideo();
            }
            // Double-tap only adds a like. If the item is already liked, nothing is sent or
            // changed. On a like it shows the gif_praise_double animation once in
            // iv_item_gif_play, then 1400 ms later hides that view and makes the icon visible.
            videoplayer.setOnDoubleListener(new JzvdStdTikTok.DoubleListener() {
                @Override
                public void onDoubleClick() {
                    if (item.getPraise() == 0) {//0未点赞,1已点赞
                        getPraiseAdd(item.getId(), (int) item.getUser().getMember_id());
                        item.setPraise(1);
                        btnPraise.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                        btnPraise.setText(String.valueOf(Integer.parseInt(btnPraise.getText().toString()) + 1));
                        imagePraise.setImageResource(R.mipmap.video_zan_opt);
                        SystemUtil.setLikeAnimation(mContext, imagePraise);
                        GlideApp.with(mContext).asGif().load(R.drawable.gif_praise_double).addListener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                resource.setLoopCount(1);
                                resource.start();
                                iv_item_gif_play.setVisibility(View.VISIBLE);
                                return false;
                            }
                        }).into(iv_item_gif_play);
                        iv_item_gif_play.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imagePraise.setVisibility(View.VISIBLE);
                                iv_item_gif_play.setVisibility(View.GONE);
                            }
                        }, 1400);
                    }
                }
            });
        }
    }

    //点赞添加
    public void getPraiseAdd(int post_id, int follow_id) {
        // Sends the like request for post_id, with follow_id being the author's member id narrowed
        // by an (int) cast at both call sites. No scheduler is set here, and errors and completion
        // are ignored. The local toggle in convert does not wait for this result.
        ServerApi.getPraiseAddVideo(post_id, follow_id)
                .subscribe(new Observer<HttpResponse<PostLikeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<PostLikeBean> data) {
                        // Only a response whose code equals Constant.CODE_SUC publishes the event.
                        // It carries the post id and the result's type, so EventBus subscribers
                        // can match their own copy of the post.
                        if (data.getCode() == Constant.CODE_SUC) {
                            EvenbusPostVideoLikeBean evenbusPostLikeCollect = new EvenbusPostVideoLikeBean();
                            evenbusPostLikeCollect.setPost_id(post_id);
                            evenbusPostLikeCollect.setType(data.getResult().getType());
                            EventBus.getDefault().post(evenbusPostLikeCollect);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
