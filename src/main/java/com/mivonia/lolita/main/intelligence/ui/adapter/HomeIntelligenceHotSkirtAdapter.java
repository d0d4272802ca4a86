/*
 * Binds product cards for several list screens, laying out buttons, price and dates according to
 * the mode number given at construction. Every mode loads the rounded image, the interest count
 * and the brand and product names, highlighting a keyword when one is set. Modes 1 and 4 add a
 * price line and up to two date lines; mode 1 also shows a pair of favour and not-favour buttons,
 * and mode 4 a delete button. Mode 2 hides the extras, and mode 3 shows a single toggle button.
 * Child clicks registered here reach the adapter's item child click listener.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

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

public class HomeIntelligenceHotSkirtAdapter extends BaseQuickAdapter<SkirtItemBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life; a value other than 1 to 4 leaves the buttons, price and date
     * views as the layout defines them.
     */
    private int mType;
    private String mKeyWord; // 为空时不高亮关键字

    public HomeIntelligenceHotSkirtAdapter(@Nullable List<SkirtItemBean> data, int mType) {
        super(R.layout.adapter_home_hot_skirt, data);
        this.mType = mType;
    }

    /**
     * Takes effect only on the next bind, so the list must be refreshed after changing it.
     */
    public void setKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final SkirtItemBean item) {
        final ImageView riv_item_img = holder.getView(R.id.riv_item_img);
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getMain_img(), riv_item_img, 0, 5);
        holder.setText(R.id.tv_item_pv, item.getPv() + "人感兴趣");
        // A blank keyword such as "  " counts as no keyword, and the names are shown plain.
        if (!TextUtils.isEmpty(mKeyWord) && !TextUtils.isEmpty(mKeyWord.trim())) {
            SpannableString brandName = KeyWordHighlightUtil.matcherSearchTitle(ContextCompat.getColor(mContext, R.color.color_app_main), item.getBrand_name(), mKeyWord);
            SpannableString productName = KeyWordHighlightUtil.matcherSearchTitle(ContextCompat.getColor(mContext, R.color.color_app_main), item.getProduct_name(), mKeyWord);
            holder.setText(R.id.tv_item_brand_name, brandName).setText(R.id.tv_item_product_name, productName);
        } else {
            holder.setText(R.id.tv_item_brand_name, item.getBrand_name()).setText(R.id.tv_item_product_name, item.getProduct_name());
        }
        LinearLayout llItemDate = holder.getView(R.id.ll_item_price);
        TextView tv_item_zhongcao = holder.getView(R.id.tv_item_zhongcao);
        TextView tv_item_no_zhongcao = holder.getView(R.id.tv_item_no_zhongcao);
        // Modes 1 and 4 share the price and date handling below and differ only in which buttons
        // appear.
        if (mType == 1 || mType == 4) {
            if (mType == 1) {
                holder.addOnClickListener(R.id.tv_item_zhongcao);
                holder.addOnClickListener(R.id.tv_item_no_zhongcao);
                // is_favor 0 selects neither button, 1 selects the favour button and 2 the
                // not-favour one; the selected button takes the main app colour and the other
                // stays white. Only these three values are handled.
                if (item.getIs_favor() == 0) {
                    tv_item_zhongcao.setText("种草");
                    tv_item_no_zhongcao.setText("不草");
                    tv_item_zhongcao.setSelected(false);
                    tv_item_no_zhongcao.setSelected(false);
                    tv_item_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tv_item_no_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else if (item.getIs_favor() == 1) {
                    tv_item_zhongcao.setText("种草");
                    tv_item_no_zhongcao.setText("不草");
                    tv_item_zhongcao.setSelected(true);
                    tv_item_no_zhongcao.setSelected(false);
                    tv_item_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                    tv_item_no_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else if (item.getIs_favor() == 2) {// 不草
                    tv_item_zhongcao.setText("种草");
                    tv_item_no_zhongcao.setText("不草");
                    tv_item_zhongcao.setSelected(false);
                    tv_item_no_zhongcao.setSelected(true);
                    tv_item_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tv_item_no_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                }
            } else {
                // setGone with false hides the favour button completely, while the not-favour
                // button keeps whatever visibility the layout gives it.
                holder.setGone(R.id.tv_item_zhongcao, false).setVisible(R.id.tv_item_del, true);
                holder.addOnClickListener(R.id.tv_item_del);
            }
            // For example, order price "¥100" with final price "¥300" gives "¥100   ¥300", and
            // neither present gives the placeholder text.
            String price = "";
            // If only one of the two prices is present, that price is shown alone.
            if (TextUtils.isEmpty(item.getOrder_pay_money()) && TextUtils.isEmpty(item.getFinal_pay_money())) {
                price = "暂无价格";
            } else if (TextUtils.isEmpty(item.getOrder_pay_money())) {
                price = item.getFinal_pay_money();
            } else if (TextUtils.isEmpty(item.getFinal_pay_money())) {
                price = item.getOrder_pay_money();
            } else {
                price = item.getOrder_pay_money() + "   " + item.getFinal_pay_money();
            }
            holder.setText(R.id.tv_item_money, price);
            // The colour is chosen by comparing against the placeholder text, so both literals
            // must be changed together.
            if (price.equals("暂无价格")) {
                holder.setTextColor(R.id.tv_item_money, ContextCompat.getColor(mContext, R.color.black_89));
            } else {
                holder.setTextColor(R.id.tv_item_money, ContextCompat.getColor(mContext, R.color.black_3b));
            }
            // The date area is hidden only when all four date strings are empty. Otherwise at
            // least one of the two lines built below is non-empty.
            if (TextUtils.isEmpty(item.getOrder_pay_start()) && TextUtils.isEmpty(item.getOrder_pay_end()) && TextUtils.isEmpty(item.getFinal_pay_start()) && TextUtils.isEmpty(item.getFinal_pay_end())) {
                llItemDate.setVisibility(View.GONE);
            } else {
                llItemDate.setVisibility(View.VISIBLE);
                // Order-pay line: start and end are joined as "start  |  end" when both exist;
                // otherwise it is whichever one exists.
                String strOrderDate1 = "";
                if (!TextUtils.isEmpty(item.getOrder_pay_start())) {
                    strOrderDate1 = item.getOrder_pay_start();
                }
                if (!TextUtils.isEmpty(strOrderDate1) && !TextUtils.isEmpty(item.getOrder_pay_end())) {
                    strOrderDate1 = strOrderDate1 + "  |  " + item.getOrder_pay_end();
                } else if (TextUtils.isEmpty(strOrderDate1)) {
                    strOrderDate1 = item.getOrder_pay_end();
                }
                // The final-pay line follows the same rule as the order-pay line.
                String strOrderDate2 = "";
                if (!TextUtils.isEmpty(item.getFinal_pay_start())) {
                    strOrderDate2 = item.getFinal_pay_start();
                }
                if (!TextUtils.isEmpty(strOrderDate2) && !TextUtils.isEmpty(item.getFinal_pay_end())) {
                    strOrderDate2 = strOrderDate2 + "  |  " + item.getFinal_pay_end();
                } else if (TextUtils.isEmpty(strOrderDate2)) {
                    strOrderDate2 = item.getFinal_pay_end();
                }

                // Ranges over 0 to 2; here it is at least 1 because of the all-empty check above.
                int daysNum = 0;// 显示的日期行数
                if (!TextUtils.isEmpty(strOrderDate1)) {
                    daysNum = 1;
                }
                if (!TextUtils.isEmpty(strOrderDate2)) {
                    daysNum += 1;
                }
                // Holders are reused, so the previous item's date lines must be removed or they
                // would pile up.
                llItemDate.removeAllViews();
                for (int i = 0; i < daysNum; i++) {
                    TextView textview = new TextView(mContext);
                    textview.setTextColor(ContextCompat.getColor(mContext, R.color.black_89));
                    textview.setTextSize(12);
                    // When only one line exists it goes first, whichever kind it is. A second row
                    // occurs only when both lines exist, and it sits 10dp below the first.
                    if (i == 0) {
                        if (!TextUtils.isEmpty(strOrderDate1)) {
                            textview.setText(strOrderDate1);
                        } else {
                            textview.setText(strOrderDate2);
                        }
                    } else {
                        textview.setText(strOrderDate2);
                        textview.setPadding(0, SizeUtils.dp2px(10), 0, 0);
                    }
                    llItemDate.addView(textview);
                }
            }
        } else if (mType == 2) {
            tv_item_zhongcao.setVisibility(View.GONE);
            // setVisible(false) hides the price but keeps its space, unlike the GONE used for the
            // date row.
            holder.setVisible(R.id.tv_item_money, false);
            llItemDate.setVisibility(View.GONE);

        } else if (mType == 3) {
            holder.setVisible(R.id.tv_item_money, false);
            tv_item_no_zhongcao.setVisibility(View.GONE);
            llItemDate.setVisibility(View.GONE);
            holder.addOnClickListener(R.id.tv_item_zhongcao);
            // With a single button, is_favor 2 shows the not-favour label selected in the main
            // colour, while 0 and 1 both show the plain favour label unselected.
            if (item.getIs_favor() == 0 || item.getIs_favor() == 1) {
                tv_item_zhongcao.setText("种草");
                tv_item_zhongcao.setSelected(false);
                tv_item_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else if (item.getIs_favor() == 2) {
                tv_item_zhongcao.setText("不草");
                tv_item_zhongcao.setSelected(true);
                tv_item_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
            }
        }
    }
}
