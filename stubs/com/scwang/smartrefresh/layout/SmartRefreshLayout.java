/* Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds its content full-size. autoRefresh/autoLoadMore (or pulling down at the top / up at the
 * bottom of the content) enter the Refreshing/Loading state, show the header/footer and call the
 * listener; the finish calls return to None.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mNoMoreData;
    private Boolean mEnableLoadMore; // null: on once a load-more listener is set
    private boolean mLoadMoreWhenContentNotFull = true;
    private int[] mPrimaryColors;
    private float mDownY;
    private boolean mStarting; // auto refresh/load-more posted, its listener not yet called: finish calls wait for it

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    /** Sorts the children into header, footer and content. */
    private void findParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c instanceof RefreshHeader) {
                if (mHeader == null) mHeader = (RefreshHeader) c;
            } else if (c instanceof RefreshFooter) {
                if (mFooter == null) mFooter = (RefreshFooter) c;
            } else if (mContent == null) {
                mContent = c;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContent == null) findParts();
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView((View) mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null && sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addView((View) mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mPrimaryColors != null) applyColors();
        showState();
    }

    private void applyColors() {
        if (mHeader != null) mHeader.setPrimaryColors(mPrimaryColors);
        if (mFooter != null) mFooter.setPrimaryColors(mPrimaryColors);
    }

    private void setState(RefreshState state) {
        mState = state;
        showState();
    }

    private void showState() {
        // Header and footer are only shown or hidden here, and the content never moves;
        // SmartRefreshLayout slides the content and reveals the header or footer as the finger
        // drags.
        if (mHeader != null) ((View) mHeader).setVisibility(mState == RefreshState.Refreshing ? VISIBLE : GONE);
        if (mFooter != null) ((View) mFooter).setVisibility(mState == RefreshState.Loading ? VISIBLE : GONE);
        if (mState == RefreshState.Refreshing && mHeader != null) ((View) mHeader).bringToFront();
        if (mState == RefreshState.Loading && mFooter != null) ((View) mFooter).bringToFront();
    }

    // ---- layout: the content fills the layout, the header sits top-centre, the footer at the bottom

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            measureChildWithMargins(c, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (c == mContent) {
                MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
                w = c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                h = c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int cw = c.getMeasuredWidth(), ch = c.getMeasuredHeight();
            int x = getPaddingLeft() + lp.leftMargin, y = getPaddingTop() + lp.topMargin;
            if (c == mHeader) x = (r - l - cw) / 2;
            else if (c == mFooter) y = b - t - getPaddingBottom() - lp.bottomMargin - ch;
            c.layout(x, y, x + cw, y + ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- pull gesture: down at the top of the content refreshes, up at its bottom loads more

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mState == RefreshState.None && mContent != null) {
            float dy = e.getY() - mDownY;
            // A pull fires once the finger has moved three touch slops from where it went down,
            // while it is still moving; SmartRefreshLayout instead measures the drag against the
            // header's trigger height and refreshes when the finger lifts.
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
            boolean fired = false;
            if (dy > slop && mEnableRefresh && !canScroll(mContent, -1, e.getX() - mContent.getLeft(), e.getY() - mContent.getTop())) {
                fired = autoRefresh();
            } else if (dy < -slop && isLoadMoreEnabled()) {
                float x = e.getX() - mContent.getLeft(), y = e.getY() - mContent.getTop();
                if (!canScroll(mContent, 1, x, y) && (mLoadMoreWhenContentNotFull || canScroll(mContent, -1, x, y)))
                    fired = autoLoadMore();
            }
            if (fired) {
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    /** Whether {@code v}, or a view of it under (x, y), can still scroll vertically in {@code direction}. */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                float cx = x + g.getScrollX() - c.getLeft(), cy = y + g.getScrollY() - c.getTop();
                if (c.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()
                        && canScroll(c, direction, cx, cy)) return true;
            }
        }
        return false;
    }

    private boolean isLoadMoreEnabled() {
        return !mNoMoreData && (mEnableLoadMore != null ? mEnableLoadMore : mLoadMoreListener != null);
    }

    // ---- RefreshLayout

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /** Enters Refreshing and calls the refresh listener (posted, as after the header animation). */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None) return false;
        setState(RefreshState.Refreshing);
        mStarting = true;
        post(() -> {
            mStarting = false;
            if (mState == RefreshState.Refreshing && mRefreshListener != null) mRefreshListener.onRefresh(this);
        });
        return true;
    }

    /** Enters Loading and calls the load-more listener, unless there is no more data. */
    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || mNoMoreData) return false;
        setState(RefreshState.Loading);
        mStarting = true;
        post(() -> {
            mStarting = false;
            if (mState == RefreshState.Loading && mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The state goes back to None at once here; SmartRefreshLayout first passes through
        // RefreshFinish while the header plays its finish animation, so getState() is not yet None
        // right after this call there.
        if (mState == RefreshState.Refreshing && !mStarting) setState(RefreshState.None);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // As with finishRefresh, None comes at once in this stub, where SmartRefreshLayout passes
        // through LoadFinish first.
        if (mState == RefreshState.Loading && !mStarting) setState(RefreshState.None);
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        // Only the flag is kept, which stops pulls and autoLoadMore from loading;
        // SmartRefreshLayout also passes it to the footer so it can show that no more data remain.
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        mPrimaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) mPrimaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        applyColors();
        return this;
    }

    /** Nothing to do here: this footer only shows while loading, over the content's bottom. */
    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return this;
    }

    /** Nothing to do here: the content isn't moved aside while loading, so it needn't scroll back. */
    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        return this;
    }

    /** Whether pulling up may load more when the content doesn't fill the layout. */
    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mLoadMoreWhenContentNotFull = enabled;
        return this;
    }
}
