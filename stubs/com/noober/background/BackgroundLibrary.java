/* Stand-in for BackgroundLibrary (not served here): only the members this app calls. */
package com.noober.background;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns {@code bl_*} layout attributes (declared by the app) into a background drawable and text
 * colours. Read: bl_shape (enum: rectangle 0, oval 1, line 2, ring 3), bl_corners_radius,
 * bl_corners_{topLeft,topRight,bottomLeft,bottomRight}Radius, bl_solid_color, bl_stroke_color,
 * bl_stroke_width, bl_gradient_startColor / bl_gradient_endColor / bl_gradient_angle, and per state
 * ({pressed, selected, checked, enabled, focused} and their un* forms, e.g. bl_selected_solid_color,
 * bl_unSelected_stroke_color, bl_enabled_textColor): solid_color, stroke_color, textColor.
 */
public class BackgroundLibrary {
    private static final String[] STATES = {"pressed", "selected", "checked", "enabled", "focused"};
    private static final int[] STATE_ATTRS = {android.R.attr.state_pressed, android.R.attr.state_selected,
            android.R.attr.state_checked, android.R.attr.state_enabled, android.R.attr.state_focused};

    /** Makes the activity's inflater apply bl_* attributes on any view, keeping its present factory. */
    public static void inject2(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LayoutInflater.Factory2 previous = inflater.getFactory2();
        LayoutInflater.Factory2 factory = new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context ctx, AttributeSet attrs) {
                View v = previous != null ? previous.onCreateView(parent, name, ctx, attrs) : null;
                if (name.startsWith("com.noober.background.") || !hasBl(attrs)) return v;
                if (v == null) {
                    String prefix = name.indexOf('.') >= 0 ? null
                            : name.equals("View") || name.equals("ViewStub") ? "android.view." : "android.widget.";
                    try {
                        v = LayoutInflater.from(ctx).createView(ctx, name, prefix, attrs);
                    } catch (ClassNotFoundException e) {
                        return null;
                    }
                }
                apply(v, attrs);
                return v;
            }

            @Override
            public View onCreateView(String name, Context ctx, AttributeSet attrs) {
                return onCreateView(null, name, ctx, attrs);
            }
        };
        try { // AppCompat has set its factory already and LayoutInflater allows only one: replace it
            for (String f : new String[]{"mFactory", "mFactory2"}) {
                Field field = LayoutInflater.class.getDeclaredField(f);
                field.setAccessible(true);
                field.set(inflater, factory);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean hasBl(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) if (attrs.getAttributeName(i).startsWith("bl_")) return true;
        return false;
    }

    /** Applies the bl_* attributes in {@code attrs} to {@code view}. */
    public static void apply(View view, AttributeSet attrs) {
        if (attrs == null) return;
        Context c = view.getContext();
        Map<String, TypedArray> a = new HashMap<>();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String n = attrs.getAttributeName(i);
            int id = attrs.getAttributeNameResource(i);
            if (n.startsWith("bl_") && id != 0) a.put(n.substring(3), c.obtainStyledAttributes(attrs, new int[]{id}));
        }
        if (a.isEmpty()) return;
        StateListDrawable states = new StateListDrawable();
        List<int[]> textStates = new ArrayList<>();
        List<Integer> textColors = new ArrayList<>();
        boolean stated = false;
        for (int s = 0; s < STATES.length; s++) {
            for (String key : new String[]{STATES[s], "un" + Character.toUpperCase(STATES[s].charAt(0)) + STATES[s].substring(1)}) {
                int[] set = {key.startsWith("un") ? -STATE_ATTRS[s] : STATE_ATTRS[s]};
                Integer solid = color(a, key + "_solid_color"), stroke = color(a, key + "_stroke_color"), text = color(a, key + "_textColor");
                if (solid != null || stroke != null) {
                    states.addState(set, shape(a, solid, stroke));
                    stated = true;
                }
                if (text != null) {
                    textStates.add(set);
                    textColors.add(text);
                }
            }
        }
        boolean plain = a.containsKey("solid_color") || a.containsKey("stroke_color") || a.containsKey("gradient_startColor");
        if (stated) {
            states.addState(new int[0], shape(a, null, null));
            view.setBackground(states);
        } else if (plain) {
            view.setBackground(shape(a, null, null));
        }
        if (view instanceof TextView && !textColors.isEmpty()) {
            textStates.add(new int[0]);
            textColors.add(((TextView) view).getCurrentTextColor());
            int[] colors = new int[textColors.size()];
            for (int i = 0; i < colors.length; i++) colors[i] = textColors.get(i);
            ((TextView) view).setTextColor(new ColorStateList(textStates.toArray(new int[0][]), colors));
        }
        for (TypedArray t : a.values()) t.recycle();
    }

    private static Integer color(Map<String, TypedArray> a, String key) {
        TypedArray t = a.get(key);
        return t == null ? null : t.getColor(0, 0);
    }

    private static float dim(Map<String, TypedArray> a, String key, float def) {
        TypedArray t = a.get(key);
        return t == null ? def : t.getDimension(0, def);
    }

    /** A shape from the common attributes, with the fill / stroke colour of a state when given. */
    private static GradientDrawable shape(Map<String, TypedArray> a, Integer solid, Integer stroke) {
        GradientDrawable d = new GradientDrawable();
        TypedArray shape = a.get("shape");
        d.setShape(shape == null ? GradientDrawable.RECTANGLE : shape.getInt(0, 0));
        float r = dim(a, "corners_radius", 0);
        d.setCornerRadii(new float[]{dim(a, "corners_topLeftRadius", r), dim(a, "corners_topLeftRadius", r),
                dim(a, "corners_topRightRadius", r), dim(a, "corners_topRightRadius", r),
                dim(a, "corners_bottomRightRadius", r), dim(a, "corners_bottomRightRadius", r),
                dim(a, "corners_bottomLeftRadius", r), dim(a, "corners_bottomLeftRadius", r)});
        Integer start = color(a, "gradient_startColor"), end = color(a, "gradient_endColor");
        if (solid == null && start != null && end != null) {
            d.setColors(new int[]{start, end});
            int angle = a.containsKey("gradient_angle") ? a.get("gradient_angle").getInt(0, 0) : 0;
            GradientDrawable.Orientation[] o = {GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BOTTOM_TOP,
                    GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TOP_BOTTOM};
            // Angles drop to the lower multiple of 90 here, so 45 gives LEFT_RIGHT and -90 (as
            // 270) gives TOP_BOTTOM; BackgroundLibrary also turns the 45° steps into the diagonal
            // orientations.
            d.setOrientation(o[((angle % 360 + 360) % 360) / 90]);
        } else {
            Integer fill = solid != null ? solid : color(a, "solid_color");
            if (fill != null) d.setColor(fill);
        }
        Integer line = stroke != null ? stroke : color(a, "stroke_color");
        float width = dim(a, "stroke_width", 0);
        if (line != null && width > 0) d.setStroke((int) width, line);
        return d;
    }
}
