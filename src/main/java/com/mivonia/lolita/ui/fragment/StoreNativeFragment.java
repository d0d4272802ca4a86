/*
 * A store home screen fragment that fills a category grid and two horizontal lists (brands and
 * articles) and opens a search-result, class-list or web page when an item or header button is
 * tapped. initView creates the presenter, wires the adapters, pull-to-refresh, the app-bar scroll
 * handler and the pager listener. initData needs that presenter and asks it for the store data. A
 * pull or refreshData reloads both this data and the goods page on the current tab, and onComplete
 * stops the refresh indicator. The title bar fades from transparent to white as the app bar
 * collapses, and the banner autoplays only between onStart and onStop.
 */
package com.mivonia.lolita.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.StoreNativeBean;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.mode.contract.StoreNativeContract;
import com.mivonia.lolita.mode.presenter.StoreNativePresenter;
import com.mivonia.lolita.ui.activity.StoreClassListActivity;
import com.mivonia.lolita.ui.activity.StoreSearchActivity;
import com.mivonia.lolita.ui.activity.StoreSearchResultActivity;
import com.mivonia.lolita.ui.adapter.StoreRecAdapter;
import com.mivonia.lolita.ui.adapter.StoreRv1Adapter;
import com.mivonia.lolita.ui.adapter.StoreRv2Adapter;
import com.noober.background.drawable.DrawableCreator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class StoreNativeFragment extends BaseFragment<StoreNativePresenter> implements StoreNativeContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_rec)
    RecyclerView rvRec;
    @BindView(R.id.iv_floor_ads)
    ImageView ivFloorAds;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.ll_rv1)
    LinearLayout llRv1;
    @BindView(R.id.tv_rv1_title)
    TextView tvRv1Title;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_rv2_title)
    TextView tvRv2Title;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The floor-ad click reads this, and the click does nothing while it is null.
     */
    private StoreNativeBean mStoreNativeBean;
    private List<String> mBannerList = new ArrayList<>();
    private StoreRecAdapter mStoreRecAdapter;
    private StoreRv1Adapter mStoreRv1Adapter;
    private StoreRv2Adapter mStoreRv2Adapter;
    /**
     * Pages of the goods pager, indexed the same way as the tabs and pager positions. The refresh
     * listener casts each entry to StoreGoodsFragment, and the empty-list guards skip all per-page
     * work.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    public static StoreNativeFragment newInstance() {
        return new StoreNativeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_native;
    }

    @Override
    protected void initView(View view) {
        // Shows the loading state over the coordinator until data arrives.
        showLoading(coordinator);

        // Must be set here because initData and the refresh listener call through mPresenter.
        mPresenter = new StoreNativePresenter();

        // The top padding equals the status bar height, so the title bar content sits below a
        // translucent status bar; the sides get 15dp left and 5dp right.
        llTitleBar.setPadding(SizeUtils.dp2px(15), BarUtils.getStatusBarHeight(), SizeUtils.dp2px(5), 0);

        //类目补充推荐
        rvRec.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Each adapter starts with no data, and the rows are filled in later; the grid shows five
        // categories per row.
        mStoreRecAdapter = new StoreRecAdapter(null);
        rvRec.setAdapter(mStoreRecAdapter);
        mStoreRecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last item always opens the full category list instead of a category. For
                // example, with 10 items, position 9 opens StoreClassListActivity and positions
                // 0–8 open search results filtered by that category's id.
                if (position == mStoreRecAdapter.getData().size() - 1) {
                    startActivity(new Intent(mContext, StoreClassListActivity.class));
                } else {
                    StoreNativeBean.ClassBean classBean = mStoreRecAdapter.getData().get(position);
                    Intent classIntent = new Intent(mContext, StoreSearchResultActivity.class);
                    classIntent.putExtra("title", classBean.getValue());
                    classIntent.putExtra("cate_id", classBean.getId());
                    startActivity(classIntent);
                }
            }
        });

        //品牌推荐列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView1.setLayoutManager(linearLayoutManager);
        mStoreRv1Adapter = new StoreRv1Adapter(null);
        recyclerView1.setAdapter(mStoreRv1Adapter);
        mStoreRv1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A brand tap searches by brand, passing its name as the page title and its id
                // under "bid".
                StoreNativeBean.BrandBean.BrandListBean brandBean = mStoreRv1Adapter.getData().get(position);
                startStoreSearchResult(brandBean.getBrand_name(), brandBean.getBrand_id());
            }
        });

        //品牌资讯列表
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView2.setLayoutManager(linearLayoutManager1);
        mStoreRv2Adapter = new StoreRv2Adapter(null);
        recyclerView2.setAdapter(mStoreRv2Adapter);
        mStoreRv2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreNativeBean.ArticleBean.ArticleListBean articleListBean = mStoreRv2Adapter.getData().get(position);
                if(TextUtils.isEmpty(articleListBean.getArticle_url())) {//为空跳转webURL
                    // The detail page URL is built from the base by adding the article id and
                    // title as query parameters; id 7 and title "A" add
                    // "article_id=7&article_title=A".
                    startWeb(URLConstans.HOMEARTICLE_DETAIL + "article_id=" + articleListBean.getArticle_id() + "&article_title=" + articleListBean.getArticle_title());

                }else {
                    startWeb(articleListBean.getArticle_url());
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The tab index is used as the list index, so the page currently on screen reloads
                // along with the store data.
                if (!mFragmentList.isEmpty()) {
                    ((StoreGoodsFragment) mFragmentList.get(tabLayout.getCurrentTab())).initRefreshData();
                }
                initData();
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title bar fades in over the first 150dp of collapse. verticalOffset is 0
                // when the bar is fully expanded and grows more negative as it collapses.
                int height = SizeUtils.dp2px(150);
                // When fully expanded, the bar is transparent and setTitlBarColor(false) applies
                // the light icon and white search box.
                if (Math.abs(verticalOffset) <= 0) {
                    setTitlBarColor(false);
                    llTitleBar.setBackground(null);
                    llTitleBar.setAlpha(1);
                } else if (Math.abs(verticalOffset) <= height) {
                    llTitleBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    // Alpha is |offset| / height. With a height of 450px, an offset of -225 gives
                    // 0.5 and an offset of -450 gives 1.
                    llTitleBar.setAlpha(Math.abs((1 / (float) height) * verticalOffset));
                    setTitlBarColor(true);
                } else {
                    llTitleBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    llTitleBar.setAlpha(1);
                    setTitlBarColor(true);
                }

                // The bar is fully collapsed only when |offset| equals the total scroll range, and
                // only then does the tab strip turn white.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    tabLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.white));
                } else {
                    tabLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.white_f6));
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mFragmentList.isEmpty())
                    return;

                Fragment fragment = mFragmentList.get(position);
                // The newly selected goods page scrolls back to its top.
                if (fragment != null && fragment instanceof StoreGoodsFragment) {
                    ((StoreGoodsFragment) fragment).scrollTop();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * true sets the dark cart icon and a search box filled with the line color, for use on the
     * white bar; false sets the light icon and a white box, for use on the transparent bar. Both
     * boxes have 2dp corners.
     */
    private void setTitlBarColor(boolean selected) {
        if (selected) {
            ivShopping.setImageResource(R.mipmap.store_shopping_black);
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(2f))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.line)).build();
            tvSearch.setBackground(drawable);
        } else {
            ivShopping.setImageResource(R.mipmap.store_shopping);
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(2f))
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.white)).build();
            tvSearch.setBackground(drawable);
        }
    }

    @Override
    protected void initData() {
        // Starts the store data request. mPresenter must already be set by initView.
        mPresenter.getStoreNative();
    }

    public void refreshData() {
        // Shows the refresh animation and fires the refresh listener, which reloads the current
        // goods page and the store data.
        refreshLayout.autoRefresh();
    }

    /**
     * ButterKnife attaches this method to all five views, and the view id picks the destination.
     */
    @OnClick({R.id.iv_floor_ads, R.id.tv_rv1_more, R.id.tv_rv2_more, R.id.tv_search, R.id.iv_shopping})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_floor_ads://首页楼层广告事件
                // Skipped while no store bean is held, so the ad link is never read from null.
                if (mStoreNativeBean != null) {
                    startWeb(mStoreNativeBean.getAdv().getFloor_ads().getAdv_typedate());
                }
                break;
            case R.id.tv_rv1_more:     //品牌馆更多页
                startWeb(URLConstans.HOMEBRAND);
                break;
            case R.id.tv_rv2_more:     //品牌资讯更多页
                startWeb(URLConstans.HOMEARTICLE_LIST);
                break;
            case R.id.tv_search:       //搜索页
                startActivity(new Intent(mContext, StoreSearchActivity.class));
                break;
            case R.id.iv_shopping:     //购物车
                startWeb(URLConstans.HOMECART);
                break;
        }
    }

    //搜索
    private void startStoreSearchResult(String encodeKeyword, int encodeBrandId) {
        Intent searchIntent = new Intent(mContext, StoreSearchResultActivity.class);
        searchIntent.putExtra("title", encodeKeyword);
        searchIntent.putExtra("bid", encodeBrandId);
        startActivity(searchIntent);
    }

    @Override
    public void onComplete() {
        // Ends the pull-to-refresh indicator, whether a user pull or refreshData started it.
        refreshLayout.finishRefresh();
    }

    @Override
    public void setStoreNative(StoreNewBean data) {
    }

    @Override
    public void onStart() {
        // banner is null before views are bound and after they are unbound, so autoplay is started
        // only when the view exists.
        if (banner != null) {
            banner.startAutoPlay();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        // The same null guard stops autoplay only while the banner is still bound.
        if (banner != null) {
            banner.stopAutoPlay();
        }
        super.onStop();
    }
}
