/*
 * Shows the user's tracked payments of one type across four status tabs, each tab a
 * SkirtMyMoneyFragment in a ViewPager. initLoadBefore reads the type, chooses the tab labels and
 * title texts, and styles the title action as an outlined button. initView then creates one
 * fragment per label and links the pager to the tab strip. The title action opens
 * SkirtSearchActivity and the back button closes the screen.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.SkirtMyMoneyFragment;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class SkirtMyMoneyActivity extends BaseActivtiy {

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * 1 selects the deposit labels, any other value the balance labels; a missing extra defaults
     * to 1.
     */
    private int mType;
    private String[] mStrings;
    private List<Fragment> mFragmentList = new ArrayList<>();
    public static final String TYPE = "TYPE";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_my_money;
    }

    @Override
    protected void initLoadBefore() {
        mType = getIntent().getIntExtra(TYPE, 1);
        if (mType == 1) {
            // Both branches give four labels; their count later fixes how many fragments and tabs
            // exist.
            mStrings = new String[]{"全部", "未开始", "定金中", "已过期限"};
            titleInfo.setText("我的定金");
            titleSave.setText("添加定金");
        } else {
            titleInfo.setText("我的尾款");
            mStrings = new String[]{"全部", "未开始", "补尾款中", "已过期限"};
            titleSave.setText("添加尾款");
        }
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        titleSave.setTextSize(14f);
        // Padding is 10dp horizontal and 2dp vertical, converted to pixels for the outlined button
        // look.
        titleSave.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        Drawable drawable_bg_corners = new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(2))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ContextCompat.getColor(this, R.color.black_3b))
                .build();
        titleSave.setBackground(drawable_bg_corners);
        // The title divider is hidden so the title bar runs straight into the tab strip.
        titleLine.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        for (int i = 0; i < mStrings.length; i++) {
            // Statuses are 1-based: tab 0 gets status 1 and tab 3 gets status 4.
            mFragmentList.add(SkirtMyMoneyFragment.newInstance(mType, i + 1));
        }
        // The offscreen limit equals the tab count, so no status page is destroyed when switching
        // tabs.
        viewPager.setOffscreenPageLimit(mStrings.length);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        // The label array must have the same length as mFragmentList so each tab matches a page.
        tablayout.setViewPager(viewPager, mStrings);
    }

    @OnClick({R.id.title_back, R.id.title_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_save:
                startActivity(new Intent(this, SkirtSearchActivity.class));
                break;
        }
    }
}
