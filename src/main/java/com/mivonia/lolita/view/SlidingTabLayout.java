/*
 * Builds one TextView tab per title inside a horizontal LinearLayout and registers itself as the
 * ViewPager's page listener. Tab clicks go through setCurrentTab to the pager. The pager's
 * callbacks then drive the rest: onPageScrolled keeps the scrolling tab centred and records the
 * position and offset that onDraw uses to slide the indicator between tab centres. onPageSelected
 * and setCurrentTab restyle the tabs, making the selected one bold in the dark colour.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;

/**
 * Scrollable row of text tabs bound to a ViewPager, with a short rounded indicator under the
 * selected tab that follows the page scroll.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds only the TextViews added by setViewPager. updateTabStyles and onDraw cast every child
     * to TextView.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorWidth  = SizeUtils.dp2px(16);
    private final int mIndicatorHeight = SizeUtils.dp2px(3);
    private final int mSelectColor;
    private final int mUnselectColor;
    private ViewPager mViewPager;
    /**
     * Index of the bold, highlighted tab. It is kept apart from mScrollPosition, which follows the
     * swipe.
     */
    private int   mCurrentTab;
    /** 当前滚动中的页和偏移，用于指示器跟随 */
    private int   mScrollPosition;
    /**
     * Fraction from 0 to 1 of the way to the next page, as passed by onPageScrolled.
     */
    private float mScrollOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab container to at least this view's width when the tabs are narrower.
        setFillViewport(true);
        // Ensures onDraw runs so the indicator gets painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.color_app_main));
        mSelectColor = ContextCompat.getColor(context, R.color.black_3b);
        mUnselectColor = ContextCompat.getColor(context, R.color.black_89);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        mViewPager = viewPager;
        // Removing the listener first means calling setViewPager again does not register it twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        mTabsContainer.removeAllViews();
        int padding = SizeUtils.dp2px(12);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            final int index = i;
            // The index is captured per tab, and clicks are routed through setCurrentTab.
            tab.setOnClickListener(v -> setCurrentTab(index));
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Starts both the highlight and the indicator on the pager's current page, with no partial
        // scroll.
        mCurrentTab = mScrollPosition = viewPager.getCurrentItem();
        mScrollOffset = 0;
        updateTabStyles();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        if (mViewPager != null) {
            // Moving the pager also fires the page callbacks, which update the indicator and
            // scroll position.
            mViewPager.setCurrentItem(currentTab);
        }
        updateTabStyles();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        // Skips centring when the pager has more pages than there are tabs.
        if (position < mTabsContainer.getChildCount()) {
            // 把当前tab滚动到中间
            int width = mTabsContainer.getChildAt(position).getWidth();
            // Example: a tab at left 300 with width 80, a 0.5 offset and a 400px wide view gives
            // 300 + 40 - 160 = 180. HorizontalScrollView.scrollTo keeps the result within the
            // scrollable range.
            int target = (int) (mTabsContainer.getChildAt(position).getLeft() + positionOffset * width) - (getWidth() - width) / 2;
            scrollTo(target, 0);
        }
        // Redraws so the indicator follows the swipe.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == mCurrentTab ? mSelectColor : mUnselectColor);
            tab.setTypeface(i == mCurrentTab ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        // Nothing is drawn with no tabs, or when the page index is past the last tab.
        if (count == 0 || mScrollPosition >= count) {
            return;
        }
        TextView tab = (TextView) mTabsContainer.getChildAt(mScrollPosition);
        float center = tab.getLeft() + tab.getWidth() / 2f;
        if (mScrollOffset > 0 && mScrollPosition < count - 1) {
            TextView next = (TextView) mTabsContainer.getChildAt(mScrollPosition + 1);
            // Moves the centre linearly toward the next tab's centre. Example: centres at 100 and
            // 200 with an offset of 0.25 give 125.
            center += mScrollOffset * (next.getLeft() + next.getWidth() / 2f - center);
        }
        float bottom = getHeight() - getPaddingBottom();
        // A corner radius of half the height gives fully round ends. The bar is 16dp wide and 3dp
        // tall, drawn just above the bottom padding.
        canvas.drawRoundRect(center - mIndicatorWidth / 2f, bottom - mIndicatorHeight, center + mIndicatorWidth / 2f, bottom,
                mIndicatorHeight / 2f, mIndicatorHeight / 2f, mIndicatorPaint);
    }
}
