/*
 * Renders one order card per MyOrderInfoListBean.ListBean: order number, product title, brand,
 * SKU, unit price, quantity, creation time, product image and type name. Six price lines start
 * hidden. The actual, coupon and total lines appear when the server sent those amounts; the
 * deposit/final or full-price lines depend on the order type and whether the button status is
 * CLOSED. The action button's text, colour and background follow the same status. Taps on the
 * button and the product image reach the adapter's item-child click listener.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.MyOrderInfoListBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SpannableStringUtils;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderInfoListBean.ListBean, BaseViewHolder> {

    public MyOrderListAdapter(@Nullable List<MyOrderInfoListBean.ListBean> data) {
        super(R.layout.adapter_my_order_list_adapter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyOrderInfoListBean.ListBean item) {
        helper.setText(R.id.tv_order_id, "订单号：" + item.getOrder_id())
              .setText(R.id.tv_skirt_name, item.getProduct_info().getProduct_title())
              .setText(R.id.tv_skirt_brand, item.getProduct_info().getBrand_title())
              .setText(R.id.tv_skirt_select_type, item.getProduct_info().getSku_str())
              .setText(R.id.tv_skirt_info_price, " ￥" + item.getProduct_info().getProduct_price())
              .setText(R.id.tv_skirt_num, "x " + item.getNum())
              .setText(R.id.tv_create_time, item.getCreated_at());//订单创建时间
        ImageView imageView = helper.getView(R.id.iv_skirt_pic);
        // The product image is center-cropped with rounded corners by GlideAppUtil; the numeric
        // arguments are passed straight to that helper.
        GlideAppUtil.loadCenterCropAndRoundCornerImg(mContext, item.getProduct_info().getImg(), imageView, 5, 0);
        //订单类型
        TextView tvType = helper.getView(R.id.tv_order_type);
        tvType.setText(item.getType_name());
        TextView tvPrice1 = helper.getView(R.id.tv_price1);//定金全款
        // All six price lines are set to GONE here; later steps show only the ones that apply.
        // tv_price5 is never shown again in this method.
        tvPrice1.setVisibility(View.GONE);
        TextView tvPrice2 = helper.getView(R.id.tv_price2);//尾款
        tvPrice2.setVisibility(View.GONE);
        TextView tvPrice3 = helper.getView(R.id.tv_price3);//实付
        tvPrice3.setVisibility(View.GONE);
        TextView tvPrice4 = helper.getView(R.id.tv_price4);//减
        tvPrice4.setVisibility(View.GONE);
        TextView tvPrice5 = helper.getView(R.id.tv_price5);
        tvPrice5.setVisibility(View.GONE);
        TextView tvPrice6 = helper.getView(R.id.tv_price6);//合计
        tvPrice6.setVisibility(View.GONE);
        // Each order_price amount is checked for null or empty on its own, so a missing coupon
        // hides only the coupon line.
        if (!TextUtils.isEmpty(item.getOrder_price().getActual_price())) {
            tvPrice3.setVisibility(View.VISIBLE);
            tvPrice3.setText(SpannableStringUtils.getBuilder("").append("实付").setProportion(1.3f).append(" ￥").append(item.getOrder_price().getActual_price()).setProportion(1.3f).create());
        }
        if (!TextUtils.isEmpty(item.getOrder_price().getCoupon_price())) {
            tvPrice4.setVisibility(View.VISIBLE);
            // The coupon and total lines take their labels from the server (coupon_price_name,
            // total_price_name), while the actual-paid line uses a fixed label.
            tvPrice4.setText(SpannableStringUtils.getBuilder("").append(item.getOrder_price().getCoupon_price_name()).setProportion(1.3f).append(" ￥").append(item.getOrder_price().getCoupon_price()).setProportion(1.3f).create());
        }
        if (!TextUtils.isEmpty(item.getOrder_price().getTotal_price())) {
            tvPrice6.setVisibility(View.VISIBLE);
            tvPrice6.setText(SpannableStringUtils.getBuilder("").append(item.getOrder_price().getTotal_price_name()).setProportion(1.3f).append(" ￥").append(item.getOrder_price().getTotal_price()).setProportion(1.3f).create());
        }

        switch (item.getType()) {
            case "DOWNPAY":
                // Example: a DOWNPAY order whose button status is CLOSED shows neither the deposit
                // nor the final-payment line; any other status, or a null button, shows both.
                if (item.getButton() != null && "CLOSED".equals(item.getButton().getStatus())) {//已关闭
                    tvPrice1.setVisibility(View.GONE);
                    tvPrice2.setVisibility(View.GONE);
                } else {
                    tvPrice1.setVisibility(View.VISIBLE);
                    tvPrice2.setVisibility(View.VISIBLE);
                    tvPrice1.setText(SpannableStringUtils.getBuilder("").append("定金").setProportion(1.3f).append(" ￥").append(item.getDownpay_price().getDownpay_price()).setProportion(1.3f).create());
                    tvPrice2.setText(SpannableStringUtils.getBuilder("").append("尾款").setProportion(1.3f).append(" ￥").append(item.getDownpay_price().getFinalpay_price()).setProportion(1.3f).create());
                }
                break;
            case "PLAN":
                if (item.getButton() != null && "CLOSED".equals(item.getButton().getStatus())) {//已关闭
                    tvPrice1.setVisibility(View.GONE);
                    tvPrice2.setVisibility(View.GONE);
                } else {
                    tvPrice1.setVisibility(View.VISIBLE);
                    tvPrice2.setVisibility(View.GONE);
                    tvPrice1.setText(SpannableStringUtils.getBuilder("").append("预售全款").setProportion(1.3f).append(" ￥").append(item.getProduct_info().getProduct_price()).setProportion(1.3f).create());
                }
                break;
            case "NOW":
                if (item.getButton() != null && "CLOSED".equals(item.getButton().getStatus())) {//已关闭
                    tvPrice1.setVisibility(View.GONE);
                    tvPrice2.setVisibility(View.GONE);
                } else {
                    tvPrice1.setVisibility(View.VISIBLE);
                    tvPrice2.setVisibility(View.GONE);
                    tvPrice1.setText(SpannableStringUtils.getBuilder("").append("现货全款").setProportion(1.3f).append(" ￥").append(item.getProduct_info().getProduct_price()).setProportion(1.3f).create());
                }
                break;
        }
        TextView tvButton = helper.getView(R.id.tv_button);//按钮
        // A null button leaves the button text unchanged.
        if (item.getButton() != null) {
            tvButton.setText(item.getButton().getBtn_name());
        }
        // Status picks the style: CLOSED gets the app main colour on bg3; DONE_WAITFINAL or
        // WAIT_FOR_DELIVER gets grey text on bg2; any other status, and a null button, falls to
        // white text on bg1.
        if (item.getButton() != null && "CLOSED".equals(item.getButton().getStatus())) {
            tvButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
            tvButton.setBackgroundResource(R.drawable.shape_order_button_bg3);
        } else if ((item.getButton() != null && "DONE_WAITFINAL".equals(item.getButton().getStatus())) || (item.getButton() != null && "WAIT_FOR_DELIVER".equals(item.getButton().getStatus()))) {
            tvButton.setTextColor(ContextCompat.getColor(mContext, R.color.white_B8B8B8));
            tvButton.setBackgroundResource(R.drawable.shape_order_button_bg2);
        } else {
            tvButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvButton.setBackgroundResource(R.drawable.shape_order_button_bg1);
        }
        helper.addOnClickListener(R.id.tv_button).addOnClickListener(R.id.iv_skirt_pic);
    }
}
