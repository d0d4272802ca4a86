/*
 * Binds the ranking rows of liked skirts: the like count, brand and product names, a two-button
 * like state, a price line and a top-three badge. The adapter only draws the button state from
 * is_favor; the buttons themselves are registered as child clicks, so the host handles taps
 * through the adapter's child-click listener. Rows at positions 0 to 2 get rank images and colored
 * frames, and later rows hide them.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class RankingListLikeSkirtAdapter extends BaseQuickAdapter<SkirtItemBean, BaseViewHolder> {
    public RankingListLikeSkirtAdapter(@Nullable List<SkirtItemBean> data) {
        super(R.layout.adapter_rankinglist_zhongcao_skirt, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SkirtItemBean item) {
        helper.setText(R.id.tv_item_pv, item.getFavorit_num() + "人种草");
        helper.setText(R.id.tv_item_brand_name, item.getBrand_name())
                .setText(R.id.tv_item_product_name, item.getProduct_name());

        LinearLayout ll_item_price = helper.getView(R.id.ll_item_price);

        TextView tv_item_zhongcao = helper.getView(R.id.tv_item_zhongcao);
        TextView tv_item_no_zhongcao = helper.getView(R.id.tv_item_no_zhongcao);

        // Child-click registration passes taps to the adapter's OnItemChildClickListener. These
        // views get no listener of their own here.
        helper.addOnClickListener(R.id.tv_item_zhongcao);
        helper.addOnClickListener(R.id.tv_item_no_zhongcao);
        // 0 leaves both buttons unselected, 1 selects the like button, and 2 selects the not-like
        // button; the selected button gets white text. Any other value matches no case, so a
        // reused holder keeps what the previous row set.
        int is_favor = item.getIs_favor();
        switch (is_favor) {
            case 0:
                tv_item_zhongcao.setSelected(false);
                tv_item_no_zhongcao.setSelected(false);

                tv_item_zhongcao.setText("种草");
                tv_item_no_zhongcao.setText("不草");

                tv_item_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.black_3b));
                tv_item_no_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.black_3b));
                break;
            case 1:
                tv_item_zhongcao.setSelected(true);
                tv_item_no_zhongcao.setSelected(false);

                tv_item_zhongcao.setText("种草");
                tv_item_no_zhongcao.setText("不草");

                tv_item_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_item_no_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.black_3b));
                break;
            case 2:
                tv_item_zhongcao.setSelected(false);
                tv_item_no_zhongcao.setSelected(true);

                tv_item_zhongcao.setText("种草");
                tv_item_no_zhongcao.setText("不草");

                tv_item_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.black_3b));
                tv_item_no_zhongcao.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
        }

        String pay_money;
        // Price rules: both parts empty gives the placeholder. Only the order part empty shows the
        // final part alone. Otherwise both are joined by three spaces, so order 100 and final 500
        // give "100   500". An empty final part leaves trailing spaces.
        if (TextUtils.isEmpty(item.getOrder_pay_money()) && TextUtils.isEmpty(item.getFinal_pay_money())) {
            pay_money = "暂无价格";
        } else if (TextUtils.isEmpty(item.getOrder_pay_money())) {
            pay_money = item.getFinal_pay_money();
        } else {
            pay_money = item.getOrder_pay_money() + "   " + item.getFinal_pay_money();
        }

        helper.setText(R.id.tv_item_money, pay_money);
        // The placeholder is matched by string to grey it out, so this literal must stay equal to
        // the one assigned above.
        if (pay_money.equals("暂无价格")) {
            helper.setTextColor(R.id.tv_item_money, ContextCompat.getColor(mContext, R.color.black_89));
        } else {
            helper.setTextColor(R.id.tv_item_money, ContextCompat.getColor(mContext, R.color.black_3b));
        }

        // Rank styling follows the holder's layout position rather than data in the item, so it
        // changes when rows move.
        int layoutPosition = helper.getLayoutPosition();

        switch (layoutPosition) {
            case 0:
                helper.setGone(R.id.iv_top_three, true)
                        .setImageResource(R.id.iv_top_three, R.mipmap.img_qingbao_result_top1)
                        .setGone(R.id.riv_item_kuang, true)
                        .setBackgroundRes(R.id.riv_item_kuang, R.drawable.shape_like_result_top1);
                break;
            case 1:
                helper.setGone(R.id.iv_top_three, true)
                        .setImageResource(R.id.iv_top_three, R.mipmap.img_qingbao_result_top2)
                        .setGone(R.id.riv_item_kuang, true)
                        .setBackgroundRes(R.id.riv_item_kuang, R.drawable.shape_like_result_top2);
                break;
            case 2:
                helper.setGone(R.id.iv_top_three, true)
                        .setImageResource(R.id.iv_top_three, R.mipmap.img_qingbao_result_top3)
                        .setGone(R.id.riv_item_kuang, true)
                        .setBackgroundRes(R.id.riv_item_kuang, R.drawable.shape_like_result_top3);
                break;
            // Rows past the top three must hide the badge and frame explicitly, because a reused
            // holder may still carry a top-three style.
            default:
                helper.setGone(R.id.iv_top_three, false)
                        .setGone(R.id.riv_item_kuang, false)
                        .setBackgroundRes(R.id.riv_item_img, 0);
                break;
        }

        ImageView iv_item_img = helper.getView(R.id.riv_item_img);
        GlideAppUtil.loadCenterCropAndRoundCornerImg(mContext, item.getMain_img(), iv_item_img, 5, R.mipmap.default_img);
    }
}
