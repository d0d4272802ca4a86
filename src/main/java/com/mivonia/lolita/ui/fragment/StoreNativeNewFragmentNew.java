/*
 * Shows a leaner store screen with only a tab strip and pager, with one StoreGoodsNewFragmentNew2
 * page per top-level entry in the store data. initView shows loading over the pager and creates
 * the presenter, and initData requests the data. setStoreNative builds the tabs once, or else
 * shows the empty state. Title bar clicks open search, the type browser, or orders after a login
 * check.
 */
package com.mivonia.lolita.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.mode.contract.StoreNativeContract;
import com.mivonia.lolita.mode.presenter.StoreNativePresenter;
import com.mivonia.lolita.ui.activity.SettingOrderActivity;
import com.mivonia.lolita.ui.activity.SkirtSearchActivity;
import com.mivonia.lolita.ui.activity.SkirtTypeActivity;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.mivonia.lolita.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StoreNativeNewFragmentNew extends BaseFragment<StoreNativePresenter> implements StoreNativeContract.View {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Pages in tab order; staying empty means the tabs have not been built yet.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    // Join point used by the method-params advice around newInstance
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("StoreNativeNewFragmentNew.java", StoreNativeNewFragmentNew.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.StoreNativeNewFragmentNew", "",
                "", "", "com.mivonia.lolita.ui.fragment.StoreNativeNewFragmentNew"), 47);
    }

    public static StoreNativeNewFragmentNew newInstance() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        return new StoreNativeNewFragmentNew();
    }

    @Override
    protected void initView(View view) {
        showLoading(viewPager);
        // Must come before initData, which calls into mPresenter.
        mPresenter = new StoreNativePresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getStoreNative();
    }

    @OnClick({R.id.tv_search, R.id.iv_my_order, R.id.tv_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(mContext, SkirtSearchActivity.class));
                break;
            // The type browser opens without any login check, unlike the orders entry.
            case R.id.tv_type:
                startActivity(new Intent(mContext, SkirtTypeActivity.class));
                break;
            case R.id.iv_my_order:
                if (App.isLogin()) {
                    startActivity(new Intent(mContext, SettingOrderActivity.class));
                } else {
                    startLogin();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_native_new2;
    }


    @Override
    public void setStoreNative(StoreNewBean data) {
        // The else branch covers null data, a null list, and any call after the tabs already
        // exist. A non-null but empty list still takes this branch and builds zero tabs.
        if (mFragmentList.isEmpty() && data != null && data.getList() != null) {
            List<StoreNewBean.ListBean> list = data.getList();
            String[] tabTitle = new String[list.size()];
            for (int j = 0; j < list.size(); j++) {
                tabTitle[j] = list.get(j).getName();
            }

            for (int i = 0; i < list.size(); i++) {
                // Each page is keyed by its entry's id and name, in the same order as tabTitle, so
                // tab i shows page i.
                mFragmentList.add(StoreGoodsNewFragmentNew2.newInstance(list.get(i).getId(), list.get(i).getName()));
            }
            // Keeps every page alive off screen, for example five entries give a limit of 5.
            viewPager.setOffscreenPageLimit(tabTitle.length);
            MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
            viewPager.setAdapter(mAdapter);
            tabLayout.setViewPager(viewPager, tabTitle);
        } else {
            showEmpty();
        }
    }

    /**
     * This screen has no refresh control, so there is nothing to stop when a request completes.
     */
    @Override
    public void onComplete() {

    }
}
