/*
 * Shows three list tabs in a ViewPager with a status filter in the title. Picking a filter updates
 * the label and pushes the chosen value into every tab fragment that already has a view. Fragments
 * are created once in initView and kept in mFragmentList, which both the pager adapter and the
 * filter callback use.
 */
package com.mivonia.lolita.ui.activity;

import android.view.Gravity;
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
import com.mivonia.lolita.ui.dialog.UsedMyPopup;
import com.mivonia.lolita.ui.fragment.UsedMyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的二手: tabs 出售 (type 1), 求购 (type 2) and 我喜欢 (type 3), each a UsedMyFragment. The
 * status filter in the title (UsedMyPopup) reloads the lists with its value as "select".
 */
public class UsedMyActivity extends BaseActivtiy {

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab order fixes each fragment's type: indexes 0, 1 and 2 become types 1, 2 and 3.
     */
    private String[] titleArray = new String[]{"出售", "求购", "我喜欢"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Filter labels in display order, with the select value each one sends.
     */
    private Map<String, Integer> mSelectMap = new LinkedHashMap<>();
    /**
     * The current label, passed to the popup as its current choice and replaced on each pick; it
     * starts at "全部", which sends 0.
     */
    private String mOptString = "全部";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_used_my;
    }

    @Override
    protected void initLoadBefore() {
        // Sets a white status bar with alpha 0.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        titleInfo.setText("我的二手");
        // The LinkedHashMap yields labels in this insertion order; for example, "已完成" comes third
        // and sends 2.
        mSelectMap.put("全部", 0);
        mSelectMap.put("进行中", 1);
        mSelectMap.put("已完成", 2);
        mSelectMap.put("已取消", 3);
        tvSelect.setText(mOptString);
    }

    @Override
    protected void initView() {
        for (int i = 0; i < titleArray.length; i++) {
            mFragmentList.add(UsedMyFragment.newInstance(i + 1));
        }
        // A limit equal to the tab count keeps all three fragments alive once created, so a filter
        // change can reach tabs that are off screen.
        viewPager.setOffscreenPageLimit(titleArray.length);
        // The adapter receives the same list that the filter loop walks.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        tablayout.setViewPager(viewPager, titleArray);
        tablayout.setCurrentTab(0);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.title_back, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_select:
                UsedMyPopup popup = new UsedMyPopup(this, mSelectMap, mOptString)
                        .anchorView(tvSelect).gravity(Gravity.BOTTOM);
                popup.setPopupUsedMyListener(s -> {
                    mOptString = s;
                    tvSelect.setText(s);
                    for (Fragment fragment : mFragmentList) {
                        // Fragments whose view is not yet created are skipped; picking "进行中" calls
                        // refreshData(1) on the rest.
                        if (fragment.getView() != null) {
                            ((UsedMyFragment) fragment).refreshData(mSelectMap.get(s));
                        }
                    }
                });
                popup.show();
                break;
        }
    }
}
