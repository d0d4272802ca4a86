/*
 * Binds return-picture items into a list where the first two rows show one large image and later
 * rows show up to two small thumbnails. For each bound row, convert sizes the image views by
 * layout position and loads them through GlideAppUtil.loadWithAnim. Both image views are
 * registered as child-click targets, so taps reach the adapter's item-child click listener.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.ReturnPicitemBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

public class RetrunPicAdapter  extends BaseQuickAdapter<ReturnPicitemBean, BaseViewHolder> {
    public RetrunPicAdapter(@Nullable List<ReturnPicitemBean> data) {
        super(R.layout.adapter_retrun_pic_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReturnPicitemBean item) {
        helper.addOnClickListener(R.id.iv1)
                .addOnClickListener(R.id.iv2);
        ImageView iv1=helper.getView(R.id.iv1);
        ImageView iv2=helper.getView(R.id.iv2);
        ViewGroup.LayoutParams iv1layoutParams = iv1.getLayoutParams();
        ViewGroup.LayoutParams iv2layoutParams = iv2.getLayoutParams();
        // Positions 0 and 1 use the single 130dp image. The layout params are edited in place, so
        // each branch sets its own sizes, because a recycled holder keeps whatever the last bind
        // left.
        if(helper.getLayoutPosition()==0||helper.getLayoutPosition()==1){
            iv2.setVisibility(View.GONE);
            iv1layoutParams.width=SizeUtils.dp2px(130);
            iv1layoutParams.height=SizeUtils.dp2px(130);
            GlideAppUtil.loadWithAnim(mContext,item.getShow1().getImage(),iv1);
        }else {
            iv1layoutParams.width=SizeUtils.dp2px(64);
            iv1layoutParams.height=SizeUtils.dp2px(64);
            iv2layoutParams.width=SizeUtils.dp2px(64);
            iv2layoutParams.height=SizeUtils.dp2px(64);
            GlideAppUtil.loadWithAnim(mContext,item.getShow1().getImage(),iv1);
            // show1 is read in both branches, while show2 is optional. iv2 visibility is reset
            // here either way, because a recycled holder may still show an earlier row's second
            // image.
            if(item.getShow2()!=null){
                GlideAppUtil.loadWithAnim(mContext,item.getShow2().getImage(),iv2);
                iv2.setVisibility(View.VISIBLE);
            }else {
                iv2.setVisibility(View.GONE);
            }
        }
    }
}
