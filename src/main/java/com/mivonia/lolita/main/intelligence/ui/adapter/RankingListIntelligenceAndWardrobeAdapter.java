/*
 * Binds member ranking rows. Each row shows an avatar cropped to a circle, an auth badge set by
 * UserUtil, the nickname, the signature and the top count, plus one icon shared by every row. The
 * icon comes from setIcon, so set it before rows bind; rows already on screen show a later change
 * only after they are bound again.
 */
package com.mivonia.lolita.main.intelligence.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.bean.RankingListIntelligenceAndWardrobeBean;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.UserUtil;

import java.util.List;

public class RankingListIntelligenceAndWardrobeAdapter extends BaseQuickAdapter<RankingListIntelligenceAndWardrobeBean.RankingListIntelligenceAndWardrobeItemBean, BaseViewHolder> {

    /**
     * Icon URL shared by every row. Only setIcon changes it.
     */
    private String mIcon;

    public RankingListIntelligenceAndWardrobeAdapter(@Nullable List<RankingListIntelligenceAndWardrobeBean.RankingListIntelligenceAndWardrobeItemBean> data) {
        super(R.layout.adapter_ranking_list_intel_yigui_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RankingListIntelligenceAndWardrobeBean.RankingListIntelligenceAndWardrobeItemBean item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageView iv_item_auth = helper.getView(R.id.iv_item_auth);

        UserUtil.setUserAuth(mContext, item.getMember_auth(), item.getAuth_image(), iv_item_auth);
        GlideAppUtil.loadCenterCropAndCircleCornerImg(mContext, item.getMember_avatar(), iv_avatar, 0);

        ImageView iv_pic = helper.getView(R.id.iv_icon);
        GlideAppUtil.loadImage(mContext, mIcon, 0, iv_pic);

        helper.setText(R.id.tv_name, item.getMember_nickname())
                .setText(R.id.tv_desc, item.getMember_signature())
                .setText(R.id.tv_num, "" + item.getTop_num());
    }

    public void setIcon(String icon) {
        this.mIcon = icon;
    }
}
