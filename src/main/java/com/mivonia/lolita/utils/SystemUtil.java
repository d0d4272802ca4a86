/*
 * Static helpers used across screens: image preview, colour and number formatting, time-span text,
 * keyboard, clipboard and album saving, a 60-second code countdown, animations, list padding,
 * picked-media removal, compound drawables, and the cached login user. The helpers keep no state
 * of their own. The time-span methods write into the caller's StringBuilder, the padding helper
 * stores its data in a view tag, and the user cache lives in App.mUserBean and SPUtils under
 * sp_user.
 */
package com.mivonia.lolita.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.UserBean;

import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

/**
 * 系统工具：图片预览、文字图标、动画、键盘、剪贴板、保存图片等
 */
public class SystemUtil {

    /**
     * 星座图标，下标为 UserBean.constellation（0 白羊座 … 11 双鱼座）
     */
    public static final int[] CONSTELLATION = {R.mipmap.xz_0, R.mipmap.xz_1, R.mipmap.xz_2, R.mipmap.xz_3,
            R.mipmap.xz_4, R.mipmap.xz_5, R.mipmap.xz_6, R.mipmap.xz_7, R.mipmap.xz_8, R.mipmap.xz_9,
            R.mipmap.xz_10, R.mipmap.xz_11};

    /**
     * Names are in the same index order as CONSTELLATION, so one constellation index picks both
     * the icon and the name.
     */
    public static final String[] CONSTELLATIONTITLE = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    /**
     * Milliseconds per day, hour, minute, second and millisecond, largest first, paired by index
     * with TIME_UNIT_NAME.
     */
    private static final long[] TIME_UNIT = {86400000, 3600000, 60000, 1000, 1};
    private static final String[] TIME_UNIT_NAME = {"天", "小时", "分钟", "秒", "毫秒"};

    /**
     * 预览单张图片
     */
    public static void GPreviewBuilder(Context context, String url) {
        // Each preview call configures the ImagePreview instance from scratch and starts it.
        ImagePreview.getInstance().setContext(context).setIndex(0).setImage(url).start();
    }

    /**
     * 预览单张图片（商品详情长图）
     *
     * @param showDownButton 是否显示下载按钮（预览页没有下载按钮，传 false）
     */
    public static void GPreviewBuilder(Context context, String url, boolean showDownButton) {
        GPreviewBuilder(context, url);
    }

    /**
     * 预览多张图片，从 index 开始
     */
    public static void GPreviewBuilder(Context context, int index, List<String> urls) {
        ImagePreview.getInstance().setContext(context).setIndex(index).setImageList(urls).start();
    }

    /**
     * 预览多张图片（先显示缩略图，再加载原图）
     */
    public static void GPreviewBuilderThumbnai(Context context, int index, List<ImageInfo> infos) {
        ImagePreview.getInstance().setContext(context).setIndex(index).setImageInfoList(infos).start();
    }

    /**
     * 帖子列表里预览帖子图片（缩略图 + 原图）
     */
    public static void GPreviewBuilderThumbnaiWidthPostDetail(Context context, int index, List<ImageInfo> infos, HomeItemBean item) {
        GPreviewBuilderThumbnai(context, index, infos);
    }

