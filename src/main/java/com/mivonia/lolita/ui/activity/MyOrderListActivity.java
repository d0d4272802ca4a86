/*
 * Shows the user's orders in six tabs, with one MyOrderListFragment per title, in a ViewPager tied
 * to a SlidingTabLayout. The intent's list type picks the starting tab, so the LIST_TYPE constants
 * act as page indexes. Its from type decides where back goes. For FROM_TYPE_ORDER_DETAIL, back
 * opens SettingOrderActivity with the same flag and then finishes; otherwise it only finishes.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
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
import com.mivonia.lolita.ui.fragment.MyOrderListFragment;
import com.mivonia.lolita.utils.UtilSystemBar;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseActivtiy {
    public static final String BUNDLE_LIST_TYPE = "bundle_list_type";
    public static final String BUNDLE_FROM_TYPE = "bundle_from_type";
    public static final int FROM_TYPE_ORDER_DETAIL = 10;

    /**
     * Tab indexes in titleArray order; e.g. LIST_TYPE_TO_SEND (3) opens the fourth tab.
     */
    public static final int LIST_TYPE_ALL = 0;
    public static final int LIST_TYPE_TO_PAY = 1;
    public static final int LIST_TYPE_WEIKUAN = 2;
    public static final int LIST_TYPE_TO_SEND = 3;
    public static final int LIST_TYPE_ALREADY_SEND = 4;
    public static final int LIST_TYPE_COMPLETE = 5;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_info)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    /**
     * The order and count here decide the tabs and fragments; each LIST_TYPE value must stay equal
     * to its title's index.
     */
    public String[] titleArray = {"全部", "待付款", "待开尾款", "待发货", "已发货", "已完成"};

    private List<Fragment> mFragmentList = new ArrayList<>();

    private int mListType;
    private int mFromType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list_layout;
    }

    @Override
    protected void initLoadBefore() {
        tvTitle.setText("我的订单");
        getBundle();
    }

    private void getBundle() {
        // A missing extra gives 0, which means the first tab and a plain finish on back.
        mListType = getIntent().getIntExtra(BUNDLE_LIST_TYPE, 0);
        mFromType = getIntent().getIntExtra(BUNDLE_FROM_TYPE, 0);
    }

    @Override
    protected void initView() {
        new UtilSystemBar().setColorBar(this, ContextCompat.getColor(this, R.color.white), 0, false);
        for (int i = 0; i < titleArray.length; i++) {
            // Each fragment gets its tab title as its only argument.
            MyOrderListFragment f = MyOrderListFragment.newInstance(titleArray[i]);
            mFragmentList.add(f);
        }
        // Keeps up to three pages loaded on each side of the current one; e.g. from tab 0, pages 1
        // to 3 stay loaded.
        viewPager.setOffscreenPageLimit(3);
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mAdapter);
        tablayout.setViewPager(viewPager, titleArray);
        // Highlights the starting tab in the strip; initData then moves the pager itself there.
        tablayout.onPageSelected(mListType);
    }

    @Override
    protected void initData() {
        viewPager.setCurrentItem(mListType);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        backActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backActivity();
        }
        // backActivity runs on key down, and the event still goes on to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    private void backActivity() {
        // Starts SettingOrderActivity with FROM_TYPE_ORDER_DETAIL passed on before this screen
        // finishes.
        if (mFromType == FROM_TYPE_ORDER_DETAIL) {
            Intent intent = new Intent(MyOrderListActivity.this, SettingOrderActivity.class);
            intent.putExtra(BUNDLE_FROM_TYPE, FROM_TYPE_ORDER_DETAIL);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

}
