/*
 * Builds a calendar screen that links a title pager of four six-month strips to a content pager of
 * 24 month fragments. initLoadBefore sets the header and stores the current year and month, which
 * initView then parses, so it must run first. The title adapter derives each page's labels from
 * its position and highlights whichever label equals mMonth. Swipes on either pager update the
 * shared mMonth, mYear, mVpPos and mVpContentPos. Content swipes that cross a six-page group also
 * move the title pager, and that move in turn runs the title pager's own listener.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.NewCalendarBodyFragment;
import com.mivonia.lolita.utils.SystemUtil;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历
 */
public class SkirtCalendarActivity extends BaseActivtiy {

    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.vp_title)
    ViewPager vpTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Month without a leading zero, used for highlighting; year as shown in the heading. Both
     * change as the pagers move.
     */
    private String mMonth, mYear;
    private SkirtCalendarAdapter mCalendarAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Last selected content and title positions, compared on the next selection to work out the
     * direction of movement.
     */
    private int mVpContentPos, mVpPos;

    @Override
    protected void initLoadBefore() {
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        titleSave.setTextSize(13);
        titleSave.setText("按定金");
        SystemUtil.setTextViewRightDrawable(titleSave, R.mipmap.calendar_sort);
        titleSave.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(2))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ContextCompat.getColor(this, R.color.black_3b))
                .build();
        titleSave.setBackground(drawable);

        titleInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mYear = TimeUtils.date2String(TimeUtils.millis2Date(System.currentTimeMillis()), "yyyy");
        titleInfo.setText(mYear + "年");
        mMonth = TimeUtils.date2String(TimeUtils.millis2Date(System.currentTimeMillis()), "MM");
        if (mMonth.substring(0, 1).equals("0")) {
            mMonth = mMonth.substring(1, 2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_calendar;
    }


    @Override
    protected void initView() {
        mCalendarAdapter = new SkirtCalendarAdapter(this);
        vpTitle.setAdapter(mCalendarAdapter);
        if (Integer.parseInt(mMonth) > 6) {
            vpTitle.setCurrentItem(2);
        } else {
            vpTitle.setCurrentItem(1);
        }
        // Read back from the pager so that the first onPageSelected compares against the page
        // actually shown.
        mVpPos = vpTitle.getCurrentItem();
        vpTitle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A forward move highlights the first month of the new strip (7 on even pages, 1
                // on odd pages), and a backward move highlights the last month (12 or 6). For
                // example, moving from page 1 to page 2 sets "7".
                if (mVpPos < position) {
                    if (position % 2 == 0) {
                        mMonth = "7";
                    } else {
                        mMonth = "1";
                    }
                } else {
                    if (position % 2 == 0) {
                        mMonth = "12";
                    } else {
                        mMonth = "6";
                    }
                }
                // POSITION_NONE from getItemPosition makes this rebuild every title page, so the
                // new highlight appears.
                mCalendarAdapter.notifyDataSetChanged();

                mVpPos = position;
                // The year is taken from the clock on each selection: page 0 shows the previous
                // year, page 3 the next year, and pages 1 and 2 the current year.
                int year = Integer.parseInt(TimeUtils.date2String(TimeUtils.millis2Date(System.currentTimeMillis()), "yyyy"));
                if (position == 0) {
                    mYear = String.valueOf(year - 1);
                } else if (position == 3) {
                    mYear = String.valueOf(year + 1);
                } else {
                    mYear = String.valueOf(year);
                }
                titleInfo.setText(mYear + "年");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Four title pages times six gives 24 content fragments, numbered 1 to 24.
        for (int i = 0; i < mCalendarAdapter.getCount() * 6; i++) {
            mFragmentList.add(NewCalendarBodyFragment.newInstance(i + 1));
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        vpContent.setAdapter(adapter);

        //如果为右侧 则 当前页面 - 左侧6个月
        if (Integer.parseInt(mMonth) > 6) {
            // Worked example for month 9: the title page is 2, so pos = 2 * 6 + (9 - 6) = 15,
            // giving content index 14.
            int pos = vpTitle.getCurrentItem() * 6 + (Integer.parseInt(mMonth) - 6);
            System.out.println("cup-right-" + pos);
            vpContent.setCurrentItem(pos - 1);
        } else {
            // Both branches come to 6 + month, so the content index is month + 5. For month 3, the
            // title page is 1, pos = 6 + 3 = 9, and the content index is 8.
            int pos = vpTitle.getCurrentItem() * 6 + Integer.parseInt(mMonth);
            System.out.println("cup-left-" + pos);
            vpContent.setCurrentItem(pos - 1);
        }
        // Records the starting index so that the first content swipe has a position to compare
        // with.
        mVpContentPos = vpContent.getCurrentItem();
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position / 6 is the group of six content pages that belongs to one title page;
                // moving from 11 to 12 changes the group from 1 to 2.
                if (position / 6 != mVpContentPos / 6) {
                    //滑动操作到新的一页
                    //页面正向滚动 titleVp++
                    if (mVpContentPos < position) {
                        // When the title page actually changes, this setCurrentItem fires the
                        // title pager's onPageSelected, which also updates mMonth, the year and
                        // the heading.
                        vpTitle.setCurrentItem(vpTitle.getCurrentItem() + 1);
                        if ((position / 6) % 2 == 0) {
                            mMonth = "7";
                        } else {
                            mMonth = "1";
                        }
                    } else {
                        vpTitle.setCurrentItem(vpTitle.getCurrentItem() - 1);
                        if (position == 0) {
                            mYear = "2019";
                        } else if (position == 3) {
                            mYear = "2021";
                        } else {
                            mYear = "2020";
                        }
                    }
                } else {
                    // A swipe inside a group keeps the title pager on that group's page.
                    vpTitle.setCurrentItem(position / 6);
                }
                mVpContentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }


    /**
     * Title pager adapter with a fixed four pages; each page's labels are recomputed from its
     * position and mMonth every time the page is created.
     */
    class SkirtCalendarAdapter extends PagerAdapter {
        private Context mContext;

        public SkirtCalendarAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout mView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_skirt_calendar_title, null);
            // Even pages show months 7-12 and odd pages show 1-6, so page 2 shows 7月 through 12月.
            int start = position % 2 == 0 ? 6 : 0;
            mView.removeAllViews();
            for (int i = start; i < start + 6; i++) {
                TextView tv = new TextView(mContext);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setGravity(Gravity.CENTER);
                tv.setText(i + 1 + "月");
                // The label equal to mMonth + "月" is drawn larger in the main app colour; the
                // others are drawn at 15sp in dark grey.
                if ((mMonth + "月").equals(tv.getText().toString())) {
                    tv.setTextSize(18);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                } else {
                    tv.setTextSize(15);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_3b));
                }
                // Equal weights split the row width evenly across the six labels.
                tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                mView.addView(tv);
            }
            container.addView(mView);
            return mView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE for every page forces notifyDataSetChanged to re-create
            // every page, so a changed mMonth is shown.
            return POSITION_NONE;
        }
    }


    /**
     * The back button closes the screen.
     */
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
