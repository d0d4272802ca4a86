/*
 * Works only with a BaseQuickAdapter whose items are CountryAreaCodeBean. letterAt maps a
 * RecyclerView position to an item's letter, and isGroupStart marks positions whose letter differs
 * from the one before. getItemOffsets reserves titleHeight above each group start, and onDraw
 * paints the title into that gap. onDrawOver then draws the first visible item's title pinned to
 * the top, shifting it up as the next group's first item reaches it.
 */
package com.mivonia.lolita.view.ZAList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Draws a letter title bar above the first country of each letter group of the country list,
 * and keeps the current group's title stuck to the top; the next title pushes it up.
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    private final TitleAttributes mAttributes;
    private final Paint mBgPaint   = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        mAttributes = attributes;
        mBgPaint.setColor(attributes.backgroundColor);
        mTextPaint.setColor(attributes.textColor);
        mTextPaint.setTextSize(attributes.textSize);
    }

    /**
     * Subtracts the header count to turn a RecyclerView position into a data index. It returns
     * null for any adapter or item of another type.
     */
    private String letterAt(RecyclerView parent, int position) {
        if (!(parent.getAdapter() instanceof BaseQuickAdapter)) {
            return null;
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) parent.getAdapter();
        Object item = adapter.getItem(position - adapter.getHeaderLayoutCount());
        return item instanceof CountryBean.CountryAreaCodeBean ? ((CountryBean.CountryAreaCodeBean) item).getLetter() : null;
    }

    private boolean isGroupStart(RecyclerView parent, int position) {
        String letter = letterAt(parent, position);
        // Example: letters A, A, B give group starts at positions 0 and 2. An item without a
        // letter never starts a group.
        return letter != null && (position == 0 || !letter.equals(letterAt(parent, position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The reserved gap is what the title bar in onDraw is painted into.
        outRect.top = isGroupStart(parent, parent.getChildAdapterPosition(view)) ? mAttributes.titleHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupStart(parent, position)) {
                // The gap's bottom is the child's top minus its top margin. The title fills the
                // titleHeight above that point.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, parent, letterAt(parent, position), bottom - mAttributes.titleHeight);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // Nothing is pinned when the first visible item has no letter.
        String letter = letterAt(parent, position);
        if (letter == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // 下一组的标题顶上来时，把当前标题往上推
        if (isGroupStart(parent, position + 1) && first.getBottom() < top + mAttributes.titleHeight) {
            top = first.getBottom() - mAttributes.titleHeight;
        }
        drawTitle(c, parent, letter, top);
    }

    private void drawTitle(Canvas c, RecyclerView parent, String letter, int top) {
        // The background spans the list's width inside its horizontal padding.
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mAttributes.titleHeight, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Puts the text's vertical centre on the bar's centre.
        float baseline = top + mAttributes.titleHeight / 2f - (fm.ascent + fm.descent) / 2;
        c.drawText(letter, parent.getPaddingLeft() + mAttributes.textPadding, baseline, mTextPaint);
    }

    /**
     * Size and colors of the title bars.
     */
    public static class TitleAttributes {
        /**
         * All sizes are in px.
         */
        int titleHeight;
        int backgroundColor;
        int textColor;
        int textSize;
        int textPadding;

        /**
         * Converts 28dp, 13sp and 15dp using the display metrics, and fixes the bar and text to
         * two grey colours.
         */
        public TitleAttributes(Context context) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            titleHeight = Math.round(28 * dm.density);
            backgroundColor = Color.parseColor("#F6F6F6");
            textColor = Color.parseColor("#898989");
            textSize = Math.round(13 * dm.scaledDensity);
            textPadding = Math.round(15 * dm.density);
        }
    }
}
