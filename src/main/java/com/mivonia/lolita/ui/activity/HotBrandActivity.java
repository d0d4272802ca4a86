/*
 * Shows two tabs, "Lolita" and "JK", each backed by a HotBrandFragment built from its title, in a
 * ViewPager driven by a SlidingTabLayout. initView creates the fragments in titleArray order, so
 * tab i and page i share titleArray[i]. initData does nothing here.
 */
package com.mivonia.lolita.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.HotBrandFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HotBrandActivity extends BaseActivtiy {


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
     * This order sets both the tab labels and the fragment order, and its length sets the number
     * of pages.
     */
    public String[] titleArray = new String[]{"Lolita", "JK"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    public static final int FROM_TYPE_PAY = 10;
    public static final String BUNDLE_FROM_TYPE = "bundle_from_type";
    public static final String BUNDLE_LIST_TYPE = "bundle_list_type";
    public static final int LIST_TYPE_ALL = 0;
    public static final int LIST_TYPE_TO_PAY = 1;
    public static final int LIST_TYPE_WEIKUAN = 2;
    public static final int LIST_TYPE_TO_SEND = 3;
    public static final int LIST_TYPE_ALREADY_SEND = 4;
    public static final int LIST_TYPE_SHOUHOU = 5;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_brand_layout;
    }

    @Override
    protected void initLoadBefore() {
        // Paints the status bar white to match the page header.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        tvTitle.setText("热门品牌");
    }

    @Override
    protected void initView() {
        for (int i = 0; i < titleArray.length; i++) {
            mFragmentList.add(HotBrandFragment.newInstance(titleArray[i]));
        }
        // Keeps one page on each side alive; with two pages, both stay loaded.
        viewPager.setOffscreenPageLimit(1);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        // The tab layout reads its pages from the pager, so this call has to come after
        // setAdapter.
        tablayout.setViewPager(viewPager, titleArray);

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Enlarges the title of the newly selected tab to size 20.
                tablayout.getTitleView(position).setTextSize(20f);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Selects the first tab when the screen opens.
        tablayout.setCurrentTab(0);
    }


    @Override
    protected void initData() {

    }


    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

}
