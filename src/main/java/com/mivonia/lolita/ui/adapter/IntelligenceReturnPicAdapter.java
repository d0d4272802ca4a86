/*
 * Binds topic cards, each with a title, a discussion count and a horizontally scrolling strip of
 * pictures. The strip is rebuilt on every bind: old children are removed, then getPicView inflates
 * one cell per image or image pair. Tapping a picture opens a post detail when its type is "post"
 * and a product detail otherwise, and the strip's more action opens the card's own product detail.
 * Both paths cast the adapter's context to BaseActivtiy, so the adapter needs to be hosted by such
 * an activity.
 */
package com.mivonia.lolita.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.HomeIntelligenceReturnPicBean;
import com.mivonia.lolita.mode.bean.RetrunPicBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.HorizontalOverScrollView;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class IntelligenceReturnPicAdapter extends BaseQuickAdapter<HomeIntelligenceReturnPicBean, BaseViewHolder> {
    /**
     * Built once from the application context and reused to inflate every strip cell.
     */
    private final LayoutInflater mLayoutInflater;

    public IntelligenceReturnPicAdapter(@Nullable List<HomeIntelligenceReturnPicBean> data) {
        super(R.layout.activity_intelligence_return_pic_layout, data);
        mLayoutInflater = LayoutInflater.from(App.getInstance());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final HomeIntelligenceReturnPicBean item) {

        helper.addOnClickListener(R.id.iv1)
                .addOnClickListener(R.id.iv2);

        TextView tv_rv1 = helper.getView(R.id.tv_rv1);
        TextView tv_hot1 = helper.getView(R.id.tv_hot1);
        tv_rv1.setText(item.getTitle());
        tv_hot1.setText(item.getCount() + "人在热议");
        HorizontalOverScrollView horScrollView = helper.getView(R.id.horScrollView);
        // The strip's more action opens the product detail for the whole card, not for a single
        // picture.
        horScrollView.setMoreActionListener(new HorizontalOverScrollView.MoreActionListener() {
            @Override
            public void moreAction() {
                ((BaseActivtiy) mContext).startSingleProductDetail(item.getProduct_id());
            }
        });
        LinearLayout ll_pic = helper.getView(R.id.ll_pic);
        // Recycled rows still hold the previous card's cells, so these are removed before the new
        // ones are added.
        ll_pic.removeAllViews();
        getPicView(ll_pic, item);


    }

    /**
     * 获取图片
     */
    private void getPicView(LinearLayout ll_pic, HomeIntelligenceReturnPicBean ad) {
        // A null or empty image list leaves the strip empty.
        if (ad.getImgs() == null || ad.getImgs().isEmpty()) {
            return;
        }
        for (int i = 0; i < ad.getImgs().size(); i++) {
            // Inflated without a parent; ll_pic.addView at the end of the loop attaches it.
            View itemView = mLayoutInflater.inflate(R.layout.adapter_retrun_pic_layout, null);
            ImageView iv_item1 = itemView.findViewById(R.id.iv1);
            ImageView iv_item2 = itemView.findViewById(R.id.iv2);
            ViewGroup.LayoutParams layoutParams1 = iv_item1.getLayoutParams();
            ViewGroup.LayoutParams layoutParams2 = iv_item2.getLayoutParams();
            // The first two images each get a cell of their own with a single 130 dp slot and the
            // second slot hidden; from index 2 on, images are paired into cells with two 64 dp
            // slots.
            if (i == 0 || i == 1) {
                iv_item2.setVisibility(View.GONE);
                layoutParams1.width = SizeUtils.dp2px(130);
                layoutParams1.height = SizeUtils.dp2px(130);
                GlideAppUtil.loadWithAnim(mContext, ad.getImgs().get(i).getImage(), iv_item1);
                RetrunPicBean retrunPicBean = ad.getImgs().get(i);
                // Each listener captures its own bean, so a tap resolves to the image that was
                // bound at that slot; DotOnclickListener wraps the plain listener.
                iv_item1.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (retrunPicBean.getType().equals("post")) {
                            ((BaseActivtiy) mContext).startPostDetail(retrunPicBean.getId());
                        } else {
                            ((BaseActivtiy) mContext).startSingleProductDetail(retrunPicBean.getId());
                        }
                    }
                }));
            } else {
                layoutParams1.width = SizeUtils.dp2px(64);
                layoutParams1.height = SizeUtils.dp2px(64);
                layoutParams2.width = SizeUtils.dp2px(64);
                layoutParams2.height = SizeUtils.dp2px(64);

                GlideAppUtil.loadWithAnim(mContext, ad.getImgs().get(i).getImage(), iv_item1);
                RetrunPicBean retrunPicBean = ad.getImgs().get(i);
                iv_item1.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (retrunPicBean.getType().equals("post")) {
                            ((BaseActivtiy) mContext).startPostDetail(retrunPicBean.getId());
                        } else {
                            ((BaseActivtiy) mContext).startSingleProductDetail(retrunPicBean.getId());
                        }
                    }
                }));

                // Advancing the index here lets the next image fill the second slot, and the
                // loop's own increment then skips past it; with five images the cells are [0],
                // [1], [2,3], [4].
                i = i + 1;
                if (i < ad.getImgs().size()) {
                    GlideAppUtil.loadWithAnim(mContext, ad.getImgs().get(i).getImage(), iv_item2);
                    iv_item2.setVisibility(View.VISIBLE);
                    RetrunPicBean retrunPicBean1 = ad.getImgs().get(i);
                    iv_item2.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (retrunPicBean1.getType().equals("post")) {
                                ((BaseActivtiy) mContext).startPostDetail(retrunPicBean1.getId());
                            } else {
                                ((BaseActivtiy) mContext).startSingleProductDetail(retrunPicBean1.getId());
                            }
                        }
                    }));
                } else {
                    // A leftover single image leaves the second slot hidden, as with index 4 of
                    // five.
                    iv_item2.setVisibility(View.GONE);
                }

            }
            ll_pic.addView(itemView);

        }
    }

}
