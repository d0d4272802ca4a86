/*
 * Shows a two-tab ranking screen: initView builds one fragment per entry of titleArray, hands the
 * list to a pager adapter and ties the SlidingTabLayout to the pager with the same titles,
 * starting on the first tab. The back button in the title bar closes the screen.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.SkirtRankingListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品种草排行榜 (plant_rank): one SkirtRankingListFragment per tab, Lolita (type 1) and JK (type 2).
 */
public class SkirtRankingListActivity extends BaseActivtiy {
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Its length sets the fragment count, so tab titles and pages always match; adding a third
     * title would add a fragment of type 3.
     */
    private String[] titleArray = new String[]{"Lolita", "JK"};
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_ranking_list;
    }

    @Override
    protected void initLoadBefore() {
        // Colors the status bar white through StatusBarUtil with statusBarAlpha 0.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        titleInfo.setText("种草排行榜");
    }

    @Override
    protected void initView() {
        // Types are 1-based: index 0 gives type 1, index 1 gives type 2.
        for (int i = 0; i < titleArray.length; i++) {
            mFragmentList.add(SkirtRankingListFragment.newInstance(i + 1));
        }
        // With two pages, a limit of 1 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        tablayout.setViewPager(viewPager, titleArray);
        tablayout.setCurrentTab(0);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
