/*
 * Binds skirt search and list results, highlighting the search keyword in the brand and product
 * names when one is set. The mode passed at construction selects one of four layouts for the
 * favourite button, delete button, price and the pre-order/final-payment time lines. mType is only
 * assigned in the constructor, so every row of one adapter takes the same branch. Views hidden in
 * one mode are therefore never needed again in another.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.KeyWordHighlightUtil;

import java.util.List;

public class ToolsAdapter extends BaseQuickAdapter<SkirtItemBean, BaseViewHolder> {
    private int mType;//1-显示种草按钮和价格 2-隐藏价格和种草按钮 3-隐藏价格，只显示种草按钮 4-隐藏种草按钮，显示移除按钮和价格
    private String mKeyWord;//搜索关键字（主要是品牌名称和裙子名称高亮显示）

    /**
     * mType should be 1 to 4; any other value skips the whole switch, leaving the price and button
     * views as the layout inflates them.
     */
    public ToolsAdapter(@Nullable List<SkirtItemBean> data, int mType) {
        super(R.layout.adapter_tools, data);
        this.mType = mType;
    }

    /**
     * 设置关键字
     */
    public void setKeyWord(String keyWord) {
        // Only rows bound after this call pick up the new keyword; visible rows keep their old
        // text until the adapter is refreshed.
        this.mKeyWord = keyWord;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkirtItemBean item) {
        ImageView riv = helper.getView(R.id.riv_item_img);
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getMain_img(), riv, 0, 4);
        helper.setText(R.id.tv_item_pv, item.getPv() + "人感兴趣");

        // The trim check makes a keyword of only spaces count as no keyword, so names show
        // unhighlighted.
        if (!TextUtils.isEmpty(mKeyWord) && !TextUtils.isEmpty(mKeyWord.trim())) {
            SpannableString brandNameStyle = KeyWordHighlightUtil.matcherSearchTitle(ContextCompat.getColor(mContext, R.color.color_app_main), item.getBrand_name(), mKeyWord);
            SpannableString skirtNameStyle = KeyWordHighlightUtil.matcherSearchTitle(ContextCompat.getColor(mContext, R.color.color_app_main), item.getProduct_name(), mKeyWord);
            helper.setText(R.id.tv_item_brand_name, brandNameStyle)
                    .setText(R.id.tv_item_product_name, skirtNameStyle);
        } else {
            helper.setText(R.id.tv_item_brand_name, item.getBrand_name())
                    .setText(R.id.tv_item_product_name, item.getProduct_name());
        }

        LinearLayout ll_item_price = (LinearLayout) helper.getView(R.id.ll_item_price);
        TextView tv_item_zhongcao = (TextView) helper.getView(R.id.tv_item_zhongcao);
        String finalPrice;

        // Modes 1 and 4 share the price block and differ only in which button shows. Mode 2 falls
        // through into mode 3 after hiding the favourite button.
        switch (mType) {
            case 1:
            case 4:
                // Only the button id registered with addOnClickListener reaches the item child
                // click listener. Mode 1 registers the favourite button, mode 4 the delete button.
                if (mType == 1) {
                    helper.addOnClickListener(R.id.tv_item_zhongcao);
                    // An is_favor of 0 means not yet favourited; any other value shows the
                    // selected "already favourited" state.
                    if (item.getIs_favor() == 0) {
                        tv_item_zhongcao.setText("种草");
                        tv_item_zhongcao.setSelected(false);
                    } else {
                        tv_item_zhongcao.setText("已种草");
                        tv_item_zhongcao.setSelected(true);
                    }
                } else {
                    helper.setGone(R.id.tv_item_zhongcao, false)
                            .setVisible(R.id.tv_item_del, true);
                    helper.addOnClickListener(R.id.tv_item_del);
                }

                //价格区域
                if (TextUtils.isEmpty(item.getOrder_pay_money()) && TextUtils.isEmpty(item.getFinal_pay_money())) {
                    finalPrice = "暂无价格";
                } else if (TextUtils.isEmpty(item.getOrder_pay_money())) {
                    finalPrice = item.getFinal_pay_money();
                } else {
                    finalPrice = item.getOrder_pay_money() + "   " + item.getFinal_pay_money();
                }

                //全款
                helper.setText(R.id.tv_item_money, finalPrice);
                // The colour is chosen by comparing against the same placeholder literal assigned
                // above, so both must be changed together.
                if (finalPrice.equals("暂无价格")){
                    helper.setTextColor(R.id.tv_item_money,ContextCompat.getColor(mContext, R.color.black_89));
                }else {
                    helper.setTextColor(R.id.tv_item_money,ContextCompat.getColor(mContext, R.color.black_3b));
                }

                //团购
                if (TextUtils.isEmpty(item.getOrder_pay_start()) && TextUtils.isEmpty(item.getOrder_pay_end()) && TextUtils.isEmpty(item.getFinal_pay_start()) && TextUtils.isEmpty(item.getFinal_pay_end())) {
                    ll_item_price.setVisibility(View.GONE);
                } else {
                    ll_item_price.setVisibility(View.VISIBLE);
                    String orderTime = "";
                    String payTime = "";
                    if (!TextUtils.isEmpty(item.getOrder_pay_start())) {
                        orderTime = item.getOrder_pay_start();
                    }
                    // Each line joins start and end with "  |  " when both exist, else uses
                    // whichever is present. E.g. start "a" and end "b" give "a  |  b"; an empty
                    // start and end "b" give "b".
                    if (!TextUtils.isEmpty(orderTime) && !TextUtils.isEmpty(item.getOrder_pay_end())) {
                        orderTime = orderTime + "  |  " + item.getOrder_pay_end();
                    } else if (TextUtils.isEmpty(orderTime)) {
                        orderTime = item.getOrder_pay_end();
                    }
                    if (!TextUtils.isEmpty(item.getFinal_pay_start())) {
                        payTime = item.getFinal_pay_start();
                    }
                    if (!TextUtils.isEmpty(payTime) && !TextUtils.isEmpty(item.getFinal_pay_end())) {
                        payTime = payTime + "  |  " + item.getFinal_pay_end();
                    } else if (TextUtils.isEmpty(payTime)) {
                        payTime = item.getFinal_pay_end();
                    }
                    // i counts the non-empty lines, 1 or 2 here, and sets how many TextViews are
                    // created below.
                    int i = 0;
                    if (!TextUtils.isEmpty(orderTime)) {
                        i = i + 1;
                    }
                    if (!TextUtils.isEmpty(payTime)) {
                        i = i + 1;
                    }
                    // Recycled rows still hold the TextViews of their previous item, so they must
                    // be removed before adding new ones.
                    ll_item_price.removeAllViews();
                    for (int j = 0; j < i; j++) {
                        /**子view*/
                        TextView textView = new TextView(mContext);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_89));
                        textView.setTextSize(12);
                        // With a single line, it shows whichever of the order or payment text
                        // exists. With two lines, the payment text goes second with 10dp top
                        // spacing.
                        if (j == 0) {
                            if (!TextUtils.isEmpty(orderTime)) {
                                textView.setText(orderTime);
                            } else {
                                textView.setText(payTime);
                            }
                        } else {
                            textView.setText(payTime);
                            textView.setPadding(0, SizeUtils.dp2px(10), 0, 0);
                        }
                        ll_item_price.addView(textView);
                    }
                }
                break;

            // No break, so mode 2 also runs the mode 3 code that hides the price and time lines;
            // the favourite setup there is guarded to mode 3 only.
            case 2://隐藏价格种草信息
                tv_item_zhongcao.setVisibility(View.GONE);
            case 3:
                helper.setVisible(R.id.tv_item_money, false);
                ll_item_price.setVisibility(View.GONE);
                if(mType==3){
                    helper.addOnClickListener(R.id.tv_item_zhongcao);
                    if(item.getIs_favor()==0){
                        tv_item_zhongcao.setText("种草");
                        tv_item_zhongcao.setSelected(false);
                    }else {
                        tv_item_zhongcao.setText("已种草");
                        tv_item_zhongcao.setSelected(true);
                    }
                }
        }
    }
}
