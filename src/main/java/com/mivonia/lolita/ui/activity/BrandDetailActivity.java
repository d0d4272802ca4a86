/*
 * Brand detail page: the brand name from the intent drives a ServerApi.getBrandDetail request. A
 * success fills the collapsing header with the logo, name and item count, then builds four tab
 * fragments (goods, discussion, outfit pictures, introduction) in a ViewPager with a
 * SlidingTabLayout. The fragment list stays empty until that response arrives. The header image is
 * sized from the screen width, and an AppBarLayout offset listener switches between the expanded
 * header and a compact title bar. Pull-to-refresh is delegated to the fragment on the current
 * page.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BrandDetailBean;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.BrandCommentListFragment;
import com.mivonia.lolita.ui.fragment.BrandGoodsFragment;
import com.mivonia.lolita.ui.fragment.BrandIntroductionFragment;
import com.mivonia.lolita.ui.fragment.BrandShowPicFragment;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.view.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌详情
 */
public class BrandDetailActivity extends BaseActivtiy {

    int _talking_data_codeless_plugin_modified;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout coll_toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_num)
    TextView tvBrandNum;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cardView_show_pic)
    CardView cardView_show_pic;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Taken from the intent; used as the detail query key and passed to every tab fragment.
     */
    private String mBrandName;
    /**
     * Titles must stay in the same order as the fragments added in initTablayout; index 2 is the
     * outfit tab.
     */
    private String[] mTabArray = {"图书馆", "讨论", "穿搭", "品牌介绍"};
    /**
     * Filled once in initTablayout; refresh() indexes it by the pager's current position.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private BrandIntroductionFragment mIntroductionFragment;
    /**
     * Null until a successful response with a non-null result; click handlers check it before use.
     */
    private BrandDetailBean mDetailBean;
    /**
     * Together with width_bg this is the header's design ratio of 229:375, which scales to any
     * screen width.
     */
    private double height_bg = 229.0;
    private double width_bg = 375.0;
    public static final String BUNDLE_BRAND_ID = "bundle_brand_id";
    public static final String BUNDLE_BRAND_NAME = "bundle_brand_name";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_detail_layout2;
    }

    @Override
    protected void initLoadBefore() {
        // The loading state covers the refresh layout until initData's callback switches it to
        // success, empty or error.
        showLoading(refreshLayout);
        mBrandName = getIntent().getStringExtra(BUNDLE_BRAND_NAME);
    }

    @Override
    protected void initView() {
        initBar();
        initBg();
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    private void initBar() {
        // Makes the status bar transparent over rl_content so the header image draws beneath it;
        // the compact title is then pushed down by the status bar height.
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_content);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rl_title.getLayoutParams();
        lp.topMargin = BarUtils.getStatusBarHeight();
        rl_title.setLayoutParams(lp);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // With range 300: offset 0 shows the title; offset -150 hides the title and shows
                // the content; offset -300 shows the title and hides the content. At offset 0 the
                // content's visibility is left as last set.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                if (Math.abs(verticalOffset) == 0) {//滑动到顶部
                    rl_title.setVisibility(View.VISIBLE);
                } else if (Math.abs(verticalOffset) < totalScrollRange) {//滑动中
                    rl_title.setVisibility(View.GONE);
                    rl_content.setVisibility(View.VISIBLE);
                } else if (Math.abs(verticalOffset) == totalScrollRange) {//滑动到底部
                    rl_title.setVisibility(View.VISIBLE);
                    rl_content.setVisibility(View.GONE);
                }
            }
        });

    }

    private void refresh() {
        // Goods, discussion and outfit pages reload themselves; the introduction page has nothing
        // to reload, so the spinner is stopped at once.
        Fragment fragment = mFragmentList.get(viewPager.getCurrentItem());
        if (fragment instanceof BrandGoodsFragment) {
            ((BrandGoodsFragment) fragment).onRefresh();
        } else if (fragment instanceof BrandCommentListFragment) {
            ((BrandCommentListFragment) fragment).onRefresh();
        } else if (fragment instanceof BrandShowPicFragment) {
            ((BrandShowPicFragment) fragment).onRefresh();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void initTablayout() {
        // The add order fixes page positions and must match mTabArray and the position-2 check
        // below.
        mFragmentList.add(BrandGoodsFragment.getInstance(mBrandName, mDetailBean.getBrand_id()));
        mFragmentList.add(BrandCommentListFragment.getInstance(mBrandName, mDetailBean.getBrand_id()));
        BrandShowPicFragment instance = BrandShowPicFragment.getInstance(mBrandName, mDetailBean.getBrand_id());
        mFragmentList.add(instance);
        mIntroductionFragment = BrandIntroductionFragment.getInstance(mBrandName, mDetailBean.getBrand_id());
        // Only the introduction page receives the full detail bean; the others get just the name
        // and id.
        mIntroductionFragment.setBrandDetail(mDetailBean);
        mFragmentList.add(mIntroductionFragment);

        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 2 is the outfit-pictures page, the only one where the floating post
                // card is shown.
                if (position == 2) {
                    cardView_show_pic.setVisibility(View.VISIBLE);
                } else {
                    cardView_show_pic.setVisibility(View.GONE);
                }
            }
        });
        tablayout.setViewPager(viewPager, mTabArray);
    }

    private void initBg() {
        // E.g. a 1080px-wide screen gives 1080 * 229 / 375 = 659.52, truncated to 659px.
        int iv_h = (int) (ScreenUtils.getScreenWidth() * height_bg / width_bg);

        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        layoutParams.height = iv_h;
        ivBg.setLayoutParams(layoutParams);

        // The logo is a square 75/229 of the header height: 659 * 75 / 229 ≈ 215.8, truncated to
        // 215px.
        int size = (int) (iv_h * (75 / height_bg));
        ViewGroup.LayoutParams layoutParams1 = ivBrand.getLayoutParams();
        layoutParams1.width = size;
        layoutParams1.height = size;
        ivBrand.setLayoutParams(layoutParams1);

    }


    @Override
    protected void initData() {
        ServerApi.getBrandDetail(mBrandName, 0).compose(bindToLife()).subscribe(new Observer<HttpResponse<BrandDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<BrandDetailBean> result) {
                // Any non-success code shows the server message and the empty state; the "" prefix
                // turns a null message into the text "null" rather than failing.
                if (result.getCode() == Constant.CODE_SUC) {
                    showSuccess();
                    initBrandDetail(result.getResult());
                } else {
                    ToastUtils.showShort("" + result.getMessage());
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

    private void initBrandDetail(BrandDetailBean brandDetail) {
        // A success code with a null result still ends in the empty state, and no tabs are built.
        if (brandDetail != null) {
            mDetailBean = brandDetail;
            GlideAppUtil.loadImg_Gif_File_RoundCorner(this, brandDetail.getBrand_logo(), ivBrand, 0, 12);
            tvBrandName.setText(brandDetail.getBrand_name());
            tvBrandNum.setText("共收录" + brandDetail.getProduct_num() + "款单品");
            initTablayout();
        } else {
            showEmpty();
        }

    }


    @OnClick({R.id.title_back, R.id.iv_brand, R.id.cardView_show_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_brand:
                // Tapping the logo before the detail loads does nothing.
                if(mDetailBean != null){
                    SystemUtil.GPreviewBuilder(this, mDetailBean.getBrand_logo());
                }
                break;
            case R.id.cardView_show_pic:
                // Returns early if the detail has not loaded or UserAnswerUtils refuses posting
                // for this user.
                if(mDetailBean==null || !UserAnswerUtils.getInstance().canPost(this))return;
                // A brand id of 0 is treated as no brand, and nothing opens; otherwise the brand's
                // id, name and logo travel to IssuedActivity as the "SKIRT" extra.
                if(mDetailBean.getBrand_id()!=0 ){
                    IssuedSkirtBean issuedSkirtBean = new IssuedSkirtBean();
                    issuedSkirtBean.setId(mDetailBean.getBrand_id());
                    issuedSkirtBean.setTitle(mDetailBean.getBrand_name());
                    issuedSkirtBean.setImg(mDetailBean.getBrand_logo());
                    Intent intent = new Intent(this, IssuedActivity.class);
                    intent.putExtra("SKIRT",issuedSkirtBean);
                    startActivity(intent);
                    SystemUtil.setActivityPushIn(this);
                }
                break;
        }
    }

    /**
     * Lets other code end a pull-to-refresh; it acts only while the layout is actually refreshing.
     */
    public void initRefresh() {
        if (refreshLayout != null) {
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh();
            }
        }
    }

    /**
     * Writes into the loaded detail bean, so it must not be called before a successful detail
     * response.
     */
    public void setBrandId(int brandId) {
        mDetailBean.setBrand_id(brandId);
    }
}
