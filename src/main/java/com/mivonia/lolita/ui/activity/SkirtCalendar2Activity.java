/*
 * Builds a calendar screen with a title pager of month strips above a content pager of 24
 * fragments. initLoadBefore styles the header, shows the current year and stores the current month
 * without a leading zero. initView must run after it, because it parses that month. initView fills
 * mTitleBeanList with four six-month pages, which the inner SkirtCalendarAdapter reads both for
 * its page count and for each page's labels. It then opens on the page holding the current month.
 * The content pager is filled independently and is not synchronised with the title pager.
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
import com.mivonia.lolita.mode.bean.CalendarTitleBean;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.NewCalendarBodyFragment;
import com.mivonia.lolita.utils.SystemUtil;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历
 */
public class SkirtCalendar2Activity extends BaseActivtiy {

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
     * Current month as one or two digits, e.g. "3" rather than "03", so it compares equal to
     * labels built as (j + 1) + "月".
     */
    private String mMonth;
    private SkirtCalendarAdapter mCalendarAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Title page selected at start, 1 or 2; onPageSelected compares against it to tell a forward
     * move from a backward one.
     */
    private int mVpPos;
    /**
     * Four pages of six month labels, shared with SkirtCalendarAdapter; initTitleData clears and
     * refills this same list so the adapter always reads the current contents.
     */
    private List<CalendarTitleBean> mTitleBeanList = new ArrayList<>();

    /**
     * Turns the right-hand title view into a rounded, 1dp-bordered text button with a right
     * drawable, sets the year heading and captures the month used for highlighting.
     */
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
        String year = TimeUtils.date2String(TimeUtils.millis2Date(System.currentTimeMillis()), "yyyy");
        titleInfo.setText(year + "年");
        mMonth = TimeUtils.date2String(TimeUtils.millis2Date(System.currentTimeMillis()), "MM");
        // Strips a leading zero: "09" becomes "9", while "10" to "12" are left as they are.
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
        // The labels must exist before the adapter is attached, since getCount returns the list
        // size; with an empty list the pager would have no pages to select.
        initTitleData();
        mCalendarAdapter = new SkirtCalendarAdapter(this);
        vpTitle.setAdapter(mCalendarAdapter);
        // Months 7-12 open on page 2 (a 7-12 strip) and months 1-6 on page 1 (a 1-6 strip); for
        // example month 9 selects page 2.
        if (Integer.parseInt(mMonth) > 6) {
            vpTitle.setCurrentItem(2);
            mVpPos = 2;
        } else {
            vpTitle.setCurrentItem(1);
            mVpPos = 1;
        }
        vpTitle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position > mVpPos) {
                    if (mTitleBeanList.get(position).getList().get(0).getTitle().equals("1月")) {

                    }
                    // Because getItemPosition returns POSITION_NONE, this makes the pager destroy
                    // and re-create every page it holds, redrawing them from mTitleBeanList.
                    mCalendarAdapter.notifyDataSetChanged();
                } else {
                    // mMonth stays the current month, so the rebuilt labels keep the same
                    // highlight and the visible pages are redrawn from mTitleBeanList.
                    initTitleData();
                    mCalendarAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Content pages are numbered 1 to 24 through newInstance, one per month across the four
        // title pages.
        for (int i = 0; i < 24; i++) {
            mFragmentList.add(NewCalendarBodyFragment.newInstance(i + 1));
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        vpContent.setAdapter(adapter);
    }

    /**
     * Even indexes 0 and 2 get months 7-12 and odd indexes 1 and 3 get months 1-6, so the pages
     * read 7-12, 1-6, 7-12, 1-6. With mMonth "9", the label "9月" is flagged on pages 0 and 2.
     */
    private void initTitleData() {
        mTitleBeanList.clear();
        for (int i = 0; i < 4; i++) {
            CalendarTitleBean bean = new CalendarTitleBean();
            //startPos 0为左侧 6为右侧开始
            int startPos = i % 2 == 0 ? 6 : 0;
            List<CalendarTitleBean.CalendarTitleItemBean> list = new ArrayList<>();
            for (int j = startPos; j < startPos + 6; j++) {
                CalendarTitleBean.CalendarTitleItemBean itemBean = new CalendarTitleBean.CalendarTitleItemBean();
                itemBean.setTitle((j + 1) + "月");
                if (itemBean.getTitle().equals(mMonth + "月")) {
                    itemBean.setOpt(true);
                } else {
                    itemBean.setOpt(false);
                }
                list.add(itemBean);
            }
            bean.setList(list);
            mTitleBeanList.add(bean);
        }
    }

    @Override
    protected void initData() {

    }


    /**
     * Draws each title page as a horizontal row of bold labels; a flagged month is shown at 18sp
     * in the main app colour, and the others at 15sp in dark grey.
     */
    class SkirtCalendarAdapter extends PagerAdapter {
        private Context mContext;

        public SkirtCalendarAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mTitleBeanList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page object returned by instantiateItem is its own view, so identity comparison
            // is enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and then emptied, so the row holds only the generated
            // labels; the row is attached to the pager by container.addView below.
            LinearLayout mView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_skirt_calendar_title, null);
            mView.removeAllViews();

            List<CalendarTitleBean.CalendarTitleItemBean> list = mTitleBeanList.get(position).getList();
            for (int i = 0; i < list.size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setGravity(Gravity.CENTER);
                tv.setText(list.get(i).getTitle());
                if (list.get(i).isOpt()) {
                    tv.setTextSize(18);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                } else {
                    tv.setTextSize(15);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_3b));
                }
                // MATCH_PARENT width with weight 1 splits the row equally among the six labels.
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
