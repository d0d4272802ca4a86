/*
 * Base for image views with a custom outline. onDraw draws the image into an offscreen layer,
 * erases everything outside roundPath with a DST_OUT paint, and then strokes borderPath on top.
 * Subclasses build both paths in initRoundPath and initBorderPath, which updatePaths calls on
 * every size change. Subclasses call initAttrs themselves to read the border settings.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivonia.lolita.R;

/**
 * Image view that only shows the part inside roundPath (built by the subclass) and strokes
 * borderPath when a border width is set.
 */
public abstract class AbsRoundImageView extends AppCompatImageView {

    protected Path  roundPath  = new Path();
    protected Path  borderPath = new Path();
    protected float borderWidth;
    protected int   borderColor = Color.WHITE;

    private final Paint mMaskPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbsRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 用反向填充的路径清掉圆角外的像素
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Reads riv_border_width and riv_border_color.
     */
    protected void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AbsRoundImageView);
        // A width of 0, the default, turns the border off in onDraw.
        borderWidth = ta.getDimension(R.styleable.AbsRoundImageView_riv_border_width, 0);
        borderColor = ta.getColor(R.styleable.AbsRoundImageView_riv_border_color, borderColor);
        ta.recycle();
    }

    protected abstract void initRoundPath();

    protected abstract void initBorderPath();

    /**
     * Rebuilds both paths from the current size.
     */
    protected void updatePaths() {
        initRoundPath();
        initBorderPath();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePaths();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer isolates the image so that DST_OUT erases only its pixels, not whatever is
        // already drawn behind the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        Path.FillType fillType = roundPath.getFillType();
        // INVERSE_WINDING fills everything outside the path, so the mask removes the corners; the
        // original fill type is restored afterwards, leaving the subclass path unchanged.
        roundPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(roundPath, mMaskPaint);
        roundPath.setFillType(fillType);
        canvas.restoreToCount(layer);
        // The border is drawn after the layer is restored, so the mask doesn't erase it; the
        // stroke is centred on borderPath, half inside it and half outside.
        if (borderWidth > 0) {
            mBorderPaint.setStrokeWidth(borderWidth);
            mBorderPaint.setColor(borderColor);
            canvas.drawPath(borderPath, mBorderPaint);
        }
    }
}
