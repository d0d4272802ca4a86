/*
 * Shows two tabs of person lists for one user, labelled by titleArray, each backed by its own
 * PersonListFragment in a ViewPager linked to a sliding tab strip. The user id and the starting
 * tab come from the launching intent in initLoadBefore(). That step must run before initView(),
 * which builds the fragments and selects the tab with those values.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.PersonListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝关注
 */

public class PersonListActivity extends BaseActivtiy {

    /**
     * Intent extra naming the tab to open: 0 selects the first title and 1 the second.
     */
    public static final String TYPE = "type";
    public static final String USERID = "userid";
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab order here fixes the index each fragment receives, so the tab at position 0 gets
     * fragment index 0.
     */
    private String[] titleArray = {"关注", "粉丝"};
    private List<Fragment> mFragmentList = new ArrayList<>();

    private int mUserId;
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void initLoadBefore() {
        // Both extras fall back to 0 when the intent lacks them.
        mUserId = getIntent().getIntExtra(USERID, 0);
        mType = getIntent().getIntExtra(TYPE, 0);
    }


    @Override
    protected void initView() {
        for (int i = 0; i < titleArray.length; i++) {
            // Fragment index i matches tab position i. The user id and an empty string are passed
            // through unchanged.
            mFragmentList.add(PersonListFragment.newInstance(i, mUserId, ""));
        }
        // Setting the limit to the tab count keeps both pages alive while the user switches
        // between tabs.
        viewPager.setOffscreenPageLimit(titleArray.length);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        tablayout.setViewPager(viewPager, titleArray);
        tablayout.setCurrentTab(mType);
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
