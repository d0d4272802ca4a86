/*
 * Image view that builds its clip path and border path from either a corner radius or an oval, for
 * a base class that owns those paths and the border width. The constructor reads the radius and
 * the oval flag from XML. initRoundPath uses the full view bounds. initBorderPath uses bounds
 * inset by half the border width. Both paths go through addShape, so they always describe the same
 * kind of shape.
 */
package com.mivonia.lolita.view.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.AbsRoundImageView;

/**
 * Image view with rounded corners (riv_corner_radius) or an oval shape (riv_oval), and an
 * optional border.
 */
public class RoundedImageView extends AbsRoundImageView {

    private float   mCornerRadius;
    private boolean mOval;
    /**
     * Reused by both path builders to avoid allocating a RectF each time a path is built.
     */
    private final RectF mRect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The base class's attributes are read before this class's own styleable.
        super.initAttrs(attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        mCornerRadius = ta.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        mOval = ta.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        // The TypedArray must be recycled once its values have been read.
        ta.recycle();
    }

    /**
     * @param radius 圆角半径，单位px
     */
    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        updatePaths();
    }

    @Override
    protected void initRoundPath() {
        roundPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        addShape(roundPath, mRect, mCornerRadius);
    }

    @Override
    protected void initBorderPath() {
        // Insetting by half the stroke width keeps the whole border inside the view. Example:
        // border 4 px and radius 10 px give rect (2,2,w-2,h-2) and radius 8, so the border follows
        // the clipped edge.
        borderPath.reset();
        // 边框向内收半个线宽，避免被裁掉
        float offset = borderWidth * 0.5F;
        mRect.set(offset, offset, getWidth() - offset, getHeight() - offset);
        addShape(borderPath, mRect, Math.max(0, mCornerRadius - offset));
    }

    /**
     * When mOval is set, the radius argument is ignored and the oval fills the rect.
     */
    private void addShape(Path path, RectF rect, float radius) {
        if (mOval) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
    }
}
