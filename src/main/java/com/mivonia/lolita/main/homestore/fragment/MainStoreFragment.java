/*
 * Hosts a three-page ViewPager whose tabs are driven by a SlidingTabLayout. Page 0 is a
 * StoreNativeNewFragment, and pages 1 and 2 are UsedFragment instances built with arguments 1 and
 * 2. The pager listener stores the selected page in mSelectPosition. onHiddenChanged reads that
 * value so the TCAgent duration timers for pages 1 and 2 start and end with the fragment's
 * visibility as well as with page swipes. Page 0 has no duration timer, only the show event sent
 * from onResume and onHiddenChanged.
 */
package com.mivonia.lolita.main.homestore.fragment;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.StoreNativeNewFragment;
import com.mivonia.lolita.ui.fragment.UsedFragment;
import com.mivonia.lolita.view.SlidingTabLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @content: 首页剁手、出二手、求购
 **/
public class MainStoreFragment extends BaseFragment {
    /**
     * The order must match mFragmentList, because setViewPager pairs titles with pages by index.
     * The array length also sets the pager's offscreen limit.
     */
    private String[] titleArray = new String[]{"剁手", "出二手", "求购"};
    /**
     * Filled only in initView: index 0 is the store page and indexes 1 and 2 are UsedFragment
     * pages.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_bg)
    LinearLayout llBg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_store_layout;
    }

    @Override
    protected void initData() {

    }

    public static MainStoreFragment newInstance() {
        return new MainStoreFragment();
    }

    @Override
    protected void initView(View view) {
        // Pads the tab container's top by the status bar height so the tabs start below the status
        // bar. Below KITKAT no padding is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            llBg.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        mFragmentList.add(StoreNativeNewFragment.newInstance());
        // Two passes give UsedFragment the arguments i + 1 = 1 and 2, one for each of the last two
        // titles.
        for (int i = 0; i < 2; i++) {
            mFragmentList.add(UsedFragment.newInstance(i + 1));
        }
        // A limit of 3 with only three pages keeps every page alive, so swiping back does not
        // rebuild a page.
        viewPager.setOffscreenPageLimit(titleArray.length);

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // The tabs are bound only after the adapter is set, and the first tab is marked selected
        // by hand to match the pager's starting page.
        tablayout.setViewPager(viewPager, titleArray);
        tablayout.onPageSelected(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Saved so onHiddenChanged knows which timer to start or end. The values are 0, 1
                // or 2.
                mSelectPosition = position;
                // Selecting page 1 starts its timer and ends page 2's, and page 2 does the
                // reverse. Selecting page 0 touches no timer.
                if (mSelectPosition == 1) {
                    TCAgent.onPageStart(mContext, "出二手停留时长");
                    TCAgent.onPageEnd(mContext, "求购停留时长");
                } else if (mSelectPosition == 2) {
                    TCAgent.onPageStart(mContext, "求购停留时长");
                    TCAgent.onPageEnd(mContext, "出二手停留时长");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, including a return from another activity, not only on first
        // creation.
        TCAgent.onEvent(mContext, "剁手页展现", "剁手页展现");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the show event is sent and the timer for the current page is
        // restarted. When hidden, that page's timer is ended so time spent hidden is not counted.
        if (!hidden) {
            TCAgent.onEvent(mContext, "剁手页展现", "剁手页展现");
            if (mSelectPosition == 1) {
                TCAgent.onPageStart(mContext, "出二手停留时长");
            } else if (mSelectPosition == 2) {
                TCAgent.onPageStart(mContext, "求购停留时长");
            }
        } else {
            if (mSelectPosition == 1) {
                TCAgent.onPageEnd(mContext, "出二手停留时长");
            } else if (mSelectPosition == 2) {
                TCAgent.onPageEnd(mContext, "求购停留时长");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println();
    }

    /**
     * Starts at 0, matching the pager's first page, so no timer runs until page 1 or 2 is chosen.
     */
    private int mSelectPosition;
}
