package com.mivonia.lolita.view.swipecard;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Lays out the first few items centered on top of each other, item 0 on top. In stack model the
 * lower cards are drawn smaller and lower by level. Attaches the touch helper to the RecyclerView
 * it is set on.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {

    private final ReItemTouchHelper mItemTouchHelper;
    private final CardSetting       mSetting;

    public CardLayoutManager(ReItemTouchHelper itemTouchHelper, CardSetting setting) {
        mItemTouchHelper = itemTouchHelper;
        mSetting = setting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Swipe handling follows the RecyclerView this manager is attached to. It is released on
        // detach.
        mItemTouchHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        mItemTouchHelper.attachToRecyclerView(null);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and re-added on every layout. Only the first SHOW_COUNT items are
        // ever attached.
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), CardSetting.SHOW_COUNT);
        // 从最底下一张开始添加，第0张最后添加，绘制在最上面
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            // The level equals the position, so the card at position 2 is drawn 12% smaller and 24
            // dp lower.
            placeCard(view, mSetting.isCardStackModel() ? position : 0);
        }
    }

    /**
     * Scales and moves a card to a stack level (0 = top, may be fractional while swiping).
     */
    static void placeCard(View view, float level) {
        // Level 2 gives scale 0.88 and 24 dp. Level 1.5, reached mid-swipe, gives 0.91 and 18 dp.
        float scale = 1 - level * CardSetting.SCALE_STEP;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationY(level * SizeUtils.dp2px(CardSetting.TRANSLATE_STEP));
    }
}
