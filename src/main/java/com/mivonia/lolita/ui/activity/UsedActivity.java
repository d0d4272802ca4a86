/*
 * Shows a tabbed pager whose first page is a StoreNativeNewFragment, followed by UsedFragment
 * pages numbered from 1, with titles taken from mStrings. The tab layout labels the pages with the
 * same array, so the page order must match the titles. The header buttons open the post screen
 * with a TYPE, or the search screen with the current tab index.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.StoreNativeNewFragment;
import com.mivonia.lolita.ui.fragment.UsedFragment;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class UsedActivity extends BaseActivtiy {

    @BindView(R.id.tablayout)
    SlidingTabLayout    tablayout;
    @BindView(R.id.viewPager)
    ViewPager           viewPager;
    /**
     * The number of titles sets the page count: one store page plus length - 1 UsedFragment pages.
     */
    private String[]            mStrings     = {"剁手", "出二手", "求购"};
    private List<Fragment>      mFragmentList = new ArrayList<>();
    private StoreNativeNewFragment mDuoshouFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_used;
    }

    @Override
    protected void initLoadBefore() {

    }

    @Override
    protected void initView() {
        mDuoshouFragment = new StoreNativeNewFragment();
        mFragmentList.add(mDuoshouFragment);
        // With three titles this adds UsedFragment.newInstance(1) and newInstance(2) at pages 1
        // and 2.
        for (int i = 0; i < mStrings.length - 1; i++) {
            mFragmentList.add(UsedFragment.newInstance(i + 1));
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        // Called after the adapter is set, so the tabs can be built from the filled pager.
        tablayout.setViewPager(viewPager, mStrings);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_back, R.id.tv_buy, R.id.tv_sell,R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The buy and sell buttons both open IssuedSkirtBuyActivity and differ only in TYPE: 2
            // here, 1 for tv_sell. Each then plays the push-in transition.
            case R.id.tv_buy:
                Intent buyIntent = new Intent(this, IssuedSkirtBuyActivity.class);
                buyIntent.putExtra("TYPE", 2);
                startActivity(buyIntent);
                SystemUtil.setActivityPushIn(this);
                break;
            case R.id.tv_sell:
                Intent sellIntent = new Intent(this, IssuedSkirtBuyActivity.class);
                sellIntent.putExtra("TYPE", 1);
                startActivity(sellIntent);
                SystemUtil.setActivityPushIn(this);
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, UsedSearchActivity.class);
                // Page i holds UsedFragment type i (1 出二手, 2 求购), the search screen's TYPE; page 0
                // (剁手) gives 0, all listings.
                intent.putExtra("TYPE",tablayout.getCurrentTab());
                startActivity(intent);
                break;
        }
    }
}
