/*
 * Renders coupon rows whose look depends on a UI mode set through setmUiType. Every row shows the
 * title, scope note, type name, a validity range built from second-based timestamps, and a price
 * with any all-zero decimal part removed. The three my-coupon modes show a fixed status label and
 * background with no selector. Every other mode shows a claim label, or a selection check that
 * follows mSelectPosition. Both the mode and the selected position must be set by the caller and
 * only take effect when rows are rebound.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;
import com.mivonia.lolita.utils.SpannableStringUtils;

import java.util.List;

/**
 * 优惠券展示列表
 */

public class SkirtBuyCouponsAdapter extends BaseQuickAdapter<SkirtDetailBeanNew.ListBean.AvailableCouponsBean, BaseViewHolder> {
    /**
     * In the switch below, mode 4 (UI_TYPE_MY_COUPON_USED) shows the label 已失效 and mode 5
     * (UI_TYPE_MY_COUPON_INVALID) shows 已使用. This matches the field doc for mUiType rather than
     * the constant names.
     */
    public static final int UI_TYPE_SKIRT_DETAIL = 1;
    public static final int UI_TYPE_SKIRT_ORDER_INFO = 2;
    public static final int UI_TYPE_MY_COUPON_NO_USED = 3;
    public static final int UI_TYPE_MY_COUPON_USED = 4;
    public static final int UI_TYPE_MY_COUPON_INVALID = 5;
    /**
     * Used for both ends of the validity range, giving text such as "2020.01.01 00:00-2020.02.01
     * 23:59".
     */
    public static final String date_pattern = "yyyy.MM.dd HH:mm";
    /**
     * 1：详情页
     * 2：创建订单页面
     * 3：我的优惠券（未使用）
     * 4：我的优惠券（已失效）
     * 5：我的优惠券（已使用）
     */
    private int mUiType;
    /**
     * -1 means no coupon is selected. It is compared with the holder's layout position, and only
     * in UI_TYPE_SKIRT_ORDER_INFO mode.
     */
    private int mSelectPosition = -1;

