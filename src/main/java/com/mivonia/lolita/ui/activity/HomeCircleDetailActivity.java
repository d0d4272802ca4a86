/*
 * Shows one circle's detail screen, identified by the int "id" extra: a collapsing header with the
 * circle's info and three tabs of HomeCircleDetailFragment pages. initView builds the presenter,
 * the tabs and the listeners. initData asks the presenter for the circle, and the presenter hands
 * back a CircleDetailBean through setCircleDetail, which fills the header and stores the bean that
 * the scroll listener and click handlers read. Pull-to-refresh reloads the header and the visible
 * tab, and onComplete ends the refresh. The join button flips the local follow flag, updates the
 * UI and calls the presenter's circle action.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.CircleDetailBean;
import com.mivonia.lolita.mode.contract.HomeCircleDetailContract;
import com.mivonia.lolita.mode.presenter.HomeCircleDetailPresenter;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.dialog.CircleShareDialog;
import com.mivonia.lolita.ui.fragment.HomeCircleDetailFragment;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.view.SDAvatarListLayout;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.jaeger.library.StatusBarUtil;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子详情
 */
public class HomeCircleDetailActivity extends BaseActivtiy<HomeCircleDetailPresenter> implements HomeCircleDetailContract.View {

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_txt)
    TextView tvTitleTxt;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jiaru)
    BLTextView tvJiaru;
    @BindView(R.id.tv_redu)
    TextView tvRedu;
    @BindView(R.id.tv_renmen)
    TextView tvRenmen;
    @BindView(R.id.tv_desc)
    ExpandableTextView tvDesc;
    @BindView(R.id.ll_huoyue)
    LinearLayout llHuoyue;
    @BindView(R.id.av_head_list)
    SDAvatarListLayout avHeadList;
    @BindView(R.id.ll_gonggao_item)
    LinearLayout llGonggaoItem;
    @BindView(R.id.ll_gonggao)
    LinearLayout llGonggao;
    @BindView(R.id.collapse_layout)
    CollapsingToolbarLayout collapseLayout;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_add_circle)
    ImageView ivAddCircle;
    /**
     * Intent extra key under which callers pass the circle id; the person-list screen is started
     * with the same "id" key.
     */
    public static final String ID = "id";
    /**
     * Tab titles (latest posts, latest comments, hot); the array length fixes how many fragments
     * are built and kept in memory.
     */
    private String[] mStrings = {"最新发布", "最新评论", "热门"};
    private int mId;
    /**
     * Stays null until the first setCircleDetail; the offset listener and the add-post button
     * check it before use.
     */
    private CircleDetailBean mCircleDetailBean;
    /**
     * Fragments in tab order, so a tab index from the tab layout indexes this list directly.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void initLoadBefore() {
        // Shows the loading state over the whole coordinator before the content is set up.
        showLoading(coordinatorLayout);
        StatusBarUtil.setTranslucentForImageView(this, 30, null);
        // Falls back to 0 when the extra is missing, and 0 is then sent to the presenter and the
        // fragments like any other id.
        mId = getIntent().getIntExtra(ID, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_circle_detail;
    }

    @Override
    protected void initView() {
        // initData and the refresh listener both call mPresenter, so it has to be set before
        // either of them runs.
        mPresenter = new HomeCircleDetailPresenter();
        for (int i = 0; i < mStrings.length; i++) {
            // Each fragment gets the circle id and a 1-based tab type, so the three tabs get types
            // 1, 2 and 3.
            mFragmentList.add(HomeCircleDetailFragment.newInstance(mId, i + 1));
        }
        // A limit of 3 for 3 pages keeps every tab's fragment alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(mStrings.length);
        MyFragmentPagerAdapter vpAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(vpAdapter);
        tablayout.setViewPager(viewPager, mStrings);

        // The top padding equals the status bar height, so the toolbar sits below the translucent
        // status bar.
        toolBar.setPadding(SizeUtils.dp2px(5), BarUtils.getStatusBarHeight(), SizeUtils.dp2px(15), 0);
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (mCircleDetailBean == null)
                    return;
                // The bar is fully collapsed when the offset reaches the total scroll range: with
                // a range of 400, an offset of -400 shows dark icons and the title, while -399
                // shows white icons and no title.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    ivTitleBack.setImageResource(R.mipmap.title_back);
                    tvTitleTxt.setText(mCircleDetailBean.getTitle());
                    ivTitleShare.setImageResource(R.mipmap.title_share);
                } else {
                    ivTitleBack.setImageResource(R.mipmap.title_back_white);
                    ivTitleShare.setImageResource(R.mipmap.title_share_white);
                    tvTitleTxt.setText("");
                    // The add-post button's visibility is updated only in the expanded branch; the
                    // collapsed branch leaves it as it was.
                    ivAddCircle.setVisibility(mCircleDetailBean.getFollow() == 1 ? View.VISIBLE : View.GONE);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the header through the presenter and then only the fragment of
                // the tab being shown; the other tabs keep their data.
                initData();
                if (!mFragmentList.isEmpty()) {
                    Fragment fragment = mFragmentList.get(tablayout.getCurrentTab());
                    if (fragment instanceof HomeCircleDetailFragment)
                        ((HomeCircleDetailFragment) fragment).initRefreshData();
                }
            }
        });
    }

    /**
     * Only requests the data; the view updates when the presenter calls setCircleDetail, and the
     * refresh stops when it calls onComplete.
     */
    @Override
    protected void initData() {
        mPresenter.getCircleDetail(mId);
    }


    int _talking_data_codeless_plugin_modified;

    @OnClick({R.id.iv_title_back, R.id.iv_title_share, R.id.tv_jiaru, R.id.ll_huoyue, R.id.iv_add_circle})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_share:
                new CircleShareDialog(this, mCircleDetailBean).show();
                break;
            case R.id.tv_jiaru:
                // The follow state is read from the button text, which setInfoData and both
                // branches below keep in step with the bean's follow flag.
                if (tvJiaru.getText().toString().equals("退圈")) {
                    NormalDialog dialog = new NormalDialog(this);
                    // Leaving asks for confirmation; nothing changes unless the second ("confirm")
                    // button is pressed.
                    dialog.isTitleShow(false)
                            .content("确定要退圈吗？")
                            .contentGravity(Gravity.CENTER)
                            .widthScale(0.7f)
                            .cornerRadius(10)
                            .btnText("取消", "确定")
                            .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main))
                            .show();

                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            // The local flag and button text change before the presenter call, so
                            // the UI does not wait for its result.
                            dialog.dismiss();
                            mCircleDetailBean.setFollow(0);
                            tvJiaru.setText("加入");
                            // Join and leave both make this same call with only the id; the
                            // direction lives only in the local flag.
                            mPresenter.getCircleAction(mId);
                            ivAddCircle.setVisibility(mCircleDetailBean.getFollow() == 1 ? View.VISIBLE : View.GONE);
                        }
                    });

                } else {
                    // Joining happens at once without a dialog, and the add-post button appears
                    // because follow is now 1.
                    mCircleDetailBean.setFollow(1);
                    tvJiaru.setText("退圈");
                    mPresenter.getCircleAction(mId);
                    ivAddCircle.setVisibility(mCircleDetailBean.getFollow() == 1 ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.ll_huoyue:
                Intent intent = new Intent(this, HomeCirclePersonListActivity.class);
                // Passes the circle id under the same "id" key this activity reads.
                intent.putExtra("id", mId);
                startActivity(intent);
                break;
            case R.id.iv_add_circle:
                if (mCircleDetailBean == null)
                    return;
                // The post screen opens only when canPost allows it for the current user.
                if(UserAnswerUtils.getInstance().canPost(this)){
                    Intent intent1 = new Intent(this, IssuedActivity.class);
                    intent1.putExtra("circle_name", mCircleDetailBean.getTitle());
                    intent1.putExtra("circle_id", mCircleDetailBean.getId());
                    startActivity(intent1);
                    SystemUtil.setActivityPushIn(this);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Besides filling the header, this stores the bean, which turns on the scroll listener's title
     * switching and the add-post checks.
     */
    private void setInfoData(CircleDetailBean bean) {
        mCircleDetailBean = bean;
        GlideAppUtil.loadImage(this, bean.getBackground(), R.mipmap.default_img, ivBg);
        // The round head image is loaded from the same background URL as the header image, with
        // its own placeholder.
        GlideAppUtil.loadImage(this, bean.getBackground(), R.mipmap.default_head, rivHead);
        tvTitle.setText(bean.getTitle());
        // The button text comes from follow == 1; every other value shows the join text.
        tvJiaru.setText(bean.getFollow() == 1 ? "退圈" : "加入");
        ivAddCircle.setVisibility(mCircleDetailBean.getFollow() == 1 ? View.VISIBLE : View.GONE);
        tvRedu.setText("热度：" + bean.getPv());
        // The member count, a unit word and the pron text form one line, and only the appended
        // pron text gets the main app color.
        SpanUtils.with(tvRenmen)
                .append(bean.getUser_num() + "只")
                .append(bean.getPron())
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_app_main))
                .create();
        tvDesc.setText(bean.getDescription());
        // The active-members row is hidden when the user list is empty, and otherwise filled with
        // the avatars.
        if (bean.getUsers().isEmpty()) {
            llHuoyue.setVisibility(View.GONE);
        } else {
            llHuoyue.setVisibility(View.VISIBLE);
            avHeadList.setAvatarListListener(bean.getUsers());
        }
        if (bean.getPosts().isEmpty()) {
            llGonggao.setVisibility(View.GONE);
        } else {
            llGonggao.setVisibility(View.VISIBLE);
            // Clears earlier rows so a refresh does not add the announcements twice.
            llGonggaoItem.removeAllViews();
            for (int i = 0; i < bean.getPosts().size(); i++) {
                // Inflated with no parent, so each row is attached only by the addView call below.
                View view = LayoutInflater.from(this).inflate(R.layout.view_circle_detail_posts, null);
                TextView tvTitle = view.findViewById(R.id.tv_view_title);
                // A final copy of the loop index lets the click lambda open the post at this
                // position.
                final int index = i;
                view.setOnClickListener(DotOnclickListener.getDotOnclickListener(view_temp -> startPostDetail(bean.getPosts().get(index).getPost_id())));
                tvTitle.setText(bean.getPosts().get(i).getTitle());
                llGonggaoItem.addView(view);
            }
        }
    }

    /**
     * Presenter callback that runs each time the detail loads, including after a refresh.
     */
    @Override
    public void setCircleDetail(CircleDetailBean bean) {
        setInfoData(bean);
    }

    /**
     * Stops the pull-to-refresh indicator whether or not new data arrived.
     */
    @Override
    public void onComplete() {
        refreshLayout.finishRefresh();
    }
}