    /**
     * 给颜色加透明度
     *
     * @param alpha 0~1
     */
    public static int changeAlphaToColor(int color, float alpha) {
        // alpha is scaled to 0–255 and clamped, so 0.5 gives 127 and 1.5 gives 255; the red, green
        // and blue of color are kept.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255)));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * 复制到剪贴板
     */
    public static void copyContent(String content) {
        ClipboardManager cm = (ClipboardManager) App.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
        ToastUtils.showShort("复制成功");
    }

    /**
     * 热度显示：不足一万显示原数，否则如 1.2w
     */
    public static String hotTextRule(int hotNum) {
        if (hotNum < 10000) {
            return String.valueOf(hotNum);
        }
        // 12345 / 10000 = 1.2345 prints as "1.2w", and 99999 rounds to "10.0w"; Locale.CHINA keeps
        // '.' as the decimal separator.
        return String.format(java.util.Locale.CHINA, "%.1fw", hotNum / 10000f);
    }

    /**
     * 时间跨度，如 1天2小时3分钟4秒，为 0 的单位不显示
     *
     * @param precision 精度：1 天，2 小时，3 分钟，4 秒，5 毫秒
     */
    public static String millis2FitTimeSpan(long millis, int precision, StringBuilder sb) {
        // The caller's builder is cleared and reused, so its earlier contents are lost.
        sb.setLength(0);
        if (millis <= 0) return "0秒";
        // A precision above 5 is capped at 5 so the loop stays inside TIME_UNIT.
        precision = Math.min(precision, TIME_UNIT.length);
        for (int i = 0; i < precision; i++) {
            // Units larger than the remaining time are skipped: 90061001 ms at precision 4 gives
            // 1天1小时1分钟1秒, and the leftover 1 ms is dropped.
            if (millis >= TIME_UNIT[i]) {
                long mode = millis / TIME_UNIT[i];
                millis -= mode * TIME_UNIT[i];
                sb.append(mode).append(TIME_UNIT_NAME[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 时间跨度，每个单位都显示，天以下补两位，如 1天02小时03分钟04秒
     */
    public static String millis2FitTimeSpan2(long millis, int precision, StringBuilder sb) {
        sb.setLength(0);
        // A negative span shows as all zeros rather than as negative units.
        if (millis < 0) millis = 0;
        // Capped at 4 so milliseconds never appear; 3723000 ms at precision 4 gives 0天01小时02分钟03秒.
        precision = Math.min(precision, TIME_UNIT.length - 1);
        for (int i = 0; i < precision; i++) {
            long mode = millis / TIME_UNIT[i];
            millis -= mode * TIME_UNIT[i];
            // Only units after the first are padded to two digits.
            if (i > 0 && mode < 10) sb.append('0');
            sb.append(mode).append(TIME_UNIT_NAME[i]);
        }
        return sb.toString();
    }

    /**
     * 是否安装了某应用
     */
    public static boolean isPkgInstalled(Context context, String pkgName) {
        try {
            // The lookup throwing NameNotFoundException is what signals a missing package.
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 点击输入框以外的地方收起软键盘（在 dispatchTouchEvent 中调用）
     */
    public static void keyboardPackUp(MotionEvent ev, Activity activity) {
        // Acts once per touch, on ACTION_DOWN, so moves and lifts within the same gesture don't
        // hide the keyboard again.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) return;
        View v = activity.getCurrentFocus();
        if (v instanceof EditText) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            // Raw screen coordinates are compared with the focused field's visible rect on screen,
            // so a touch on the field itself keeps the keyboard open.
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                KeyboardUtils.hideSoftInput(activity);
            }
        }
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void showSoftEditInput(Activity activity, EditText editText) {
        // Focusability is forced first so that requestFocus succeeds even on fields made
        // unfocusable in the layout.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * 保存图片到相册
     */
    public static void saveBitmapCamera(Context context, Bitmap bitmap) {
        // MediaStore's own insert names the type (image/jpeg); utilcode's save2Album sends "image/*", which a checking media store refuses
        if (bitmap != null && android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "poster", null) != null) {
            ToastUtils.showShort("保存成功");
        } else {
            ToastUtils.showShort("保存失败");
        }
    }

    /**
     * 保存图片到指定路径
     *
     * @param showToast 是否提示保存结果
     * @return 是否保存成功
     */
    public static boolean saveBitmapCameraToPath(Context context, Bitmap bitmap, String path, boolean showToast) {
        // A null bitmap counts as a failure without calling ImageUtils.
        boolean suc = bitmap != null && ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
        if (showToast) ToastUtils.showShort(suc ? "保存成功" : "保存失败");
        return suc;
    }

    /**
     * 获取验证码倒计时：60秒内按钮不可点
     */
    public static CountDownTimerUtils sendCode(TextView tvCode) {
        CountDownTimerUtils timer = CountDownTimerUtils.getCountDownTimer();
        timer.setMillisInFuture(60000);
        timer.setCountDownInterval(1000);
        // Each tick disables the view and shows the seconds left (59000 ms shows as "59s");
        // finishing re-enables it with "重新获取". The timer is returned so the caller can stop it.
        timer.setTickDelegate(millisUntilFinished -> {
            tvCode.setEnabled(false);
            tvCode.setText((millisUntilFinished / 1000) + "s");
        });
        timer.setFinishDelegate(() -> {
            tvCode.setEnabled(true);
            tvCode.setText("重新获取");
        });
        timer.start();
        return timer;
    }

    /**
     * 打开页面的动画：从右侧推入
     */
    public static void setActivityPushIn(Activity activity) {
        // overridePendingTransition applies to the transition that was just started, so call it
        // right after startActivity or finish.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /**
     * 关闭页面的动画：向右推出
     */
    public static void setActivityPushOut(Activity activity) {
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * 点赞缩放动画
     */
    public static void setLikeAnimation(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.like_zoom));
    }

    /**
     * Gives a horizontal list's first item a 15dp leading inset and every other item the padding its
     * layout gave it (kept on the view when first bound), so a recycled first item doesn't carry the
     * inset further along the list.
     */
    public static void setFirstItemPadding(View itemView, boolean first) {
        // The tag is written before any padding change, so it always holds the layout's own
        // padding.
        int[] layoutPadding = (int[]) itemView.getTag(R.id.tag_layout_padding);
        if (layoutPadding == null) {
            layoutPadding = new int[]{itemView.getPaddingLeft(), itemView.getPaddingTop(),
                    itemView.getPaddingRight(), itemView.getPaddingBottom()};
            itemView.setTag(R.id.tag_layout_padding, layoutPadding);
        }
        if (first)
            itemView.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(8), 0);
        else
            itemView.setPadding(layoutPadding[0], layoutPadding[1], layoutPadding[2], layoutPadding[3]);
    }

    /** Removes the picked media shown under path (its compressed path if it was compressed), if any. */
    public static void removeMediaByPath(List<LocalMedia> mediaList, String path) {
        for (int i = 0; i < mediaList.size(); i++) {
            LocalMedia media = mediaList.get(i);
            // Compressed media are matched by their compressed path only, and only the first match
            // is removed.
            if (path.equals(media.isCompressed() ? media.getCompressPath() : media.getPath())) {
                mediaList.remove(i);
                return;
            }
        }
    }

    /**
     * Each setter replaces all four compound drawables, so setting one side clears the others;
     * resId 0 clears them all.
     */
    public static void setTextViewLeftDrawable(TextView textView, int resId) {
        textView.setCompoundDrawables(getBoundDrawable(textView, resId), null, null, null);
    }

    public static void setTextViewRightDrawable(TextView textView, int resId) {
        textView.setCompoundDrawables(null, null, getBoundDrawable(textView, resId), null);
    }

    public static void setTextViewTopDrawable(TextView textView, int resId) {
        textView.setCompoundDrawables(null, getBoundDrawable(textView, resId), null, null);
    }

    private static Drawable getBoundDrawable(TextView textView, int resId) {
        if (resId == 0) return null;
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        if (drawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so its intrinsic
            // size is set here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * 更新登录用户的缓存（内存和 sp_user），接口返回的用户信息不带 token 时沿用原 token
     */
    public static void updateUserInfoCache(UserBean userBean) {
        // Does nothing when no user is cached in App.mUserBean.
        if (userBean == null || App.mUserBean == null) return;
        if (TextUtils.isEmpty(userBean.getToken())) {
            // A profile response without a token keeps the cached one, so the requests built by
            // RxUtil.withUser still carry it.
            userBean.setToken(App.mUserBean.getToken());
        }
        App.mUserBean = userBean;
        // The same bean is stored as JSON under sp_user, so it outlives the process.
        SPUtils.getInstance().put("sp_user", JSON.toJSONString(userBean));
    }
}
