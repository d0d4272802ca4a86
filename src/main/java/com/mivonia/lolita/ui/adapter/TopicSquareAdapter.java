/*
 * Builds the topic square page as a multi-type list of banner, two-column topic grid sections and
 * recommended topic sections. Each MultipleItemBean carries a payload whose class must match its
 * item type. convert casts it per type and builds a banner or a nested RecyclerView with its own
 * child adapter. Clicks inside the nested lists open topic detail. Follow-button clicks go to a
 * single IAttentionTiopic listener with both the outer and inner positions. The host then updates
 * the data.
 */
package com.mivonia.lolita.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.main.intelligence.bean.MultipleItemBean;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.mode.bean.TopicBean;
import com.mivonia.lolita.mode.bean.TopicSquraListBean;
import com.mivonia.lolita.ui.activity.TopicMoreListActivity;
import com.mivonia.lolita.ui.rvline.RvGridDivider;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.IntentSkipUtil;
import com.mivonia.lolita.view.GlideImageLoader;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TopicSquareAdapter extends BaseMultiItemQuickAdapter<MultipleItemBean, BaseViewHolder> {
    /**
     * These values are the item types that MultipleItemBean.getItemType must return; each is tied
     * to a layout in the constructor.
     */
    public static final int TYPE_BANNER = 0; //banner
    public static final int TYPE_TOPIC_DOUBLE_LIST = 1; //热门话题和兴趣讨论
    public static final int TYPE_TOPIC_RECOMMEND = 3; //推荐话题

    public TopicSquareAdapter(List<MultipleItemBean> data) {
        super(data);
        addItemType(TYPE_BANNER, R.layout.adapter_topic_square_banner_layout);
        addItemType(TYPE_TOPIC_DOUBLE_LIST, R.layout.adapter_topic_square_hot_layout);
        addItemType(TYPE_TOPIC_RECOMMEND, R.layout.adapter_topic_square_recommend_topic_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultipleItemBean item) {
        // An item type other than the three constants binds nothing in convert.
        switch (item.getItemType()) {
            case TYPE_BANNER:
                initBanner(holder, item);
                break;
            case TYPE_TOPIC_DOUBLE_LIST:
                initDoubleList(holder, item);
                break;
            case TYPE_TOPIC_RECOMMEND:
                initRecommendTopic(holder, item);
                break;
        }
    }


    /**
     * 推荐话题
     */
    private void initRecommendTopic(@NonNull BaseViewHolder helper, MultipleItemBean item){
        // getT must hold a TopicRecBean for this type, or the cast throws ClassCastException.
        final TopicSquraListBean.TopicRecBean recBean = (TopicSquraListBean.TopicRecBean) item.getT();
        helper.setText(R.id.tv_title,recBean.getName());
        RecyclerView recommendRecyclerView = helper.getView(R.id.recyclerView);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The nested RecyclerView survives recycling of the outer row, so without this check every
        // rebind would stack another divider.
        if(recommendRecyclerView.getItemDecorationCount() == 0){
            RvVerticalDivider divider = new RvVerticalDivider(mContext, SizeUtils.dp2px(20), R.color.transparent);
            divider.setShowTopDiv(true);
            recommendRecyclerView.addItemDecoration(divider);
        }
        // A zero change duration makes item-change notifications, such as a follow-status update,
        // redraw without the default cross-fade.
        if(recommendRecyclerView.getItemAnimator() != null){
            recommendRecyclerView.getItemAnimator().setChangeDuration(0);
        }
        // A fresh child adapter is created on every bind, so the click listeners below always
        // capture the current row's helper.
        TopicSquareRecommendAdapter recAdapter =
                new TopicSquareRecommendAdapter(recBean.getContent_list());
        recAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TopicBean> data1 = adapter.getData();
                ((BaseActivtiy) mContext).startTopicDetailNew(data1.get(position).getTopic_name());
            }
        });
        // The outer position is read from helper at click time, not at bind time, so it reflects
        // the row's current place in the list.
        recAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, follow clicks are ignored.
                if(mAttentionTiopic!=null){
                    mAttentionTiopic.attentionTipic(helper.getLayoutPosition()
                            ,position, ((TopicBean) adapter.getData().get(position)).getTopic_follow_status());
                }
            }
        });
        recommendRecyclerView.setAdapter(recAdapter);
    };

    /**
     * 热门话题以及兴趣话题
     */
    private void initDoubleList(@NonNull BaseViewHolder helper, MultipleItemBean item) {
        final TopicSquraListBean.TopicModuleListBean topicHotBean = (TopicSquraListBean.TopicModuleListBean) item.getT();
        helper.setText(R.id.tv_title, topicHotBean.getName())
                .setText(R.id.tv_more_topic, "更多");
        helper.getView(R.id.tv_more_topic)
                .setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Module types 1 to 3 open the topic list screen with the same number as
                        // its type; any other value makes "更多" do nothing.
                        switch (topicHotBean.getModule_type()){
                            case 1:
                                totopicListActivity(1);
                                break;
                            case 2:
                                totopicListActivity(2);
                                break;
                            case 3:
                                totopicListActivity(3);
                                break;
                        }
                    }
                }));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Same guard as the recommend list: add the grid spacing decoration only once per nested
        // RecyclerView.
        if(recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(new RvGridDivider(SizeUtils.dp2px(12), SizeUtils.dp2px(6)));
        }
        if(recyclerView.getItemAnimator() != null){
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        TopicSquareGrideAdapter doubleAdapter =
                new TopicSquareGrideAdapter(topicHotBean.getContent_list());
        doubleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TopicBean> data1 = adapter.getData();
                ((BaseActivtiy) mContext).startTopicDetailNew(data1.get(position).getTopic_name());
            }
        });
        doubleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(mAttentionTiopic!=null){
                    mAttentionTiopic.attentionTipic(helper.getLayoutPosition(), position
                    ,((TopicBean) adapter.getData().get(position)).getTopic_follow_status());
                }
            }
        });
        recyclerView.setAdapter(doubleAdapter);
    }

    //更多话题列表界面，根据类型区分
    private void totopicListActivity(int topicType){
        // TopicMoreListActivity receives the module type under the "bundle_topic_type" extra.
        Intent intent = new Intent(mContext, TopicMoreListActivity.class);
        intent.putExtra("bundle_topic_type",topicType);
        mContext.startActivity(intent);
    }

    /**
     * 设置Banner
     */
    private void initBanner(@NonNull BaseViewHolder helper, MultipleItemBean item) {
        // For the banner type, getT must be a list of ContentListBean; the cast is unchecked, so a
        // wrong element type fails only when an element is read.
        final List<TopicSquraListBean.BannerBean.ContentListBean> contentListBeans = (List<TopicSquraListBean.BannerBean.ContentListBean>) item.getT();
        Banner banner = helper.getView(R.id.banner);
        List<String> images = new ArrayList<>();
        for (int i = 0; i < contentListBeans.size(); i++) {
            images.add(contentListBeans.get(i).getImage_url());
        }
        // The banner is released before its size and images are reset, because the outer row may
        // be rebound with new content.
        banner.releaseBanner();
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Width is the screen minus 30dp, and height keeps a 110:345 ratio. E.g. a 1080px screen
        // at density 3 gives 1080 - 90 = 990 and 990 * 330 / 1035 = 315px.
        layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
        layoutParams.height = layoutParams.width * SizeUtils.dp2px(110) / SizeUtils.dp2px(345);
        banner.setLayoutParams(layoutParams);
        banner.setImageLoader(new GlideImageLoader())
                .setImages(images)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        //根据skip跳转
                        try {
                            // The jump string is parsed as a PushBean, which IntentSkipUtil uses
                            // to start the target screen. Any exception in parsing or starting is
                            // printed, and the click has no other effect.
                            PushBean pushBean = JSON.parseObject(contentListBeans.get(position).getJump_string(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start();
    }

    /**
     * 设置关注话题
     */
    public void setAttentionListener(IAttentionTiopic  attentionTiopic){
        this.mAttentionTiopic=attentionTiopic;
    }
    /**
     * parentPosition is the outer row, childPosition the topic within the nested list. state is
     * the topic's follow status when clicked, before any change.
     */
    public interface IAttentionTiopic{
        void attentionTipic(int parentPosition,int childPosition,int state);
    }
    /**
     * It stays null until setAttentionListener is called, and follow clicks are dropped while it
     * is null.
     */
    private IAttentionTiopic mAttentionTiopic;
}
