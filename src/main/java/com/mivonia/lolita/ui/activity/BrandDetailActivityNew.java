/*
 * Shows one brand's detail page. The brand id and name come from the launching Intent, and the
 * brand detail is requested from the server. A successful reply fills the header (logo, name, like
 * count) and builds seven tab fragments inside a ViewPager. mDetailBean is the shared state: it is
 * set only after a successful load, and liking, sharing, logo preview and tab setup all read it.
 * Pull-to-refresh is forwarded to the fragment on the visible page, while the header fades out as
 * the AppBarLayout collapses.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BrandDetailBean;
import com.mivonia.lolita.mode.bean.BrandLikeBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.fragment.BrandContributionUserFragment;
import com.mivonia.lolita.ui.fragment.BrandDetailAllFragment;
import com.mivonia.lolita.ui.fragment.BrandDetailOpenAppDoorFragment;
import com.mivonia.lolita.ui.fragment.BrandDetailProductFragment;
import com.mivonia.lolita.ui.fragment.BrandDetailRetrunPicFragment;
import com.mivonia.lolita.ui.fragment.BrandDetailSingleProductFragment;
import com.mivonia.lolita.ui.fragment.BrandStateFragment;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌详情页新版
 */
public class BrandDetailActivityNew extends BaseActivtiy {
    int _talking_data_codeless_plugin_modified;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_like)
    BLImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.ll_like)
    BLLinearLayout llLike;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Inner data of the detail response, null until initBrandDetail accepts a non-empty result;
     * the like toggle updates its praise fields in place.
     */
    private BrandDetailBean mDetailBean;
    /**
     * Created in initView, shown for the duration of a like request and dismissed in that
     * request's onError or onComplete.
     */
    private LoadingDialog mDialog;

    /**
     * Intent extra keys read in initLoadBefore; callers put the brand id as an int and the name as
     * a String.
     */
    public static final String BUNDLE_BRAND_ID = "bundle_brand_id";
    public static final String BUNDLE_BRAND_NAME = "bundle_brand_name";

    /**
     * Falls back to 0 when the extra is absent; sent with the detail request, the like request and
     * as the share id.
     */
    private int mId;
    private String mBrandName;
    /**
     * Tab titles in the same order as the fragments added in initTablayout and the PAGE_ indices
     * below, e.g. index 0 is "全部" (All) and index 6 is "动态".
     */
    private String[] mTabArray = new String[]{"全部", "传送门", "商品", "单品", "返图", "贡献组", "动态"};
    private List<Fragment> mFragmentList = new ArrayList<>();;

    /**
     * ViewPager positions for toFragment; position 0, the "全部" tab, has no constant.
     */
    public static final int PAGE_DOOR = 1;
    public static final int PAGE_PRODUCT = 2;
    public static final int PAGE_SINGLE_PRODUCT = 3;
    public static final int PAGE_RETRUN_PIC = 4;
    public static final int PAGE_CONTRIBUTION = 5;
    public static final int PAGE_STATE = 6;

    @Override
    protected void initLoadBefore() {
        // Puts refreshLayout into its loading state; initData's callback later replaces it with
        // success, empty or error. mBrandName is null when the name extra is missing.
        showLoading(refreshLayout);
        mId = getIntent().getIntExtra(BUNDLE_BRAND_ID, 0);
        mBrandName = getIntent().getStringExtra(BUNDLE_BRAND_NAME);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_detail_layout_new;
    }

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(this);
        initBar();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void initBar() {
        // Collapsed height is 95dp plus the status bar, so the title bar still fits under the
        // status bar. For example, 95dp at density 3 is 285px, and with a 72px status bar the
        // minimum is 357px.
        collToolbar.setMinimumHeight(SizeUtils.dp2px(95) + BarUtils.getStatusBarHeight());
        // Makes the status bar transparent over rlContent; the title bar is then pushed down by
        // the status bar height so it is not drawn underneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, rlContent);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        rlTitle.setLayoutParams(layoutParams);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The header fades over the first half of the collapse, using integer half of the
                // scroll range. With range 400 and offset -100, scale is 100/200 = 0.5, so
                // rlContent alpha is 0.5. At offset -200 or beyond, scale reaches 1 and is
                // clamped, so rlContent becomes fully transparent.
                float scale = Math.abs(verticalOffset * 1.0f) / (appBarLayout.getTotalScrollRange() / 2);
                float alpha = scale > 1 ? 1 : scale;
                rlContent.setAlpha(1 - alpha);
            }
        });
    }

    private void refresh() {
        //刷新fragment数据
        Fragment fragment = mFragmentList.get(viewPager.getCurrentItem());
        if(fragment != null && fragment.isAdded() && fragment.getActivity() != null){
            if(fragment instanceof BrandDetailAllFragment){//全部
                ((BrandDetailAllFragment) fragment).refresh();
            } else if(fragment instanceof BrandDetailOpenAppDoorFragment){//传送门
                ((BrandDetailOpenAppDoorFragment) fragment).refresh();
            } else if(fragment instanceof BrandDetailProductFragment){//商品
                ((BrandDetailProductFragment) fragment).refresh();
            } else if(fragment instanceof BrandDetailSingleProductFragment){//单品
                ((BrandDetailSingleProductFragment) fragment).refresh();
            } else if(fragment instanceof BrandDetailRetrunPicFragment){//返图
                ((BrandDetailRetrunPicFragment) fragment).refresh();
            } else if(fragment instanceof BrandContributionUserFragment){//贡献组
                ((BrandContributionUserFragment) fragment).refresh();
            } else if(fragment instanceof BrandStateFragment){//动态
                ((BrandStateFragment) fragment).refresh();
            } else {
                refreshLayout.finishRefresh();
            }
        }

    }

    private void initTablayout() {
        // Every fragment gets the brand id and name from the server's detail data, not the Intent
        // values; the adding order must match mTabArray.
        mFragmentList.add(BrandDetailAllFragment.newInstance(mDetailBean.getBrand_id(), mDetailBean.getBrand_name()));
        mFragmentList.add(BrandDetailOpenAppDoorFragment.newInstance(mDetailBean.getBrand_id(), mDetailBean.getBrand_name()));
        mFragmentList.add(BrandDetailProductFragment.newInstance(mDetailBean.getBrand_id(), mDetailBean.getBrand_name()));
        mFragmentList.add(BrandDetailSingleProductFragment.newInstance(mDetailBean.getBrand_id(), mDetailBean.getBrand_name()));
        mFragmentList.add(BrandDetailRetrunPicFragment.newInstance(mDetailBean.getBrand_id(), mDetailBean.getBrand_name()));
        mFragmentList.add(BrandContributionUserFragment.newInstance(mDetailBean.getBrand_id(), mDetailBean.getBrand_name()));
        mFragmentList.add(BrandStateFragment.newInstance(mDetailBean.getBrand_id(), mDetailBean.getBrand_name()));
        // Keeps up to five pages on each side alive, so switching tabs rarely recreates fragments.
        viewPager.setOffscreenPageLimit(5);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Binds the tab titles to pages by index, so mTabArray and mFragmentList must stay the
        // same length and order.
        tablayout.setViewPager(viewPager, mTabArray);
    }

    @SuppressLint("AutoDispose")
    @Override
    protected void initData() {
        // A success code shows the content and hands the result to initBrandDetail. Any other code
        // shows a toast and the empty page, and a stream error shows the error page.
        ServerApi.getBrandDetailNew(mId, mBrandName).compose(this.bindToLife())
                .subscribe(new Observer<HttpResponse<BrandDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<BrandDetailBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            initBrandDetail(response.getResult());
                        } else {
                            // String concatenation turns a null message into the text "null"
                            // instead of throwing.
                            ToastUtils.showShort("" + response.getMessage());
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initBrandDetail(BrandDetailBean bean) {
        // A missing result or missing inner data leaves the page empty, and the tabs are never
        // built.
        if (bean == null || bean.getData() == null) {
            showEmpty();
            return;
        }
        mDetailBean = bean.getData();
        tvTitle.setText(mDetailBean.getBrand_name());

        // Loads the logo with rounded corners, using the default type icon as placeholder.
        GlideAppUtil.loadImg_Gif_File_RoundCorner(this, mDetailBean.getBrand_logo(), iv, R.mipmap.ic_type_def, 50);
        tvName.setText(mDetailBean.getBrand_name());
        //显示点赞状态
        initLikeState();

        initTablayout();
    }

    private void initLikeState() {
        tvLikeNum.setText("" + mDetailBean.getPraise_num());
        // is_praise 0 means not liked and leaves the icon unselected; any other value selects it.
        if (mDetailBean.getIs_praise() == 0) {
            ivLike.setSelected(false);
        } else {
            ivLike.setSelected(true);
        }
    }

    @OnClick({R.id.title_back, R.id.iv_like, R.id.ll_like, R.id.iv_share, R.id.iv})
    public void onViewClicked(View view) {
        // The heart icon and its container share one like toggle. Tapping the logo opens a preview
        // only once detail data exists.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_like:
            case R.id.ll_like:
                getLike();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv://图片预览
                if (mDetailBean != null) {
                    SystemUtil.GPreviewBuilder(this, mDetailBean.getBrand_logo());
                }
                break;
        }
    }

    @SuppressLint("AutoDispose")
    private void getLike() {
        // The dialog is dismissed on error or completion, not in onNext, so it stays visible while
        // the state is updated.
        mDialog.show();
        ServerApi.getBrandLike(mId).compose(this.bindToLife())
                .subscribe(new Observer<HttpResponse<BrandLikeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<BrandLikeBean> response) {
                        // The server replies with the new like state, and the local count follows
                        // it. Type 0 (unliked) decrements, but not below zero; any other type
                        // increments. For example, count 12 with type 1 gives 13, and count 0 with
                        // type 0 stays 0. Non-success replies leave the state unchanged without
                        // notice.
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null) {
                            mDetailBean.setIs_praise(response.getResult().getType());
                            if (response.getResult().getType() == 0) {
                                if (mDetailBean.getPraise_num() != 0)
                                    mDetailBean.setPraise_num(mDetailBean.getPraise_num() - 1);
                            } else {
                                mDetailBean.setPraise_num(mDetailBean.getPraise_num() + 1);
                            }
                            initLikeState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
                    }
                });
    }

    public void initRefresh(){
        // Ends only an ongoing refresh, so calling it while idle or after unbinding does nothing.
        if(refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }
    }

    private void share() {
        // Returns silently until detail data with share info has loaded.
        if (mDetailBean == null || mDetailBean.getShare() == null) {
            return;
        }
        // Copies title, content, image and link from the server's share info, and tags the share
        // with type 1 and the brand id.
        ShareInfoBean shareInfo = new ShareInfoBean();
        shareInfo.setTitle(this.mDetailBean.getShare().getTitle());
        shareInfo.setContent(this.mDetailBean.getShare().getContent());
        shareInfo.setImage(this.mDetailBean.getShare().getImage());
        shareInfo.setLink(this.mDetailBean.getShare().getLink());
        shareInfo.setType(1);
        shareInfo.setId(mId);
        ShareDialog shareDialog = new ShareDialog(this, shareInfo);
        shareDialog.show();
    }

    /**
     * 跳转
     * @param page
     */
    public void toFragment(int page){
        // Expects 0 to 6: a PAGE_ constant, or 0 for the "全部" tab.
        viewPager.setCurrentItem(page);
    }

}
