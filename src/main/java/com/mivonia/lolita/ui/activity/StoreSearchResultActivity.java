/*
 * Shows goods search results as five tabs (综合, 销量, 新品, 人气, 价格), each a StoreGoodsFragment page in
 * a ViewPager. initLoadBefore reads the title, bid and cate_id extras, and initView builds one
 * fragment per tab. Each fragment's query depends on which of those extras is non-zero, and the
 * keyword comes from the text placed in tvSearch. The price tab's title view gets its own click
 * handler, which toggles mSortOrder between 1 and 2 and asks that page to reload. Tapping the
 * search text leads back to StoreSearchActivity.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.StoreGoodsFragment;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果商品页面
 */

public class StoreSearchResultActivity extends BaseActivtiy {

    //搜索标题
    public static final String TITLE = "title";
    /**
     * Read with getIntExtra, so it is 0 when absent, and initView treats 0 as "not given".
     */
    public static final String BID = "bid";
    public static final String CATEID = "cate_id";
    int _talking_data_codeless_plugin_modified;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    //存储fragment
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    //用于接受Activity传值
    private String mTitle;
    //tablayout 标签数据源
    private String[] mTabArray = {"综合", "销量", "新品", "人气", "价格"};
    //用于请求数据参数
    private String[] mTabValueArray = {"", "goods_salenum", "goods_addtime", "goods_click", "goods_price"};
    /**
     * Sort direction handed to the fragments: 0 for the first four tabs and 1 for the price tab
     * when the pages are built. Taps on the price title later toggle it between 1 and 2.
     */
    private int mSortOrder;
    private int mBid;
    private int mCateId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_search_result;
    }

    @Override
    protected void initLoadBefore() {
        // A missing title gives null, and only a non-empty title replaces the layout's own text in
        // tvSearch.
        mTitle = getIntent().getStringExtra(TITLE);
        mBid = getIntent().getIntExtra(BID, 0);
        mCateId = getIntent().getIntExtra(CATEID, 0);
        if (!TextUtils.isEmpty(mTitle))
            tvSearch.setText(mTitle);
    }

    @Override
    protected void initView() {

        for (int i = 0; i < mTabArray.length; i++) {

            // Index 4 is the price tab in mTabArray. The loop ends on it, so mSortOrder is left at
            // 1 afterwards.
            if (i == 4)
                mSortOrder = 1;
            else
                mSortOrder = 0;
            //将获取到的数据传入请求的fragment页面
            if (mCateId == 0) {
                // With no cate_id, a zero bid searches by the text shown in tvSearch, while a
                // non-zero bid sends an empty keyword plus the bid.
                if (mBid == 0) {
                    mFragmentList.add(StoreGoodsFragment.newInstance(2, 0, mTabValueArray[i], tvSearch.getText().toString(), mBid, mSortOrder));
                } else {
                    mFragmentList.add(StoreGoodsFragment.newInstance(2, 0, mTabValueArray[i], "", mBid, mSortOrder));
                }
            } else {
                // A non-zero cate_id takes precedence over both the keyword and the bid, which is
                // sent as 0.
                mFragmentList.add(StoreGoodsFragment.newInstance(2, mCateId, mTabValueArray[i], "", 0, mSortOrder));
            }

        }
        // The limit equals the page count, so all five fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(mTabArray.length);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        tablayout.setViewPager(viewPager, mTabArray);
        tablayout.onPageSelected(0);
        // Title view of the price tab. Its end drawable shows the current direction and starts as
        // the top icon, matching sort order 1.
        final TextView titleView = tablayout.getTitleView(4);
        titleView.setCompoundDrawablePadding(SizeUtils.dp2px(5));
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.store_price_top, 0);
        titleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: after initView mSortOrder is 1, so the first tap while the price tab is
                // already current sets it to 2 and shows the bottom icon. The next tap sets it
                // back to 1. A tap from another tab only switches to the price tab without
                // changing the order.
                if (tablayout.getCurrentTab() == 4) {
                    if (mSortOrder == 2) {
                        mSortOrder = 1;
                        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.store_price_top, 0);
                    } else {
                        mSortOrder = 2;
                        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.store_price_bottom, 0);
                    }
                    // The page at index 4 is asked to reload with the new order instead of being
                    // rebuilt. The instanceof check skips any page that is not a
                    // StoreGoodsFragment.
                    Fragment fragment = mFragmentList.get(tablayout.getCurrentTab());
                    if (fragment instanceof StoreGoodsFragment) {
                        StoreGoodsFragment goodsFragment = (StoreGoodsFragment) fragment;
                        goodsFragment.refreshPriceData(mSortOrder);
                    }
                }

                // Runs on every tap, so the handler also performs the switch to the price tab
                // itself.
                tablayout.setCurrentTab(4);

            }
        }));
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.title_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_search:
                // If App reports a StoreSearchActivity as still existing, finishing returns to it
                // instead of stacking a second search screen. Otherwise a new one is started.
                if (App.isActivityExist(StoreSearchActivity.class)) {
                    finish();
                } else {
                    Intent intent = new Intent(this, StoreSearchActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

}
