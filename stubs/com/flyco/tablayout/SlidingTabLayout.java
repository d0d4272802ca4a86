/* Stand-in for FlycoTabLayout (not served here): only the members this app calls. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * One TextView tab per title, following a ViewPager: tapping a tab shows its page (and calls the
 * listener), paging moves the selection and the indicator line under the selected tab.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int SELECTED = Color.parseColor("#333333"), UNSELECTED = Color.parseColor("#999999");
    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint();
    private ViewPager mViewPager;
    private int mCurrentTab, mScrollPosition;
    private float mOffset;
    private OnTabSelectListener mListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the HorizontalScrollView gets the attribute set here, and no tl_ attributes are read.
     * Text sizes, colours, indicator and tab widths therefore keep the fixed values coded below,
     * unlike the library, which styles the layout from those XML attributes.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(SELECTED);
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /**
     * This stub checks nothing before building tabs, unlike the library. The library throws
     * IllegalStateException when the pager or its adapter is null, when the titles are null or
     * empty, or when their count differs from the page count. Here a title count that differs from
     * the page count just gives extra or missing tabs.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        mViewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        mTabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(14);
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(15), 0, dp(15), 0);
            tab.addView(title, new FrameLayout.LayoutParams(-2, -1, Gravity.CENTER));
            TextView msg = new TextView(getContext());
            msg.setTextSize(10);
            msg.setTextColor(Color.WHITE);
            msg.setGravity(Gravity.CENTER);
            GradientDrawable red = new GradientDrawable();
            red.setColor(Color.parseColor("#FD481F"));
            red.setCornerRadius(dp(9));
            msg.setBackground(red);
            msg.setVisibility(GONE);
            tab.addView(msg, new FrameLayout.LayoutParams(-2, dp(18), Gravity.TOP | Gravity.END));
            tab.setOnClickListener(v -> {
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                    if (mListener != null) mListener.onTabSelect(position);
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
        }
        onPageSelected(vp.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mViewPager.setCurrentItem(currentTab);
        onPageSelected(currentTab);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabs.getChildCount();
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((FrameLayout) mTabs.getChildAt(tab)).getChildAt(0);
    }

    /** Shows a badge on the tab: the number, or a dot when num <= 0. */
    public void showMsg(int position, int num) {
        TextView msg = (TextView) ((FrameLayout) mTabs.getChildAt(position)).getChildAt(1);
        msg.setText(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
        msg.setMinWidth(num <= 0 ? dp(8) : dp(18));
        msg.getLayoutParams().height = num <= 0 ? dp(8) : dp(18);
        msg.setPadding(num <= 0 ? 0 : dp(4), 0, num <= 0 ? 0 : dp(4), 0);
        msg.setVisibility(VISIBLE);
        msg.requestLayout();
    }

    public void hideMsg(int position) {
        ((FrameLayout) mTabs.getChildAt(position)).getChildAt(1).setVisibility(GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    /** Marks the tab as selected and scrolls it into view. */
    @Override
    public void onPageSelected(int position) {
        mCurrentTab = mScrollPosition = position;
        mOffset = 0;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView title = getTitleView(i);
            title.setTextColor(i == position ? SELECTED : UNSELECTED);
            title.getPaint().setFakeBoldText(i == position);
            title.invalidate();
        }
        View tab = mTabs.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mScrollPosition);
        if (tab == null) return;
        float left = tab.getLeft(), right = tab.getRight();
        View next = mTabs.getChildAt(mScrollPosition + 1);
        if (next != null && mOffset > 0) {
            left += mOffset * (next.getLeft() - left);
            right += mOffset * (next.getRight() - right);
        }
        // The indicator is always 20 dp wide, 2 dp high and the selected-text colour in this stub,
        // whereas the library takes its indicator style, size and colour from its attributes.
        float w = dp(20), center = (left + right) / 2;
        canvas.drawRect(center - w / 2, getHeight() - dp(2), center + w / 2, getHeight(), mIndicatorPaint);
    }
}
