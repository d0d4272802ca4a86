/*
 * Binds each BrandReturnPostPicBean row: it sets a product name, gives a horizontal over-scroll
 * view whose "more" action opens single-product detail, and rebuilds a strip of picture views
 * inside ll_pic. getPicView inflates one view per picture column. The first two pictures each get
 * a single 130dp image, and later pictures are paired two per view at 64dp each. Every image opens
 * post detail when its type is "post", and single-product detail otherwise. tv_add_pic1 is
 * registered as a child click, so BrandDetailAllAdapter's listener opens its post-picture dialog.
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
import com.mivonia.lolita.mode.bean.BrandReturnPostPicBean;
import com.mivonia.lolita.mode.bean.RetrunPicBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.HorizontalOverScrollView;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class BrandDetailReturnPicAdapter extends BaseQuickAdapter <BrandReturnPostPicBean,BaseViewHolder> {
    /**
     * Created once from the application instance and reused to inflate every picture view.
     */
    private final LayoutInflater mLayoutInflater;
    public BrandDetailReturnPicAdapter(@Nullable List<BrandReturnPostPicBean> data) {
        super(R.layout.activity_brand_detail_return_pic_layout, data);
        mLayoutInflater = LayoutInflater.from(App.getInstance());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BrandReturnPostPicBean item) {
        helper.addOnClickListener(R.id.tv_add_pic1);
        ((TextView)helper.getView(R.id.tv_rv1)).setText(item.getProduct_name());
        HorizontalOverScrollView scrollView = helper.getView(R.id.horScrollView);
        scrollView.setMoreActionListener(new HorizontalOverScrollView.MoreActionListener() {
            @Override
            public void moreAction() {
                ((BaseActivtiy)mContext).startSingleProductDetail(item.getId());
            }
        });
        LinearLayout linearLayout = helper.getView(R.id.ll_pic);
        // The holder is reused, so earlier pictures must be removed first. Without this, each
        // rebind would append another set of pictures to the strip.
        linearLayout.removeAllViews();
        getPicView(linearLayout,item);
    }

    /**
     * 获取晒图view
     * @param linearLayout
     * @param item
     */
    private void getPicView(LinearLayout linearLayout, BrandReturnPostPicBean item) {
        // A null or empty picture list leaves ll_pic empty.
        if(item.getData() != null && !item.getData().isEmpty()){
            for (int i = 0; i < item.getData().size(); i++) {
                View itemView = mLayoutInflater.inflate(R.layout.adapter_retrun_pic_layout, null);
                ImageView imageView = itemView.findViewById(R.id.iv1);
                ImageView imageView2 = itemView.findViewById(R.id.iv2);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                ViewGroup.LayoutParams layoutParams2 = imageView2.getLayoutParams();
                // Indices 0 and 1 take the large single-image branch. From index 2 on, pictures
                // are consumed in pairs. Example with 5 pictures: 0 and 1 each make a 130dp view,
                // 2 and 3 share one 64dp view, and 4 makes a 64dp view with iv2 gone, giving 4
                // views in total.
                if (i != 0 && i != 1) {
                    layoutParams.width = SizeUtils.dp2px(64);
                    layoutParams.height = SizeUtils.dp2px(64);
                    layoutParams2.width = SizeUtils.dp2px(64);
                    layoutParams2.height = SizeUtils.dp2px(64);
                    GlideAppUtil.loadWithAnim(mContext, item.getData().get(i).getImage(), imageView);
                    RetrunPicBean retrunPicBean = item.getData().get(i);
                    imageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(retrunPicBean.getType().equals("post")){
                                        ((BaseActivtiy)mContext).startPostDetail(retrunPicBean.getId());
                                    }else{
                                        ((BaseActivtiy)mContext).startSingleProductDetail(retrunPicBean.getId());
                                    }
                                }
                            }
                    ));

                    // A second image exists only if another picture follows. Otherwise iv2 is
                    // hidden, leaving a lone image in the last small view.
                    if (i + 1 < item.getData().size()) {
                        GlideAppUtil.loadWithAnim(mContext, item.getData().get(i + 1).getImage(), imageView2);
                        imageView2.setVisibility(View.VISIBLE);
                        RetrunPicBean retrunPicBean2= item.getData().get(i + 1);
                        imageView2.setOnClickListener(DotOnclickListener.getDotOnclickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(retrunPicBean2.getType().equals("post")){
                                            ((BaseActivtiy)mContext).startPostDetail(retrunPicBean2.getId());
                                        }else{
                                            ((BaseActivtiy)mContext).startSingleProductDetail(retrunPicBean2.getId());
                                        }
                                    }
                                }
                        ));
                        // Skips the picture already placed in iv2, so the loop's own increment
                        // moves on to the next unused picture.
                        i++;
                    } else {
                        imageView2.setVisibility(View.GONE);
                    }
                } else {
                    // Large views show a single picture, so the second slot is hidden and only iv1
                    // is resized to 130dp.
                    imageView2.setVisibility(View.GONE);
                    layoutParams.width = SizeUtils.dp2px(130);
                    layoutParams.height = SizeUtils.dp2px(130);
                    GlideAppUtil.loadWithAnim(mContext, item.getData().get(i).getImage(), imageView);
                    RetrunPicBean retrunPicBean = item.getData().get(i);
                    imageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(retrunPicBean.getType().equals("post")){
                                        ((BaseActivtiy)mContext).startPostDetail(retrunPicBean.getId());
                                    }else{
                                        ((BaseActivtiy)mContext).startSingleProductDetail(retrunPicBean.getId());
                                    }
                                }
                            }
                    ));
                }
                linearLayout.addView(itemView);
            }

        }
    }
}
