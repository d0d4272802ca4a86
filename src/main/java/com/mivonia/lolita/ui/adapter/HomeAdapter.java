/*
 * Binds a mixed home feed in which each row's numeric type selects one of six layouts, or an error
 * layout when the type is unknown. Topic, collection, grid and ad rows share one layout that holds
 * a nested RecyclerView, and every bind gives it a fresh child adapter. Post rows fill in the
 * author header, topic tags, linked products, text, media and up to two comments. Media is set up
 * either as a video player or as an image grid, sized from the screen width and the first
 * resource's dimensions. Follow and like actions change local state at once and send server
 * requests whose results are ignored. Hosting screens steer click navigation through the
 * constructor's user id, setFrom and setIPicClick.
 */
package com.mivonia.lolita.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.bean.ImageInfo;

import cn.jzvd.JZDataSource;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.HomeResourcesBean;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.IntentSkipUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.TextViewUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.GlideImageLoader;
import com.mivonia.lolita.view.JzViewOutlineProvider;
import com.mivonia.lolita.view.MyGridSpacingItemDecoration;
import com.mivonia.lolita.view.MyListJzvdStd;
import com.mivonia.lolita.view.MyTextViewComment;
import com.mivonia.lolita.view.NineGridLayout;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each element is one feed row, and its getContent() list carries the payload. Post rows read only
 * the first entry, while carousel, banner, grid and ad rows show the whole list.
 */
public class HomeAdapter extends BaseQuickAdapter<HomeBean.DataBean, BaseViewHolder> {

    public static final int FROM_POST_LIST = 50;            //帖子详情列表标识
    public static final int FROM_PERSON_PAGE_LIST = 51;     //个人主页发布的帖子列表标识

    /**
     * Optional listener told which row an image was tapped in, before the preview opens; it stays
     * null unless setIPicClick is called.
     */
    private IPicClick iPicClick;
    /**
     * Replaced on every bind of a grid row, so it only ever holds the adapter of the most recently
     * bound grid row.
     */
    private HomeTopicGridAdapter mHomeTopicGridAdapter;
    /**
     * View-type keys returned by the type delegate; the shared layouts are registered under these
     * keys in the constructors.
     */
    private static final int TYPE_RV_TOPIC = 99;
    private static final int TYPE_RV_IMG = 100;
    private static final int TYPE_RV_COLLCET = 101;
    private static final int TYPE_RV_BANNNER = 102;
    private static final int TYPE_RV_GRID = 103;
    private static final int TYPE_RV_AD = 104;

    /**
     * A nonzero value, set only by the second constructor, makes a video tap open
     * SkirtDetailsActivityNew instead of the generic video detail screen.
     */
    private int mToUserId = 0;
    /**
     * Written only by the attach listener in showNum; starts at -1, before any row has been
     * attached.
     */
    private int mShowPosition = -1;
    private int mHidePosition = -1;
    /**
     * Defaults to 0, which matches neither FROM_ constant, so the product-click tracking event is
     * skipped unless setFrom is called.
     */
    private int mFrom;//帖子详情列表跟个人主页发布的帖子列表   类型看上面


