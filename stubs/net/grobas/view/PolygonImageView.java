/* Stand-in for PolygonImageView (not served here): only the members this app calls. An ImageView
   clipped to a regular hexagon (the layouts set no polygon attributes). */
package net.grobas.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PolygonImageView extends AppCompatImageView {
    private static final int VERTICES = 6;
    private final Path path = new Path();

    public PolygonImageView(Context context) {
        super(context);
    }

    /**
     * Polygon attributes in attrs are ignored in this stub, which always clips to a hexagon; the
     * real PolygonImageView reads its shape from them.
     */
    public PolygonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolygonImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        float r = Math.min(w, h) / 2f;
        for (int i = 0; i < VERTICES; i++) {
            double a = 2 * Math.PI * i / VERTICES - Math.PI / 2;
            float x = w / 2f + r * (float) Math.cos(a), y = h / 2f + r * (float) Math.sin(a);
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
