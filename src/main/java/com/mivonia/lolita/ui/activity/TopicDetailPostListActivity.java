/*
 * Shows one topic's header (image, name, follower and participant counts, follow button) above two
 * post-list tabs, 热门 and 最新. The topic name arrives in the title extra. initData either asks the
 * presenter created in initView for the topic, or shows the empty state when the name is null or
 * empty. The presenter replies through setTopicDetail, which stores the bean and builds the
 * header, the blurred background and the pages. The follow tap and setAttentionTopicStatus both
 * read and update that bean, so they rely on it having arrived. The LoadingDialog shown on a
 * follow tap is closed in attentionComplete.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.TopicDetailBean;
import com.mivonia.lolita.mode.contract.ITopicDetailContract;
import com.mivonia.lolita.mode.presenter.TopicDetailPresenter;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.fragment.TopicDetailPostListFragment;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.jaeger.library.StatusBarUtil;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;

public class TopicDetailPostListActivity extends BaseActivtiy<TopicDetailPresenter> implements ITopicDetailContract.View {

    @BindView(R.id.iv_topic)
    ImageView ivTopic;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R.id.tv_topic_attetion_num)
    TextView tvTopicAttetionNum;
    @BindView(R.id.tv_topic_participate_num)
    TextView tvTopicParticipateNum;
    @BindView(R.id.tv_attention)
    BLTextView tvAttention;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_search_result)
    CoordinatorLayout coordinator;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.iv_bg_blur)
    ImageView ivBgBlur;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;

    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private String[] mTitleArray = {"热门", "最新"};
    /**
     * Assigned only in setTopicDetail and null until the presenter delivers the topic; the follow
     * tap dereferences it.
     */
    private TopicDetailBean mTopicDetailBean;
    private LoadingDialog mloadingDialog;
    private String mTopicName;
    public static final String TITLE = "title";
    public static final String HISTORY = "history";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail_post_list_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Receives String[] events because isRegisterEventBus returns true, and event[0] selects the
     * case; the 搜索话题 case adds no work beyond the base handler.
     */
    @Override
    public void onMessageEvent(String[] event) {
        super.onMessageEvent(event);
        switch (event[0]) {
            case "搜索话题":

                break;
        }
    }

    @Override
    protected void initLoadBefore() {

        // Puts the coordinator into its loading state before the topic request is made.
        showLoading(coordinator);
        mTopicName = getIntent().getStringExtra(TITLE);
    }

    @Override
    protected void initView() {
        // Makes the status bar fully transparent (alpha 0) and offsets rlTitle so the title row
        // sits below it.
        StatusBarUtil.setTranslucentForImageView(this, 0, rlTitle);
        titleInfo.setText("话题");
        mPresenter = new TopicDetailPresenter();
        mloadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {
        if (mTopicName != null && !TextUtils.isEmpty(mTopicName)) {
            // The topic name, not an id, keys the request; the result comes back through
            // setTopicDetail.
            mPresenter.getTopicDetail(mTopicName);
        } else {
            showEmpty();
        }
    }

    @OnClick({R.id.title_back, R.id.tv_attention, R.id.tv_send_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_attention:
                mloadingDialog.show();
                // Sends 1 when the bean's follow status is 0 and 2 for any other status. For
                // example, status 0 leads to getAttentionTopic(id, 1).
                mPresenter.getAttentionTopic(mTopicDetailBean.getTopic_id(), mTopicDetailBean.getTopic_follow_status() == 0 ? 1 : 2);

                break;
            case R.id.tv_send_topic:
                // The post editor opens only when UserAnswerUtils reports that this user may post.
                if (UserAnswerUtils.getInstance().canPost(this)) {
                    Intent intent = new Intent(this, IssuedActivity.class);
                    intent.putExtra("frome_source", 10);
                    startActivity(intent);
                    SystemUtil.setActivityPushIn(this);
                }
                break;

        }
    }

    @Override
    public void setTopicDetail(TopicDetailBean topicDetailBean) {
        mTopicDetailBean = topicDetailBean;
        initDetail(topicDetailBean);
    }

    private void initDetail(final TopicDetailBean topicDetailBean) {
        GlideAppUtil.loadImg_Gif_File_RoundCorner(this, topicDetailBean.getTopic_image(), ivTopic, 0, 4);
        tvTopicName.setText(topicDetailBean.getTopic_name());
        tvTopicAttetionNum.setText(topicDetailBean.getTopic_follow_num() + "人关注");
        tvTopicParticipateNum.setText(topicDetailBean.getTopic_post_num() + "人参与");
        // Status 0 shows the not-followed style; any other value shows the followed style.
        if (topicDetailBean.getTopic_follow_status() == 0) {
            buttonAttentionStatus(false);
        } else {
            buttonAttentionStatus(true);
        }

        // Deferred with post so the app bar's height is read after the pending layout pass, when
        // getHeight usually no longer returns 0.
        appbarLayout.post(new Runnable() {
            @Override
            public void run() {

                int height = appbarLayout.getHeight();
                ViewGroup.LayoutParams layoutParams = ivBgBlur.getLayoutParams();
                // Adds the status bar height so the blurred background also fills the area under
                // the transparent status bar.
                layoutParams.height = height + BarUtils.getStatusBarHeight();
                ivBgBlur.setLayoutParams(layoutParams);
                GlideAppUtil.changeLight(ivBgBlur, -80);
                GlideAppUtil.loadBlurUrlImage(TopicDetailPostListActivity.this, topicDetailBean.getTopic_image(), ivBgBlur, 90);
            }
        });
        // Page 0 (热门) is created with type 2 and page 1 (最新) with type 1, in the same order as
        // mTitleArray.
        mFragmentList.add(TopicDetailPostListFragment.newInstance(topicDetailBean.getTopic_id(), 2));
        mFragmentList.add(TopicDetailPostListFragment.newInstance(topicDetailBean.getTopic_id(), 1));
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, mTitleArray);
        tabLayout.setCurrentTab(0);

    }

    /**
     * Selected state, label and text colour always change together: 已关注 in the app colour when
     * followed, 关注话题 in white when not.
     */
    private void buttonAttentionStatus(boolean attention) {
        if (attention) {
            tvAttention.setSelected(true);
            tvAttention.setText("已关注");
            tvAttention.setTextColor(ContextCompat.getColor(this, R.color.color_app_main));
        } else {
            tvAttention.setSelected(false);
            tvAttention.setText("关注话题");
            tvAttention.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    @Override
    public void setAttentionTopicStatus(int status) {
        // Status 1 means followed. The bean is then set to 1 or 0 so the next tap sends the
        // opposite request; for example, a reply of 1 sets the bean to 1, and the next tap sends
        // 2.
        if (status == 1) {
            buttonAttentionStatus(true);
        } else {
            buttonAttentionStatus(false);
        }
        mTopicDetailBean.setTopic_follow_status(status == 1 ? 1 : 0);
    }

    @Override
    public void attentionComplete() {
        // The isShowing check makes the call do nothing when no dialog is showing.
        if (mloadingDialog.isShowing()) {
            mloadingDialog.dismiss();
        }
    }

}
