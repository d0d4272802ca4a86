/*
 * Shows the user's coupons in three tabs: unused, used and expired. Each tab is a
 * MyCouponListFragment built from its tab title and paged by a ViewPager tied to a
 * SlidingTabLayout. The starting tab comes from the BUNDLE_LIST_TYPE extra, which is read in
 * initLoadBefore and applied in initData. The title arrow or the back key calls backActivity,
 * which finishes the activity.
 */
package com.mivonia.lolita.ui.activity;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.MyCouponListFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCouponListActivity extends BaseActivtiy {
    /**
     * This order fixes both the tab labels and the pager indexes, so index 0 is the unused tab.
     */
    public String[] titleArray = new String[]{"未使用", "已使用", "已失效"};

    private   int mListType ;
    private  List<Fragment> mFragmentList  = new ArrayList<>();
    private   int mFromType ;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_info)
    TextView  tvTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_bg)
    LinearLayout  llBg;


    public static final String BUNDLE_LIST_TYPE = "bundle_list_type";
    public static final String BUNDLE_FROM_TYPE = "bundle_from_type";
    /**
     * These values are passed as the starting pager index, but there are only three tabs.
     */
    public static final int LIST_TYPE_ALL       = 0 ;
    public static final int LIST_TYPE_TO_PAY    = 1 ;
    public static final int LIST_TYPE_WEIKUAN   = 2 ;
    public static final int LIST_TYPE_TO_SEND   = 3 ;
    public static final int LIST_TYPE_ALREADY_SEND   = 4 ;
    public static final int LIST_TYPE_SHOUHOU   = 5 ;
    public static final int FROM_TYPE_PAY       = 10 ;

    @Override
    protected void initLoadBefore() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.white),0);
        tvTitle.setText("我的优惠券");
        getBundle();
    }

    private void getBundle() {
        mListType = getIntent().getIntExtra(BUNDLE_LIST_TYPE, LIST_TYPE_ALL);
        mFromType = getIntent().getIntExtra(BUNDLE_FROM_TYPE, 0);
    }

        @Override
    protected void initView() {
        for (int i = 0; i < titleArray.length; i++) {
            // One fragment is made per title, so the fragment count always matches the tab count
            // the tab layout is given.
            mFragmentList.add(MyCouponListFragment.newInstance(titleArray[i]));
        }
        // This keeps one page on each side alive, so with three tabs the middle tab holds all of
        // them.
        viewPager.setOffscreenPageLimit(1);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        tablayout.setViewPager(viewPager, titleArray);
    }

    @Override
    protected void initData() {
        // This runs after the adapter is attached, so the index refers to a real page. ViewPager
        // clamps out-of-range values, so LIST_TYPE_TO_SEND (3) opens tab 2.
        viewPager.setCurrentItem(mListType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon_list_layout;
    }


    @OnClick({R.id.title_back})
    public void onViewClicked() {
        backActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN ) {
            backActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backActivity() {
        if (mFromType == FROM_TYPE_PAY) {
            finish();
        } else {
            finish();
        }
    }
}
