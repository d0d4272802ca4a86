/*
 * Builds a month calendar screen. The title shows the current year, title_save is styled as an
 * outlined sort button, and a ViewPager holds six NewCalendarBodyFragment pages for months 1 to 6.
 * A ViewFlipper holds two tab strips, labelled for months 1 to 6 and 7 to 12, each bound to that
 * same ViewPager, so tab i on either strip selects page i. Horizontal swipes on a strip are
 * measured with the shared fields x1 and x2 and flip to the other strip with slide animations.
 */
package com.mivonia.lolita.ui.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.NewCalendarBodyFragment;
import com.mivonia.lolita.utils.SystemUtil;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 月历
 */
public class NewCalendarActivity extends BaseActivtiy {

    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    /**
     * Minimum horizontal travel for a touch to count as a strip swipe: 35 dp converted to pixels,
     * which is 105 px at a density of 3.
     */
    private float FLIP_DISTANCE = SizeUtils.dp2px(35);
    /**
     * Start X of the current swipe, where 0 means none is recorded. The touch listeners of both
     * strips share it and x2.
     */
    private float x1 = 0;
    private float x2 = 0;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private   String mYear;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_calendar;
    }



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
        // Four-digit year of the current time, shown in the title with the year suffix.
        mYear = TimeUtils.date2String(TimeUtils.millis2Date(System.currentTimeMillis()), "yyyy");

        titleInfo.setText(mYear+"年");

        String mMonth = TimeUtils.date2String(TimeUtils.millis2Date(System.currentTimeMillis()), "MM");
        // Drops a leading zero, so "03" becomes "3" while "11" stays as it is.
        if (mMonth.substring(0,1).equals("0")){
            mMonth = mMonth.substring(1,2);
        }

    }

    @Override
    protected void initView() {


        String[] mTitlesFirst = new String[]{ "1月","2月","3月","4月","5月","6月"};
        String[] mTitlesSecond = new String[]{ "7月","8月","9月","10月","11月","12月"};


        // A limit of 6 with six pages keeps every page alive as the user switches months.
        vpContent.setOffscreenPageLimit(mTitlesFirst.length);
        for (int i =0;i<mTitlesFirst.length;i++){
            // Pages are built for months 1 to 6, passing i + 1.
            mFragmentList.add(NewCalendarBodyFragment.newInstance(i+1));
        }
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),mFragmentList);
        vpContent.setAdapter(mAdapter);


        // The screen width is the slide distance, and each animation moves a strip one full screen
        // in 500 ms. inLeftPage slides out to the left, inRightWeek slides in from the right,
        // outRightWeek slides out to the right, and outLeftWeek slides in from the left.
        int familyEnd = ScreenUtils.getScreenWidth();
        TranslateAnimation inLeftPage = new TranslateAnimation(0,-familyEnd,0,0);
        inLeftPage.setDuration(500);

        TranslateAnimation inRightWeek = new TranslateAnimation(familyEnd,0,0,0);
        inRightWeek.setDuration(500);

        TranslateAnimation outRightWeek = new TranslateAnimation(0,familyEnd,0,0);
        outRightWeek.setDuration(500);

        TranslateAnimation outLeftWeek = new TranslateAnimation(-familyEnd,0,0,0);
        outLeftWeek.setDuration(500);

        // Strip 0 gets the first six titles and strip 1 the last six, and they are added to the
        // flipper in that order.
        for (int j=0;j< 2;j++){
            View vTab = LayoutInflater.from(this).inflate(R.layout.view_tab,null);
            SlidingTabLayout tabLayout = vTab.findViewById(R.id.tablayout);
            if (j==0) {
                tabLayout.setViewPager(vpContent, mTitlesFirst);
            }else {
                tabLayout.setViewPager(vpContent, mTitlesSecond);
            }
            viewFlipper.addView(vTab);


                tabLayout.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        //记录滑动起点，抬起时按横向滑动距离切换上下半年的月份标签
                        if (x1<=0){ x1 = event.getX();}

                        // x1 comes from the first event seen while it was 0 or less, and travel is
                        // judged only on lift. With 105 px: x1 = 300 and x2 = 150 gives 150 > 105,
                        // a left swipe; x1 = 100 and x2 = 300 is a right swipe; travel under 105
                        // px either way does nothing.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            //当手指离开的时候
                            x2 = event.getX();
                            if (x1 - x2 > FLIP_DISTANCE) {
                                viewFlipper.setInAnimation(inRightWeek);
                                viewFlipper.setOutAnimation(inLeftPage);
                                // With two children, showNext and showPrevious both land on the
                                // other strip, because the flipper wraps around.
                                viewFlipper.showNext();
                                // Through the strip that was swiped, this selects page 0 of the
                                // shared ViewPager.
                                tabLayout.setCurrentTab(0);
                            } else if (x2 - x1 > FLIP_DISTANCE) {
                                viewFlipper.setInAnimation(outLeftWeek);
                                viewFlipper.setOutAnimation(outRightWeek);
                                viewFlipper.showPrevious();
                                // Through the swiped strip, this selects page 5, the last page.
                                tabLayout.setCurrentTab(5);
                            }
                            // Reset so the next gesture records its own start point.
                            x1 = 0;
                        }
                        // The activity's onTouchEvent result is returned. When it is false the
                        // strip still handles the touch itself, so taps keep selecting tabs.
                        return NewCalendarActivity.super.onTouchEvent(event);
                    }
                });
        }



    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.title_back, R.id.title_save})
    public void onClick(View mView) {
        // Only title_back has a case here, and it closes the screen.
        switch (mView.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
