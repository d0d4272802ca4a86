/*
 * Shows evaluation pictures, where each bean holds a first show and an optional second one. The
 * first two positions are single large 130dp tiles. Later positions are pairs of 64dp tiles, with
 * the second hidden when the bean has no second show. Tapping a picture opens the post detail
 * screen for that show's post, but only when the user is logged in.
 */
package com.mivonia.lolita.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.GoodsEvaluatePicBean;
import com.mivonia.lolita.ui.activity.DetailsActivityNew;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class GoodsEvaluatsPicaAdapter extends BaseQuickAdapter<GoodsEvaluatePicBean, BaseViewHolder> {
    int _talking_data_codeless_plugin_modified;

    public GoodsEvaluatsPicaAdapter(@Nullable List<GoodsEvaluatePicBean> data) {
        super(R.layout.adapter_goods_evaluate_pic_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsEvaluatePicBean item) {
        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv2 = helper.getView(R.id.iv2);

        ViewGroup.LayoutParams layoutParams1 = iv1.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = iv2.getLayoutParams();

        // Positions 0 and 1 take the else branch and get the large single-image layout. Every
        // later position gets the paired small layout.
        if (helper.getLayoutPosition() != 0 && helper.getLayoutPosition() != 1) {
            layoutParams1.width = SizeUtils.dp2px(64);
            layoutParams1.height = SizeUtils.dp2px(64);
            layoutParams2.width = SizeUtils.dp2px(64);
            layoutParams2.height = SizeUtils.dp2px(64);
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getShow1().getImage(), iv1, 0, 10);
            // A null second show hides iv2, so a pair row can hold a single picture.
            if (item.getShow2() != null) {
                GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getShow2().getImage(), iv2, 0, 10);
                iv2.setVisibility(View.VISIBLE);
            } else {
                iv2.setVisibility(View.GONE);
            }
        } else {
            // In the large layout, iv2 is hidden and its size is left as it was.
            iv2.setVisibility(View.GONE);
            layoutParams1.width = SizeUtils.dp2px(130);
            layoutParams1.height = SizeUtils.dp2px(130);
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getShow1().getImage(), iv1, 0, 10);
        }

        iv1.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPostDetail(item.getShow1().getPost_id());
            }
        }));

        // This listener is set even when iv2 is hidden. A GONE view gets no taps, so getShow2 is
        // read only for rows where iv2 was made visible, which needs a non-null second show.
        iv2.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPostDetail(item.getShow2().getPost_id());
            }
        }));
    }

    public void startPostDetail(int id) {
        // When the user is not logged in, a tap does nothing. Otherwise the post id is passed as
        // the int extra "post_id".
        if (App.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(mContext, DetailsActivityNew.class);
            intent.putExtra("post_id", id);
            mContext.startActivity(intent);
        }
    }

}
