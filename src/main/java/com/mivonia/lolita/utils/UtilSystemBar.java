/*
 * Colors the status and navigation bars for an Activity and switches status-bar text to dark. On
 * API 21 and above, setColorBar and setTransparentBar set the window bar colors directly. On 19
 * and 20 they turn on translucent bars and add plain colored Views to the decor view, sized from
 * the platform's status_bar_height and navigation_bar_height dimens. setColorBar ends with
 * statusBarContentLightMode, which uses systemType to pick MIUI reflection, Flyme reflection or
 * the platform light-status flag on API 23+, in that order, and calculateColor darkens a color for
 * the tinted cases.
 */
package com.mivonia.lolita.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import com.mivonia.lolita.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 名称：设置成了沉浸式
 */
public class UtilSystemBar {

    /**
     * 设置状态栏颜色
     */
    @TargetApi(19)
    public void setColorBar(Activity activity, @ColorInt int statusColor,
                            @IntRange(from = 0, to = 100) int statusAlpha, boolean navigationBar) {
        if (Build.VERSION.SDK_INT >= 21) {
            //第二个条件是判断该页面是不是在白色状态栏的页面，目的是为了让黑色的状态栏字体更清晰，在白色的状态栏时就加一层淡灰色
            if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
                // On API 21 and 22 a white or white_f6 bar is always darkened: an alpha of 0
                // becomes 30, so 0xFFFFFFFF turns into 0xFFE1E1E1 (255 × (1 − 30/255) + 0.5 =
                // 225.5, truncated to 225).
                if (statusColor == activity.getResources().getColor(R.color.white) ||
                    statusColor == activity.getResources().getColor(R.color.white_f6)) {
                    Window window = activity.getWindow();
                    final View decorView = window.getDecorView();
                    decorView.getSystemUiVisibility();
                    // Replaces all system UI flags with LAYOUT_STABLE alone, clearing any set
                    // earlier.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    if (statusAlpha == 0) {
                        statusAlpha = 30;
                    }
                    statusColor = calculateColor(statusColor, statusAlpha);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(statusColor);
                    if (navigationBar) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        window.setNavigationBarColor(statusColor);
                    }
                } else {
                    // An alpha of 0 leaves the color exactly as given; otherwise calculateColor
                    // divides by 255, so 100, the top of the annotated range, darkens by about
                    // 39%.
                    if (statusAlpha != 0) {
                        statusColor = calculateColor(statusColor, statusAlpha);
                    }
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(statusColor);
                    if (navigationBar) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        window.setNavigationBarColor(statusColor);
                    }
                }
            } else {
                if (statusAlpha != 0) {
                    statusColor = calculateColor(statusColor, statusAlpha);
                }
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(statusColor);
                if (navigationBar) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.setNavigationBarColor(statusColor);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            if (statusAlpha != 0) {
                statusColor = calculateColor(statusColor, statusAlpha);
            }
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            decorView.addView(createStatusBarView(activity, statusColor));
            // The navigation view is added only when a bar is detected and the caller asked for
            // it.
            if (navigationBarExist(activity) && navigationBar) {
                decorView.addView(createNavBarView(activity, statusColor));
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            // Content children then fit system windows, so they are padded clear of the
            // translucent bars rather than drawn under the added views.
            setRootView(activity, true);
        }
        // Runs on every API level; below 19 systemType returns 0 and nothing changes.
        statusBarContentLightMode(activity);
    }

    /**
     * 设置所有机型透明化
     * statusAlpha 透明度【0~255】 0透明~255不透明
     */

    @TargetApi(19)
    public void setTransparentBar(Activity activity, @ColorInt int statusColor,
                                  int statusAlpha) {
        // Here statusAlpha is 0 to 255 and replaces the color's alpha rather than darkening it.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int option;
            // Zero alpha or a zero color lets content extend under both bars; any other
            // combination keeps the normal layout.
            if (statusAlpha == 0 || statusColor == 0) {
                option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                option = option | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            } else {
                option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            decorView.setSystemUiVisibility(option);
            // Alpha 128 with 0xFFFF0000 gives 0x80FF0000, and alpha 0 gives fully transparent 0
            // whatever the color; a color of 0 with non-zero alpha gives translucent black over
            // full-bleed content.
            int statusBarColor = statusAlpha == 0 ? 0 :
                    Color.argb(statusAlpha, Color.red(statusColor), Color.green(statusColor),
                               Color.blue(statusColor));
            window.setNavigationBarColor(statusBarColor);
            window.setStatusBarColor(statusBarColor);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            int statusBarColor = statusAlpha == 0 ? 0 :
                    Color.argb(statusAlpha, Color.red(statusColor), Color.green(statusColor),
                               Color.blue(statusColor));
            decorView.addView(createStatusBarView(activity, statusBarColor));
            // There is no caller flag here, so the navigation view is added whenever a bar is
            // detected.
            if (navigationBarExist(activity)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                decorView.addView(createNavBarView(activity, statusBarColor));
            }
        }
    }

    /**
     * The decor view is a FrameLayout, so FrameLayout params with TOP gravity pin this view over
     * the status bar area.
     */
    private View createStatusBarView(Context context, @ColorInt int color) {
        View statusView = new View(context);
        ViewGroup.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                    getStatusBarHeight(context));
        ((FrameLayout.LayoutParams) param).gravity = Gravity.TOP;
        statusView.setLayoutParams(param);
        statusView.setBackgroundColor(color);
        return statusView;
    }

    /**
     * Same as the status view but pinned with BOTTOM gravity and sized to the navigation bar.
     */
    private View createNavBarView(Context context, @ColorInt int color) {
        View navigationView = new View(context);
        ViewGroup.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                    getNavigationHeight(context));
        ((FrameLayout.LayoutParams) param).gravity = Gravity.BOTTOM;
        navigationView.setLayoutParams(param);
        navigationView.setBackgroundColor(color);
        return navigationView;
    }

    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the dimen is absent, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public int getNavigationHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public boolean navigationBarExist(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Below API 17 the real metrics stay at zero, so both differences are negative and the
        // result is false.
        if (Build.VERSION.SDK_INT >= 17) {
            d.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        // Real size includes the navigation bar and usable size does not: real 1080×2340 against
        // usable 1080×2214 leaves 126 > 0, so a bar exists; the width check covers a side bar in
        // landscape.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    private void setRootView(Activity activity, boolean fit) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        // Only direct ViewGroup children of the content frame are changed; plain Views are
        // skipped.
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(fit);
                ((ViewGroup) childView).setClipToPadding(fit);
            }
        }
    }

    /**
     * 设置状态栏深色浅色切换
     */
    public static void statusBarContentLightMode(Activity activity) {
        // systemType already applies light mode while probing, so the branch below applies it a
        // second time.
        int state = systemType(activity);
        if (state == 1) {
            MIUISetStatusBarLightMode(activity, true);
        } else if (state == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), true);
        } else if (state == 3) {
            // Replaces all other system UI flags with the light-status flag.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置状态栏深色浅色和全屏显示
     */
    public static void statusBarContentLightModeFullScreen(Activity activity) {
        int state = systemType(activity);
        if (state == 1) {
            MIUISetStatusBarLightMode(activity, true);
        } else if (state == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), true);
        } else if (state == 3) {
            // Also lays content out under the status bar, again replacing any other flags.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                                                                              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 按系统类型取消状态栏浅色模式
     */
    public static void StatusBarContentDarkMode(Activity activity, int state) {
        // state is expected as systemType's return value, and 0 or any other value does nothing;
        // obtaining it from systemType switches light mode on first.
        if (state == 1) {
            MIUISetStatusBarLightMode(activity, false);
        } else if (state == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), false);
        } else if (state == 3) {
            // 0 clears every system UI flag, not only the light-status one.
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    public static int systemType(Activity activity) {
        // The first probe that succeeds decides the result, and each successful probe also
        // switches the bar to light mode; on other ROMs below API 23 the result is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (MIUISetStatusBarLightMode(activity, true)) {
                return 1;
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                return 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return 3;
            }
        } else {
            return 0;
        }
        return 0;
    }

    /***
     * 设置小米状态栏深色浅色切换
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean darkmode) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // On ROMs without this class or field the lookup throws, the empty catch swallows
                // it and result stays false, which is how systemType tells MIUI apart.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Both calls pass the flag as the second argument and differ only in the first:
                // the flag itself or 0.
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                // Set before the API 23 step, so true means only that the MIUI call went through.
                result = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //同时用系统API设置状态栏字体颜色
                    if (darkmode) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置魅族状态栏深色浅色切换
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields exist only on Flyme builds; elsewhere getDeclaredField throws, the
                // catch swallows it and false is returned.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit field is static, hence getInt(null); the flags field is read from this
                // window's attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the one bit changes: value 0b0100 with bit 0b0001 becomes 0b0101 for dark
                // and stays 0b0100 when cleared.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited attributes take effect only once written back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    // 按 alpha 压暗颜色，结果始终不透明
    private int calculateColor(@ColorInt int color, int alpha) {
        // alpha is the share to darken by: 51 gives 0.2, so each channel keeps 80%, and red 200
        // becomes (int)(160 + 0.5) = 160.
        float alphaPercent = alpha * 1.00f / 255;
        float opacityRemaining = (1.0F - alphaPercent);
        // The incoming alpha byte is ignored, since the result's alpha is forced to 0xFF.
        int originalRed = 0xFF & (color >> 16);
        int originalGreen = 0xFF & (color >> 8);
        int originalBlue = 0xFF & color;
        // Adding 0.5 before the cast rounds to the nearest integer instead of truncating.
        originalRed = (int) (originalRed * opacityRemaining + 0.5);
        originalGreen = (int) (originalGreen * opacityRemaining + 0.5);
        originalBlue = (int) (originalBlue * opacityRemaining + 0.5);
        return originalBlue |
                (originalGreen << 8) |
                (originalRed << 16) |
                0xFF000000;
    }
}
