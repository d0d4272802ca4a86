/* Stand-in for BackgroundLibrary (not served here): only the members this app calls. */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    /** Builds a rectangle GradientDrawable from the corner radius, fill and stroke set. */
    public static class Builder {
        private float cornersRadius, strokeWidth;
        private Integer solidColor;
        private int strokeColor;

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Drawable build() {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.RECTANGLE);
            d.setCornerRadius(cornersRadius);
            if (solidColor != null) d.setColor(solidColor);
            if (strokeWidth > 0) d.setStroke((int) strokeWidth, strokeColor);
            return d;
        }
    }
}