    public SkirtBuyCouponsAdapter(@Nullable List<SkirtDetailBeanNew.ListBean.AvailableCouponsBean> data) {
        super(R.layout.adapter_skirt_buy_coupons_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkirtDetailBeanNew.ListBean.AvailableCouponsBean item) {
        // The start and end values are in seconds and are multiplied by 1000L to get the
        // milliseconds that millis2String expects. The long literal keeps the multiplication from
        // overflowing int for current epoch-second values.
        String beginTime = TimeUtils.millis2String(item.getUse_start() * 1000L, date_pattern);
        String endTime = TimeUtils.millis2String(item.getUse_end()
                * 1000L, date_pattern);

        helper.setText(R.id.tv_coupon_limit, item.getTitle())
                .setText(R.id.tv_coupon_limit_desc, item.getScope_note())
                .setText(R.id.tv_title, item.getType_name())
                .setText(R.id.tv_coupon_limit_time, beginTime + "-" + endTime);

        // The money text is split on a literal dot. For "12.00" the fraction parses to 0 and the
        // price becomes "12". "12.50" and "12" are kept as they are. The fraction must be all
        // digits, because Integer.parseInt throws on anything else.
        String[] splitMoney = item.getMoney().split("\\.");
        String price = "";
        if (splitMoney.length == 2) {
            if (Integer.parseInt(splitMoney[1]) == 0) {
                price = splitMoney[0];
            } else {
                price = item.getMoney();
            }
        } else {
            price = item.getMoney();
        }
        // The yen sign comes first, and the appended price is drawn at 1.5 times the base text
        // size.
        helper.setText(R.id.tv_coupon_price, SpannableStringUtils.getBuilder("¥")
                .append(price).setProportion(1.5f)
                .create());

        LinearLayout linearLayout = helper.getView(R.id.coupon_bg);

        // The three my-coupon modes are matched explicitly. default handles the detail mode (1),
        // the order-info mode (2), and any other value, including 0 when setmUiType was never
        // called.
        switch (mUiType) {
            case UI_TYPE_MY_COUPON_NO_USED:
                //我的优惠券未使用
                helper.setGone(R.id.iv_coupon_select, false)
                        .setGone(R.id.tv_coupon_status, true);
                helper.setText(R.id.tv_coupon_status, "未使用");
                linearLayout.setBackgroundResource(R.mipmap.ic_skirt_coupon_dialog_bg9);
                break;
            case UI_TYPE_MY_COUPON_USED:
                //我的优惠券已失效
                helper.setGone(R.id.iv_coupon_select, false)
                        .setGone(R.id.tv_coupon_status, true);
                helper.setText(R.id.tv_coupon_status, "已失效");
                linearLayout.setBackgroundResource(R.mipmap.ic_coupon_bg_gray9);
                // Invalid and used coupons get gray text on a gray background. The type name stays
                // white so it remains readable on that background.
                helper.setTextColor(R.id.tv_coupon_limit, ContextCompat.getColor(mContext, R.color.black_89))
                        .setTextColor(R.id.tv_coupon_limit_desc, ContextCompat.getColor(mContext, R.color.black_89))
                        .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_coupon_limit_time, ContextCompat.getColor(mContext, R.color.black_89))
                        .setTextColor(R.id.tv_coupon_price, ContextCompat.getColor(mContext, R.color.black_89));
                break;
            case UI_TYPE_MY_COUPON_INVALID:
                //我的优惠券已使用
                helper.setGone(R.id.iv_coupon_select, false)
                        .setGone(R.id.tv_coupon_status, true);
                helper.setText(R.id.tv_coupon_status, "已使用");
                linearLayout.setBackgroundResource(R.mipmap.ic_coupon_bg_gray9);
                helper.setTextColor(R.id.tv_coupon_limit, ContextCompat.getColor(mContext, R.color.black_89))
                        .setTextColor(R.id.tv_coupon_limit_desc, ContextCompat.getColor(mContext, R.color.black_89))
                        .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_coupon_limit_time, ContextCompat.getColor(mContext, R.color.black_89))
                        .setTextColor(R.id.tv_coupon_price, ContextCompat.getColor(mContext, R.color.black_89));
                TextView textView = helper.getView(R.id.tv_title);
                break;
            default:
                // A claimed coupon shows 已领取 in the detail mode, or a selection check in the
                // order-info mode. In any other default-branch mode, neither visibility change
                // runs.
                if (item.isHave()) {
                    //已领取
                    if (mUiType == UI_TYPE_SKIRT_DETAIL) {
                        helper.setGone(R.id.iv_coupon_select, false)
                                .setGone(R.id.tv_coupon_status, true);
                        helper.setText(R.id.tv_coupon_status, "已领取");
                    } else if (mUiType == UI_TYPE_SKIRT_ORDER_INFO) {
                        helper.setGone(R.id.iv_coupon_select, true)
                                .setGone(R.id.tv_coupon_status, false);
                        ImageView imageView = helper.getView(R.id.iv_coupon_select);
                        // Only the row whose layout position equals mSelectPosition is shown as
                        // checked; every other row is unchecked.
                        if (helper.getLayoutPosition() == mSelectPosition) {

                            imageView.setSelected(true);
                        } else {
                            imageView.setSelected(false);
                        }
                    }
                } else {
                    //立即领取
                    helper.setGone(R.id.iv_coupon_select, false)
                            .setGone(R.id.tv_coupon_status, true);
                    helper.setText(R.id.tv_coupon_status, "立即领取");
                }
                // The status label is registered as a child click target only in the default
                // branch, so the my-coupon modes produce no status clicks.
                helper.addOnClickListener(R.id.tv_coupon_status);
                break;
        }
    }

    public int getmUiType() {
        return mUiType;
    }

    /**
     * Affects only rows bound after the call, so set it before the data is shown, or refresh
     * afterwards.
     */
    public void setmUiType(int mUiType) {
        this.mUiType = mUiType;
    }

    public int getmSelectPosition() {
        return mSelectPosition;
    }

    /**
     * Only stores the position; the check marks move after the rows are rebound, for example with
     * notifyDataSetChanged.
     */
    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }
}
