/*
 * Shows the skirts linked to a post as cards with an image, the brand, an optional name and a
 * price/likes line. Card width depends on both the item and the size of the whole data list: a
 * list of one fills the parent, while longer lists get fixed-width cards with a right margin. The
 * delete view in the shared layout is hidden on every bind.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

//相关裙子
public class HomeSkirtAdapter extends BaseQuickAdapter<HomeItemBean.RelationBean, BaseViewHolder> {
    private int mType;

    public HomeSkirtAdapter(@Nullable List<HomeItemBean.RelationBean> data, int type) {
        super(R.layout.adapter_issued_skirt_new, data);
        this.mType = type;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeItemBean.RelationBean item) {
        helper.setGone(R.id.tv_item_del,false);
        View itemView = helper.itemView;
        ImageView imgView = helper.getView(R.id.iv_item_img);
        GlideAppUtil.loadRoundCornerImg(mContext,item.getImage(),imgView, SizeUtils.dp2px(4));
        TextView tvTitle = helper.getView(R.id.tv_item_title);
        tvTitle.setText(item.getBrand());
        TextView tvDesc = helper.getView(R.id.tv_item_desc);
        // Without a name, the description is hidden and the brand may wrap to two lines. In a
        // multi-item list these cards are 220dp wide.
        if (TextUtils.isEmpty(item.getName())){
            tvDesc.setVisibility(View.GONE);
            tvTitle.setMaxLines(2);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            ViewGroup.MarginLayoutParams mParams = layoutParams instanceof ViewGroup.MarginLayoutParams ?
                    (ViewGroup.MarginLayoutParams) layoutParams : new ViewGroup.MarginLayoutParams(layoutParams);
            // This is checked against the full list on every bind. A single item gets no margins
            // and matches the parent width; otherwise a 10dp right margin is set.
            if (getData().size() == 1){
                mParams.setMargins(0,0,0,0);
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }else{
                mParams.setMargins(0,0, SizeUtils.dp2px(10),0);
                layoutParams.width = SizeUtils.dp2px(220);
            }
            helper.itemView.setLayoutParams(layoutParams);
        }else{
            // With a name, the brand is limited to one line and the name is shown below it.
            tvTitle.setMaxLines(1);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.getName());
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            ViewGroup.MarginLayoutParams mParams = layoutParams instanceof ViewGroup.MarginLayoutParams ?
                    (ViewGroup.MarginLayoutParams) layoutParams : new ViewGroup.MarginLayoutParams(layoutParams);
            if (getData().size() == 1){
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                mParams.setMargins(0,0,0,0);
            }else{
                mParams.setMargins(0,0,SizeUtils.dp2px(10),0);
                // The width is the screen width minus 70dp. For example, 1080px at density 3 gives
                // 1080 - 210 = 870px.
                layoutParams.width = ScreenUtils.getScreenWidth()-SizeUtils.dp2px(70);
            }
            helper.itemView.setLayoutParams(layoutParams);
        }

        // The line is hidden only when both price and like count are empty. Otherwise it shows
        // both separated by two spaces, or whichever one is present.
        if (TextUtils.isEmpty(item.getPrice()) && TextUtils.isEmpty(item.getLike_num())){
            helper.setGone(R.id.tv_item_price_like,false);
        }else{
            helper.setGone(R.id.tv_item_price_like,true);
            if(!TextUtils.isEmpty(item.getPrice()) && !TextUtils.isEmpty(item.getLike_num())){
                helper.setText(R.id.tv_item_price_like,item.getPrice()+"  "+item.getLike_num());
            }else if(!TextUtils.isEmpty(item.getPrice())){
                helper.setText(R.id.tv_item_price_like,item.getPrice());
            }else{
                helper.setText(R.id.tv_item_price_like,item.getLike_num());
            }

        }
    }
}
