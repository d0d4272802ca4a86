/*
 * Shows a calendar for the current year as twelve month tabs, each a NewCalendarBodyFragment,
 * opening on the current month. The title shows the year, and the title action shows the current
 * sort label. Tapping it opens NewCalendarPopup; a choice updates the label, stores the order in
 * the static mOrder and refreshes only the visible month's fragment. initLoadBefore resets the
 * order to 1 and works out the current month before initView builds the pages.
 */
package com.mivonia.lolita.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.dialog.NewCalendarPopup;
import com.mivonia.lolita.ui.fragment.NewCalendarBodyFragment;
import com.mivonia.lolita.utils.SystemUtil;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class SkirtNewCalendarActivity extends BaseActivtiy {

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Static, so it is shared across instances and survives after this screen closes; values run 1
     * to 4 as mStrings index plus one, and initLoadBefore resets it to 1 each time the screen
     * opens.
     */
    public static int mOrder = 1;
    /**
     * The title action's text is matched against these labels to find which option the popup
     * should mark as selected.
     */
    private String[] mStrings = {"按定金", "按尾款", "按公布", "按现货"};
    private String[] mTitle = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    private int mMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_new_calendar;
    }

    @Override
    protected void initLoadBefore() {
        // Formats the current time as a four-digit year for the title.
        titleInfo.setText(TimeUtils.date2String(TimeUtils.millis2Date(System.currentTimeMillis()), "yyyy"));
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        titleSave.setTextSize(13f);
        titleSave.setText("按定金");
        mOrder = 1;
        SystemUtil.setTextViewRightDrawable(titleSave, R.mipmap.calendar_sort);
        titleSave.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        Drawable drawable_bg_corners = new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(2))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ContextCompat.getColor(this, R.color.black_3b))
                .build();
        titleSave.setBackground(drawable_bg_corners);
        // current month, "MM" formatted, used to preselect the month tab
        String s = TimeUtils.date2String(TimeUtils.millis2Date(System.currentTimeMillis()), "MM");
        // A leading zero is dropped before parsing, so "03" gives 3 and "11" gives 11.
        if (s.substring(0, 1).equals("0")) {
            mMonth = Integer.parseInt(s.substring(1, 2));
        } else {
            mMonth = Integer.parseInt(s);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        for (int i = 0; i < mTitle.length; i++) {
            // Months are 1-based: page 0 gets month 1 and page 11 gets month 12.
            mFragmentList.add(NewCalendarBodyFragment.newInstance(i + 1));
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        tablayout.setViewPager(viewPager, mTitle);
        // Tabs are 0-based, so month 3 opens tab 2.
        tablayout.setCurrentTab(mMonth - 1);
    }

    @OnClick({R.id.title_back, R.id.title_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_save:
                // If the title text matches no label, the popup opens with index 0 selected.
                int commentIndex = 0;
                for (int i = 0; i < mStrings.length; i++) {
                    if (titleSave.getText().toString().equals(mStrings[i])) {
                        commentIndex = i;
                        break;
                    }
                }
                // The popup is anchored below the title action and shifted by -15 and 5 from it.
                NewCalendarPopup popup = new NewCalendarPopup(this, commentIndex).anchorView(titleSave).offset(-15, 5).gravity(Gravity.BOTTOM);
                popup.setPopupCommentListener(new NewCalendarPopup.PopupNewCalendarListener() {
                    @Override
                    public void setOnClick(int index) {
                        // For example, index 2 shows "按公布" and sets mOrder to 3.
                        titleSave.setText(mStrings[index]);
                        mOrder = index + 1;
                        ((NewCalendarBodyFragment) mFragmentList.get(tablayout.getCurrentTab())).refreshData();
                    }
                });
                popup.show();
                break;
        }
    }
}
