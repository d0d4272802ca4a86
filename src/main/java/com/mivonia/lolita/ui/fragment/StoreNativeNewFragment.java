/*
 * Shows a store screen with a recycler list of store entries above a tab strip and a pager of
 * per-category goods pages, with data fed through the StoreNativeContract.View callbacks. initView
 * shows a loading state, creates the presenter and wires the list, pull-to-refresh, tab and page
 * listeners. initData then asks the presenter for data, which comes back in setStoreNative, and
 * onComplete stops the refresh spinner. Category tabs and pages are built only on the first
 * delivery, but the list is replaced on every delivery. A pull-to-refresh also tells the visible
 * category page to reload before the whole screen refetches.
 */
package com.mivonia.lolita.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.mode.contract.StoreNativeContract;
import com.mivonia.lolita.mode.presenter.StoreNativePresenter;
import com.mivonia.lolita.ui.activity.SettingOrderActivity;
import com.mivonia.lolita.ui.activity.SkirtSearchActivity;
import com.mivonia.lolita.ui.activity.StoreSearchResultActivity;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.adapter.StoreNativeAdapter;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StoreNativeNewFragment extends BaseFragment<StoreNativePresenter> implements StoreNativeContract.View {
    /**
     * Static descriptor of the newInstance execution, filled once by the static initializer so it
     * exists before any newInstance call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    int _talking_data_codeless_plugin_modified;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    private StoreNativeAdapter mStoreNativeAdapter;

    /**
     * Child pages in tab order, so an index here matches both the ViewPager position and the tab
     * index; staying empty means the tabs have not been built yet.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    // Join point used by the method-params advice around newInstance
    private static void ajc$preClinit() {
        Factory factory;
        // The "9" modifier flags are public plus static (1 + 8), which match the newInstance
        // declaration below.
        ajc$tjp_0 = (factory = new Factory("StoreNativeNewFragment.java", StoreNativeNewFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.StoreNativeNewFragment", "", "",
                "", "com.mivonia.lolita.ui.fragment.StoreNativeNewFragment"), 67);
    }

    public static StoreNativeNewFragment newInstance() {
        // There is no this, no target and no argument list because newInstance is static and takes
        // nothing; the advice runs before the fragment is constructed.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        return new StoreNativeNewFragment();
    }

    @Override
    protected void initView(View view) {
        showLoading(coordinator);
        // initData dereferences mPresenter, so this assignment must run before any initData call.
        mPresenter = new StoreNativePresenter();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 10dp of transparent spacing between items, and with the two flags below also above
        // the first item and below the last.
        RvVerticalDivider divider = new RvVerticalDivider(mContext, SizeUtils.dp2px(10), R.color.transparent);
        divider.setShowTopDiv(true);
        divider.setShowBottomDiv(true);
        rvContent.addItemDecoration(divider);
        // The adapter starts with no data; setStoreNative fills it through setNewData.
        mStoreNativeAdapter = new StoreNativeAdapter(null);
        rvContent.setAdapter(mStoreNativeAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Before setStoreNative builds the tabs the list is empty, and get(currentTab)
                // would throw; once built, the tab index doubles as the list index.
                if (!mFragmentList.isEmpty()) {
                    Fragment fragment = mFragmentList.get(tabLayout.getCurrentTab());
                    if (fragment != null && fragment instanceof StoreGoodsNewFragment) {
                        ((StoreGoodsNewFragment) mFragmentList.get(tabLayout.getCurrentTab())).initRefreshData();
                    }
                }
                // Refetches the store data; the spinner keeps running until onComplete calls
                // finishRefresh.
                initData();
                TCAgent.onEvent(mContext, "剁手页加载-剁手", "剁手页加载-剁手");
            }
        });

        // Tab selection only logs an analytics event here; pager switching comes from binding the
        // tabs with setViewPager in setStoreNative.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TCAgent.onEvent(mContext, "剁手页类目切换", "剁手页类目切换");
            }
            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected category page is scrolled back to the top, for example
                // moving to position 2 calls scrollTop on the third page.
                if (!mFragmentList.isEmpty()) {
                    Fragment fragment = mFragmentList.get(position);
                    if (fragment != null && fragment instanceof StoreGoodsNewFragment) {
                        ((StoreGoodsNewFragment) fragment).scrollTop();
                    }
                }
                TCAgent.onEvent(mContext, "剁手页类目切换", "剁手页类目切换");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getStoreNative();
    }

    /**
     * Starts the refresh animation and fires the OnRefreshListener above, so outside callers get
     * the same child reload and refetch as a manual pull.
     */
    public void refreshData() {
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.tv_search, R.id.iv_my_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(mContext, SkirtSearchActivity.class));
                break;
            case R.id.iv_my_order:
                // The order screen needs a signed-in user; otherwise the base class login flow
                // starts instead.
                if (App.isLogin()) {
                    startActivity(new Intent(mContext, SettingOrderActivity.class));
                } else {
                    startLogin();
                }
                break;
        }
    }

    private void startStoreSearchResult(String text, int type) {
        Intent intent = new Intent(mContext, StoreSearchResultActivity.class);
        intent.putExtra("title", text);
        intent.putExtra("bid", type);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_native_new;
    }


    @Override
    public void setStoreNative(StoreNewBean data) {
        // Tabs are built only on the first delivery. Later deliveries keep the existing tabs even
        // if the category list differs. For example, three categories give three titles, three
        // pages and an offscreen limit of 3.
        if (mFragmentList.isEmpty()) {
            List<StoreNewBean.CateBean> cate = data.getCate();
            String[] tabTitle = new String[cate.size()];
            for (int j = 0; j < cate.size(); j++) {
                tabTitle[j] = cate.get(j).getCate_name();
            }

            for (int i = 0; i < tabTitle.length; i++) {
                // Each page gets its category's id, order key and name; the other arguments are
                // the same fixed values for every tab.
                mFragmentList.add(StoreGoodsNewFragment.newInstance(1, cate.get(i).getCate_id(), cate.get(i).getOrder_key(), "", 0, 0, cate.get(i).getCate_name()));
            }
            // With the limit set to the tab count, every category page stays alive when it is off
            // screen.
            viewPager.setOffscreenPageLimit(tabTitle.length);
            MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
            viewPager.setAdapter(mAdapter);
            tabLayout.setViewPager(viewPager, tabTitle);
        }

        // The store list is replaced on every delivery, including each refresh.
        mStoreNativeAdapter.setNewData(data.getList());
    }

    @Override
    public void onComplete() {
        refreshLayout.finishRefresh();
    }
}