    /**
     * Used for feeds with no owning user, so mToUserId stays 0 and video taps go to the generic
     * video detail screen.
     */
    public HomeAdapter(@Nullable List<HomeBean.DataBean> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<HomeBean.DataBean>() {
            @Override
            protected int getItemType(HomeBean.DataBean entity) {
                // Maps the server's row type to a view type: 1 is a post, 2 a topic carousel, 3 a
                // user carousel, 4 a banner, 5 a topic grid and 6 an ad list. For example, a row
                // of type 7 gets 0 and is drawn with the error layout.
                if (entity.getType() == 2) {
                    return TYPE_RV_TOPIC;
                } else if (entity.getType() == 1) {
                    return TYPE_RV_IMG;
                } else if (entity.getType() == 3) {
                    return TYPE_RV_COLLCET;
                } else if (entity.getType() == 4) {
                    return TYPE_RV_BANNNER;
                } else if (entity.getType() == 5) {
                    return TYPE_RV_GRID;
                }else if(entity.getType() == 6) {
                    return TYPE_RV_AD;
                }
                return 0;
            }
        });
        // Four view types share adapter_home_rv, so convert has to set the layout manager and
        // adapter again on each bind instead of relying on what the recycled view already holds.
        getMultiTypeDelegate()
                .registerItemType(TYPE_RV_TOPIC, R.layout.adapter_home_rv)
                .registerItemType(TYPE_RV_IMG, R.layout.adapter_home_info_new)
                .registerItemType(TYPE_RV_COLLCET, R.layout.adapter_home_rv)
                .registerItemType(TYPE_RV_BANNNER, R.layout.adapter_home_banner)
                .registerItemType(TYPE_RV_GRID, R.layout.adapter_home_rv)
                .registerItemType(TYPE_RV_AD, R.layout.adapter_home_rv)
                .registerItemType(0, R.layout.adapter_error);

    }

    /**
     * Same type mapping and layouts as the other constructor, but it also stores the user id that
     * switches video taps to the product-detail path.
     */
    public HomeAdapter(@Nullable List<HomeBean.DataBean> data, int id) {
        super(data);
        this.mToUserId = id;
        setMultiTypeDelegate(new MultiTypeDelegate<HomeBean.DataBean>() {
            @Override
            protected int getItemType(HomeBean.DataBean entity) {
                if (entity.getType() == 2) {
                    return TYPE_RV_TOPIC;
                } else if (entity.getType() == 1) {
                    return TYPE_RV_IMG;
                } else if (entity.getType() == 3) {
                    return TYPE_RV_COLLCET;
                } else if (entity.getType() == 4) {
                    return TYPE_RV_BANNNER;
                } else if (entity.getType() == 5) {
                    return TYPE_RV_GRID;
                } else if (entity.getType() == 6) {
                    return TYPE_RV_AD;
                }
                return 0;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(TYPE_RV_TOPIC, R.layout.adapter_home_rv)
                .registerItemType(TYPE_RV_IMG, R.layout.adapter_home_info_new)
                .registerItemType(TYPE_RV_COLLCET, R.layout.adapter_home_rv)
                .registerItemType(TYPE_RV_BANNNER, R.layout.adapter_home_banner)
                .registerItemType(TYPE_RV_GRID, R.layout.adapter_home_rv)
                .registerItemType(TYPE_RV_AD, R.layout.adapter_home_rv)
                .registerItemType(0, R.layout.adapter_error);

    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, final HomeBean.DataBean item) {
        // View type 0 has no case, so error rows are inflated but never bound.
        switch (helper.getItemViewType()) {
            case TYPE_RV_TOPIC:
                // setGone with true makes the divider visible; only the topic carousel shows it
                // among the rows that use the shared layout.
                helper.setGone(R.id.view_line,true);
                ((RelativeLayout) helper.getView(R.id.ll_root)).setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));

                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
                linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager1);
                // Each entry in the content list is one topic card; a tap opens the topic detail
                // with the card's name prefixed by "#".
                final List<HomeItemBean> itemBeans1 = item.getContent();
                final HomeTopicAdapter homeTopicAdapter = new HomeTopicAdapter(itemBeans1);
                recyclerView.setAdapter(homeTopicAdapter);
                homeTopicAdapter.setOnItemClickListener((adapter, view, position) ->
                        ((BaseActivtiy) mContext).startTopicDetailNew("#" + itemBeans1.get(position).getName()));
                break;
            case TYPE_RV_IMG:
                // Registers an attach listener on the row root every time the post is bound.
                showNum(helper);
                // All header fields are skipped when the post has no user, so a recycled row keeps
                // the previous post's name and avatar text.
                if (item.getContent().get(0).getUser() != null) {
                    UserBean user = item.getContent().get(0).getUser();//用户数据
                    RoundedImageView imageView = helper.getView(R.id.riv_item_head);
                    GlideAppUtil.loadImage(mContext, user.getMember_avatar(), R.mipmap.default_head, imageView);
                    helper.setText(R.id.tv_item_name, user.getMember_nickname())
                            .setText(R.id.tv_all_comment_num, "全部" + item.getContent().get(0).getComment_num() + "条评论>");
                    ImageView iv_item_auth = helper.getView(R.id.iv_item_auth);
                    UserUtil.setUserAuth(mContext, user.getMember_auth(), user.getAuth_image(), iv_item_auth);
                    // Unverified authors, or verified ones with no badge image, get the post time
                    // in the signature slot, an empty second line and lighter text. Verified
                    // authors show their auth description, or their signature if that is empty,
                    // with the time on the line below.
                    if (user.getMember_auth() == 0 || TextUtils.isEmpty(user.getAuth_image())) {
                        helper.setText(R.id.tv_item_sign, item.getContent().get(0).getCreated_at())//发布时间
                                .setText(R.id.tv_item_time, "")//头像下方文字
                                .setTextColor(R.id.tv_item_sign, ContextCompat.getColor(mContext, R.color.white_c4));
                    } else {
                        helper.setText(R.id.tv_item_sign, TextUtils.isEmpty(user.getAuth_desc()) ? user.getMember_signature() : user.getAuth_desc())//简介
                                .setText(R.id.tv_item_time, item.getContent().get(0).getCreated_at())//发布时间
                                .setTextColor(R.id.tv_item_sign, ContextCompat.getColor(mContext, R.color.black_89));
                    }
                }
                //头像框
                ImageView iv_item_frame = helper.getView(R.id.iv_item_frame);
                // The avatar frame is hidden when there is no user or no frame image, otherwise it
                // is loaded with no placeholder.
                if (item.getContent().get(0).getUser() == null || TextUtils.isEmpty(item.getContent().get(0).getUser().getFrame_image())) {
                    iv_item_frame.setVisibility(View.GONE);
                } else {
                    iv_item_frame.setVisibility(View.VISIBLE);
                    GlideAppUtil.loadImage(mContext, item.getContent().get(0).getUser().getFrame_image(), 0, iv_item_frame);
                }
                //是否精华帖子
                if (item.getContent().get(0).getEssence_type().equals("normal")) {
                    helper.setGone(R.id.iv_item_jx, false);
                } else {
                    helper.setGone(R.id.iv_item_jx, true);
                }
                RecyclerView rv_topic_tag = helper.getView(R.id.rv_topic_tag);
                String[] topics = item.getContent().get(0).getTopics();
                // Topic tags become a horizontal list, and tapping one opens its topic page under
                // "#" plus the tag text.
                if (topics == null || topics.length == 0) {
                    rv_topic_tag.setVisibility(View.GONE);
                } else {
                    rv_topic_tag.setVisibility(View.VISIBLE);
                    final ArrayList<String> topicList = new ArrayList<>();
                    Collections.addAll(topicList, topics);
                    LinearLayoutManager llm1 = new LinearLayoutManager(mContext);
                    llm1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_topic_tag.setLayoutManager(llm1);
                    PostTopicTagAdapter postTopicTagAdapter = new PostTopicTagAdapter(topicList);
                    rv_topic_tag.setAdapter(postTopicTagAdapter);
                    postTopicTagAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ((BaseActivtiy) mContext).startTopicDetailNew("#" + topicList.get(position));
                        }
                    });
                }
                List<HomeItemBean.RelationBean> relation = item.getContent().get(0).getRelation();
                RecyclerView rv_skirt = helper.getView(R.id.rv_skirt);
                // Linked items are shown in a horizontal strip, which is hidden when the relation
                // list is null or empty.
                if (relation == null || relation.isEmpty()) {
                    rv_skirt.setVisibility(View.GONE);
                } else {
                    rv_skirt.setVisibility(View.VISIBLE);
                    LinearLayoutManager llm = new LinearLayoutManager(mContext);
                    llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_skirt.setLayoutManager(llm);
                    HomeSkirtAdapter skirtAdapter = new HomeSkirtAdapter(relation, 1);
                    rv_skirt.setAdapter(skirtAdapter);
                    skirtAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // An entry with an empty name is treated as a brand and opens the
                            // brand page with its brand and id; any other entry opens the
                            // single-product page.
                            if (TextUtils.isEmpty(relation.get(position).getName())) {
                                ((BaseActivtiy) mContext).startBrandDetail(relation.get(position).getBrand(), relation.get(position).getId());
                            } else {
                                // The event is posted as sticky so that a screen which registers
                                // after this post can still read where the tap came from.
                                if (mFrom == FROM_POST_LIST || mFrom == FROM_PERSON_PAGE_LIST) {
                                    //点击连接，数据埋点 帖子列表
                                    DataPointSkirtDetailBean bean = new DataPointSkirtDetailBean();
                                    bean.setFrom("post_list");
                                    EventBus.getDefault().postSticky(bean);
                                }
                                ((BaseActivtiy) mContext).startSingleProductDetail(relation.get(position).getId());
                            }
                        }
                    });
                }

                // These child clicks are passed to the outer adapter's item-child-click listener,
                // which the hosting screen supplies.
                helper.addOnClickListener(R.id.tv_item_comment, R.id.rl_item_header, R.id.iv_item_more, R.id.tv_zan_num);
                // The title view is hidden for an empty title instead of showing a blank line.
                if (TextUtils.isEmpty(item.getContent().get(0).getTitle())) {
                    helper.setGone(R.id.tv_title, false);
                } else {
                    helper.setGone(R.id.tv_title, true)
                            .setText(R.id.tv_title, item.getContent().get(0).getTitle());
                }
                TextView tv_item_desc = helper.getView(R.id.tv_item_desc);
                TextViewUtil.setFindFragmentTextClick(mContext, tv_item_desc, item.getContent().get(0).getContent());

                List<HomeResourcesBean> imgs = item.getContent().get(0).getResources();
                // The media block shows only when the post has resources. Only the first
                // resource's type decides the mode: 2 gives a video and anything else gives an
                // image grid.
                if (imgs != null && !imgs.isEmpty()) {
                    helper.setGone(R.id.fl_item_img_video, true);
                    if (imgs.get(0).getType() == 2) { // 类型区分 1 img 2 视频
                        setVideo(helper, item, imgs);
                    } else {
                        setImages(helper, item, imgs);
                    }
                } else {
                    helper.setGone(R.id.fl_item_img_video, false);
                }
                // The like count is shown as a plain number, and the icon is filled only when
                // praise equals 1.
                helper.setText(R.id.tv_zan_num, "" + item.getContent().get(0).getPraise_num());//点赞
                TextView textView_zan = helper.getView(R.id.tv_zan_num);
                if (item.getContent().get(0).getPraise() == 1) {
                    SystemUtil.setTextViewLeftDrawable(textView_zan, R.mipmap.adapter_like_opt);
                } else {
                    SystemUtil.setTextViewLeftDrawable(textView_zan, R.mipmap.adapter_like);
                }
                if (item.getContent() == null || item.getContent().isEmpty()) {
                    return;
                }

                List<HomeItemBean.CommentListBean> comment_list = item.getContent().get(0).getComment_list();  //评论
                LinearLayout commentsLayout = helper.getView(R.id.ll_item_comment);
                // Comments are added as views built in code, so removeAllViews clears views left
                // from an earlier bind of this recycled row before at most two new ones are added.
                if (comment_list.isEmpty()) {
                    commentsLayout.setVisibility(View.GONE);
                } else {
                    commentsLayout.setVisibility(View.VISIBLE);
                    commentsLayout.removeAllViews();
                    // 评论，最多显示两条
                    for (int i = 0; i < comment_list.size(); i++) {
                        // Stops after indexes 0 and 1, so a post with five comments shows only the
                        // first two.
                        if (i == 2) {
                            break;
                        }
                        MyTextViewComment mItiViewText = new MyTextViewComment(mContext);
                        mItiViewText.setTextSize(13);
                        mItiViewText.setMaxLines(2);
                        mItiViewText.setEllipsize(TextUtils.TruncateAt.END);
                        mItiViewText.setPadding(0, 0, 0, SizeUtils.dp2px(2));
                        mItiViewText.setTextColor(ContextCompat.getColor(mContext, R.color.black_89));
                        mItiViewText.setTitle(comment_list.get(i).getUser().getMember_nickname() + "：", R.color.black_89);
                        mItiViewText.setContent(comment_list.get(i).getContent(), R.color.black_3b);
                        // A comment with attached resources is marked as a picture comment, and
                        // that same flag is passed to the text-click setup.
                        if (comment_list.get(i).getResources() != null && comment_list.get(i).getResources().size() > 0) {
                            mItiViewText.commentIsPic(true);
                            TextViewUtil.setPostCommentTextClick(mContext, mItiViewText, comment_list.get(i).getUser().getMember_nickname() + "：", R.color.black_89, comment_list.get(i).getContent(), R.color.black_3b, true);
                        } else {
                            TextViewUtil.setPostCommentTextClick(mContext, mItiViewText, comment_list.get(i).getUser().getMember_nickname() + "：", R.color.black_89, comment_list.get(i).getContent(), R.color.black_3b, false);
                        }
                        commentsLayout.addView(mItiViewText);
                    }
                }
                break;
            case TYPE_RV_COLLCET:
                ((RelativeLayout) helper.getView(R.id.ll_root)).setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));

                RecyclerView recyclerView2 = helper.getView(R.id.recyclerView);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
                linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView2.setLayoutManager(linearLayoutManager2);
                // Each entry is a user card: a tap opens that user's home page by nickname, and a
                // child tap follows the user.
                final List<HomeItemBean> itemBeans = item.getContent();
                final HomeCollectAdapter homeCollectAdapter = new HomeCollectAdapter(itemBeans);
                recyclerView2.setAdapter(homeCollectAdapter);
                homeCollectAdapter.setOnItemClickListener((adapter, view, position) ->
                        ((BaseActivtiy) mContext).startPersonHome(itemBeans.get(position).getUser().getMember_nickname()));
                homeCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    // The follow request is sent without waiting, and the card is marked as
                    // followed and redrawn at once, so a failed request leaves the card showing
                    // followed.
                    getFollowAdd((int) itemBeans.get(position).getUser().getMember_id());
                    itemBeans.get(position).setFavorite_num(itemBeans.get(position).getFollow_num() + 1);
                    itemBeans.get(position).setFollow_status(1);
                    homeCollectAdapter.notifyDataSetChanged();
                });
                break;
            case TYPE_RV_BANNNER:
                Banner banner_item = helper.getView(R.id.banner_item);
                // The banner shows one image per content entry, taken in list order.
                List<String> images = new ArrayList<>();
                List<HomeItemBean> itemBeans2 = item.getContent();
                for (int i = 0; i < itemBeans2.size(); i++) {
                    images.add(itemBeans2.get(i).getImage());
                }
                // The banner is released before it is set up again, because a recycled row would
                // otherwise keep the previous bind's banner running.
                banner_item.releaseBanner();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28);
                // Keeps an 80:343 aspect ratio. For example, on a 1080-pixel screen at density 3,
                // the width is 1080 - 84 = 996 and the height is 996 * 240 / 1029 = 232 after
                // integer division.
                params.height = params.width * SizeUtils.dp2px(80) / SizeUtils.dp2px(343);
                banner_item.setLayoutParams(params);
                banner_item.setImageLoader(new GlideImageLoader()).setImages(images).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        try {
                            // The entry's content is parsed as JSON into a navigation target;
                            // parse or navigation failures are caught and printed, so a bad entry
                            // makes the tap do nothing.
                            PushBean pushBean = JSON.parseObject(itemBeans2.get(position).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case TYPE_RV_GRID:
                RecyclerView topicGridView = helper.getView(R.id.recyclerView);
                topicGridView.setLayoutManager(new GridLayoutManager(mContext, 2));
                // Item decorations survive view recycling, so adding one only when none exists
                // keeps the spacing from growing on each rebind.
                if (topicGridView.getItemDecorationCount() == 0) {
                    topicGridView.addItemDecoration(new MyGridSpacingItemDecoration(2, SizeUtils.dp2px(40), false));
                }
                List<HomeItemBean> topicGridDatas = item.getContent();
                // Appends a blank entry when the last one has content; the blank entry then acts
                // as the trailing tile. Because this changes the row's own content list, the check
                // against the last entry stops a second blank entry from being added on a later
                // bind.
                if (!TextUtils.isEmpty(topicGridDatas.get(topicGridDatas.size() - 1).getContent())) {
                    topicGridDatas.add(new HomeItemBean());
                }
                mHomeTopicGridAdapter = new HomeTopicGridAdapter(topicGridDatas);
                topicGridView.setAdapter(mHomeTopicGridAdapter);
                mHomeTopicGridAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // item.getContent() is the same list that topicGridDatas refers to, so the
                    // appended blank tile has an index here and, having no content, goes to the
                    // event-bus branch.
                    if (!TextUtils.isEmpty(item.getContent().get(position).getContent())) {
                        PushBean pushBean = JSON.parseObject(item.getContent().get(position).getContent(), PushBean.class);
                        IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                    } else {
                        // 社区 - 话题广场
                        EventBusUtil.post(new String[]{"\u793e\u533a-\u8bdd\u9898\u5e7f\u573a"});
                    }
                });
                break;
            case TYPE_RV_AD:
                RecyclerView rv_post = helper.getView(R.id.recyclerView);             //广告列表
                rv_post.setLayoutManager(new LinearLayoutManager(mContext));
                // Each content entry is one ad post; tapping the row opens that post's detail by
                // id.
                HomeNewsAdapter homeNewsAdapter = new HomeNewsAdapter(item.getContent());
                homeNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //社区--论坛广告区
                        ((BaseActivtiy) mContext).startPostDetail(homeNewsAdapter.getData().get(position).getId());
                    }
                });
                homeNewsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The child click is resolved through the inner adapter's own data, so the
                        // position indexes the ad list, not the outer feed.
                        HomeItemBean itemBean = (HomeItemBean) adapter.getData().get(position);
                        switch (view.getId()){
                            case R.id.iv_item_share:
                                // With no share data the tap does nothing; otherwise the share
                                // fields are copied into a ShareInfoBean of type 1 for the dialog.
                                if (itemBean.getShare() == null){
                                    return;
                                }
                                //社区--论坛广告区  点击分享
                                ShareInfoBean bean = new ShareInfoBean();
                                HomeItemBean.ShareBean shareBean = itemBean.getShare();
                                bean.setTitle(shareBean.getTitle());
                                bean.setContent(shareBean.getContent());
                                bean.setImage(shareBean.getImage());
                                bean.setLink(shareBean.getLink());
                                bean.setType(1);
                                new ShareDialog(mContext,bean).show();
                                break;
                            case R.id.tv_item_praise:
                                TextView textView_zan = view.findViewById(R.id.tv_item_praise);
                                // The same request is sent whether the tap likes or unlikes. The
                                // count is then changed from the number currently shown, for
                                // example "12" becomes 13 when praise was 0 and 11 when it was 1.
                                getPraiseAdd(itemBean.getId(), (int) itemBean.getUser().getMember_id());
                                if (itemBean.getPraise() == 0) {
                                    itemBean.setPraise(1);
                                    int num = Integer.parseInt(textView_zan.getText().toString());
                                    num += 1;
                                    textView_zan.setText(String.valueOf(num));
                                    SystemUtil.setTextViewLeftDrawable(textView_zan, R.mipmap.comment_like_gray_opt);
                                } else {
                                    itemBean.setPraise(0);
                                    int num = Integer.parseInt(textView_zan.getText().toString());
                                    num -= 1;
                                    textView_zan.setText(String.valueOf(num));
                                    SystemUtil.setTextViewLeftDrawable(textView_zan, R.mipmap.comment_like_gray);
                                }
                                SystemUtil.setLikeAnimation(mContext, textView_zan);

                                break;
                        }
                    }
                });
                rv_post.setAdapter(homeNewsAdapter);
                break;
        }
    }

    /**
     * When a row attaches, mShowPosition is left alone if it already holds the previous adapter
     * position; otherwise it jumps to this row. For example, with 3 stored, attaching row 4 keeps
     * 3, while attaching row 7 sets 7.
     */
    private void showNum(BaseViewHolder helper) {
        helper.getView(R.id.ll_home_item).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (mShowPosition != helper.getAdapterPosition() - 1) {
                    mShowPosition = helper.getAdapterPosition();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                Log.i("todo", "delete: " + helper.getAdapterPosition());
            }
        });
    }

    /**
     * Shows the player, hides the image grid and fills the view count. Sizing and the data source
     * are set up only when the first resource has a positive width and height.
     */
    private void setVideo(BaseViewHolder helper, HomeBean.DataBean bean, List<HomeResourcesBean> imgs) {
        helper.setGone(R.id.rl_item_video, true).setGone(R.id.gridLayout, false);
        helper.setText(R.id.tv_item_video_pv, bean.getContent().get(0).getPv());
        MyListJzvdStd videoView = helper.getView(R.id.videoplayer);
        if (bean.getContent().get(0).getResources() != null
                && !bean.getContent().get(0).getResources().isEmpty()
                && bean.getContent().get(0).getResources().get(0).getWidth() > 0
                && bean.getContent().get(0).getResources().get(0).getHeight() > 0) {
            HomeResourcesBean itemBeans = imgs.get(0);
            // Landscape or square video fills the screen width minus 30dp, with the height scaled
            // to match. For example, on a 1080-pixel screen at density 3 the width is 990, and a
            // 1920x1080 video gets a height of 990 * 1080 / 1920 = 556.
            if (itemBeans.getHeight() <= itemBeans.getWidth()) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
                params.height = params.width * itemBeans.getHeight() / itemBeans.getWidth();
                videoView.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Portrait video is capped at 300dp tall, with its width scaled down to match. For
                // example, at density 3 the cap is 900, so a 720x1280 video becomes 506x900; a
                // shorter video keeps its raw pixel size.
                if (itemBeans.getHeight() > SizeUtils.dp2px(300)) {
                    params.height = SizeUtils.dp2px(300);
                    params.width = SizeUtils.dp2px(300) * itemBeans.getWidth() / itemBeans.getHeight();
                } else {
                    params.width = itemBeans.getWidth();
                    params.height = itemBeans.getHeight();
                }
                videoView.setLayoutParams(params);
            }
            // Clips the player to rounded corners with a 4dp radius.
            videoView.setOutlineProvider(new JzViewOutlineProvider(SizeUtils.dp2px(4)));
            videoView.setClipToOutline(true);
            JZDataSource jzDataSource = new JZDataSource(bean.getContent().get(0).getResources().get(0).getSrc());
            // The source loops, and the first resource's static cover is loaded into the poster
            // image.
            jzDataSource.looping = true;
            videoView.setUp(jzDataSource, 0);
            GlideAppUtil.loadImage(mContext, bean.getContent().get(0).getResources().get(0).getCover_url_static(), 0, videoView.posterImageView);
            videoView.setSingleListener(new MyListJzvdStd.SingleListener() {
                @Override
                public void onSingleClick() {
                    int postId = 0;
                    // For a user's post list, the post id is found among the rows whose first
                    // resource is a video by matching the tapped row's id. If nothing matches, 0
                    // is passed under "ID".
                    if (mToUserId != 0) {
                        //用户信息，视频id埋点(个人主页跳转）
                        List<HomeItemBean> postBeans = new ArrayList<>();
                        for (int i = 0; i < getData().size(); i++) {
                            // Reads the first content entry of every feed row, so each row in the
                            // adapter has to have at least one content entry.
                            HomeItemBean itemBeen = getData().get(i).getContent().get(0);
                            if (itemBeen != null) {
                                if (itemBeen.getResources() == null || itemBeen.getResources().isEmpty()) {   //无图片或视频
                                    continue;
                                }
                                if (itemBeen.getResources().get(0).getType() == 2) {
                                    postBeans.add(itemBeen);
                                }
                            }
                        }
                        for (int j = 0; j < postBeans.size(); j++) {
                            if (getData().get(helper.getAdapterPosition()).getContent().get(0).getId() == postBeans.get(j).getId()) {
                                postId = postBeans.get(j).getId();
                                break;
                            }
                        }
                        Intent intent = new Intent(mContext, SkirtDetailsActivityNew.class);
                        intent.putExtra("ID", postId);
                        mContext.startActivity(intent);
                    } else {
                        ((BaseActivtiy) mContext).startVideoDetail(bean.getContent().get(0).getId(), JSON.toJSONString(bean.getContent().get(0)));
                    }
                }
            });
        }
    }

    /**
     * Shows the image grid and hides the player. Fixed heights are given to the grid only for one
     * or two images; three or more use the grid's own layout.
     */
    private void setImages(BaseViewHolder helper, HomeBean.DataBean bean, List<HomeResourcesBean> imgs) {
        helper.setGone(R.id.rl_item_video, false).setGone(R.id.gridLayout, true);
        NineGridLayout gridLayout = helper.getView(R.id.gridLayout);
        //用于记录当前view的高度和宽度,由于只有一张图或两张图的时候才是固定宽高显示,根据需求而定
        if (imgs.size() <= 2) {
            //1或者2图
            int heightTemp = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / imgs.size();
            // A zero width skips the scaling, which avoids dividing by zero; the height then stays
            // at the unscaled column width.
            if (imgs.get(0).getWidth() != 0)
                heightTemp = heightTemp * imgs.get(0).getHeight() / imgs.get(0).getWidth();
            if (imgs.size() == 1) {
                //单图的宽高
                gridLayout.setOneHeight(heightTemp);
            } else {
                //2图的宽高
                gridLayout.setTwoHeight(heightTemp);
            }
        }
        List<String> urls = new ArrayList<>();
        List<ImageInfo> iamgeInfo = new ArrayList<>();
        // Builds two parallel lists: plain URLs for the grid thumbnails, and preview entries whose
        // origin URL falls back to an empty string when none is given.
        for (int i = 0; i < imgs.size(); i++) {
            urls.add(imgs.get(i).getSrc());
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setThumbnailUrl(imgs.get(i).getSrc());
            if (!TextUtils.isEmpty(imgs.get(i).getOrigin_src())) {
                imageInfo.setOriginUrl(imgs.get(i).getOrigin_src());
            } else {
                imageInfo.setOriginUrl("");
            }
            iamgeInfo.add(imageInfo);

        }
        final NineImageAdapter nineImageAdapter = new NineImageAdapter(mContext, urls);
        // A tap first reports the row's layout position to the optional listener, then opens the
        // preview at the tapped index with all images and the post's first content entry.
        nineImageAdapter.setOnItemClickListener(itemPosition -> {
            if (iPicClick != null) {
                iPicClick.picClickItemPosition(helper.getLayoutPosition());
            }
            SystemUtil.GPreviewBuilderThumbnaiWidthPostDetail(mContext, itemPosition, iamgeInfo, bean.getContent().get(0));
        });
        gridLayout.setNineGridAdapter(nineImageAdapter);
    }

    //关注好友
    public void getFollowAdd(int followId) {
        ServerApi.getFollowAdd(followId).subscribe(new Observer<HttpResponse<FollowBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<FollowBean> response) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    //点赞
    public void getPraiseAdd(int id, int followId) {
        ServerApi.getPraiseAdd(id, followId).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Implemented by the hosting screen to learn which feed row's images were tapped.
     */
    public interface IPicClick {
        void picClickItemPosition(int position);
    }

    public void setIPicClick(IPicClick iPicClick) {
        this.iPicClick = iPicClick;
    }

    /**
     * Takes FROM_POST_LIST or FROM_PERSON_PAGE_LIST to turn on the tracking event for product
     * taps; any other value leaves tracking off.
     */
    public void setFrom(int from) {
        this.mFrom = from;
    }
}
