package com.mivonia.lolita.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.BeandLinkBean;
import com.mivonia.lolita.utils.GlideAppUtil;

import java.util.List;

/**
 * Builds link cards for BeandLinkBean entries. Each card has a background sized from the screen
 * width, a logo, an optional owner avatar and name, a nickname, a visit count line and a tv_toapp
 * button. Taps on that button go to BrandDetailAllAdapter's child listener, which opens or copies
 * the link. The type string chooses the icon, background and text color. Any type not listed gets
 * a neutral style with the icon hidden.
 */
public class BrandDetailToAppAdapter extends BaseQuickAdapter <BeandLinkBean,BaseViewHolder> {
    /**
     * Both sizes are computed once in the constructor. The width is the screen width minus 30dp,
     * and the height is that width times a fixed factor. Example: at 1080px width and density 3,
     * 1080 - 90 = 990 and 990 × 0.2116 ≈ 209.5.
     */
    private final int mItemWidht;
    private final double mItemheight;

    public BrandDetailToAppAdapter(@Nullable List<BeandLinkBean> data) {
        super(R.layout.adapter_brand_detail_toapp_layout, data);
        mItemWidht = ScreenUtils.getScreenWidth()- SizeUtils.dp2px(30);
        mItemheight =mItemWidht*0.21159420289855072;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BeandLinkBean item) {
        ImageView ivBg = helper.getView(R.id.iv_bg);
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        // The int cast truncates, so in the example above the background height becomes 209px.
        layoutParams.height = (int) mItemheight;
        ivBg.setLayoutParams(layoutParams );
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, "", ivBg,0,10);

        ImageView ivLogo = helper.getView(R.id.iv_logo);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getLogo(),ivLogo,0,50);
        // The avatar and user name are set only when user info is present.
        if(item.getUser_info()!= null){
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getUser_info().getMember_avatar(),ivAvatar,0,50);
            helper.setText(R.id.tv_user_name,item.getUser_info().getMember_nickname());
        }
        helper.setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_to_num,item.getPv()+"人被传送").addOnClickListener(R.id.tv_toapp);
        TextView tvToapp = helper.getView(R.id.tv_toapp);
        ImageView ivAppIcon = helper.getView(R.id.iv_app_icon);
        // These are reset on every bind because the default branch hides the icon and selects the
        // button. A reused holder would otherwise keep that state for a known type.
        ivAppIcon.setVisibility(View.VISIBLE);
        tvToapp.setSelected(false);
        // Eight type strings each get a matching icon, background drawable and text color. Any
        // other value falls to the default branch.
        switch (item.getType()) {
            case "douyin":
                ivAppIcon.setBackgroundResource(R.mipmap.ic_door_douyin);
                ivBg.setBackgroundResource(R.drawable.shape_bg_app_door_douyin);
                tvToapp.setTextColor(ContextCompat.getColor(mContext, R.color.douyin_end_color));
                break;
            case "weixin":
                ivAppIcon.setBackgroundResource(R.mipmap.ic_door_weixin);
                ivBg.setBackgroundResource(R.drawable.shape_bg_app_door_weixin);
                tvToapp.setTextColor(ContextCompat.getColor(mContext, R.color.weixin_end_color));
                break;
            case "taobao":
                ivAppIcon.setBackgroundResource(R.mipmap.ic_door_taobao);
                ivBg.setBackgroundResource(R.drawable.shape_bg_app_door_taobao);
                tvToapp.setTextColor(ContextCompat.getColor(mContext, R.color.taobao_end_color));
                break;
            case "tianmao":
                ivAppIcon.setBackgroundResource(R.mipmap.ic_door_tianmao);
                ivBg.setBackgroundResource(R.drawable.shape_bg_app_door_tianmao);
                tvToapp.setTextColor(ContextCompat.getColor(mContext, R.color.tianmao_end_color));
                break;
            case "weibo":
                ivAppIcon.setBackgroundResource(R.mipmap.ic_door_weibo);
                ivBg.setBackgroundResource(R.drawable.shape_bg_app_door_weibo);
                tvToapp.setTextColor(ContextCompat.getColor(mContext, R.color.weibo_end_color));
                break;
            case "kuaishou":
                ivAppIcon.setBackgroundResource(R.mipmap.ic_door_kuaishou);
                ivBg.setBackgroundResource(R.drawable.shape_bg_app_door_kuaishou);
                tvToapp.setTextColor(ContextCompat.getColor(mContext, R.color.kuaishou_end_color));
                break;
            case "pinduoduo":
                ivAppIcon.setBackgroundResource(R.mipmap.ic_door_pinduoduo);
                ivBg.setBackgroundResource(R.drawable.shape_bg_app_door_pinduoduo);
                tvToapp.setTextColor(ContextCompat.getColor(mContext, R.color.pinduoduo_end_color));
                break;
            case "bilibili":
                ivAppIcon.setBackgroundResource(R.mipmap.ic_door_bilibili);
                ivBg.setBackgroundResource(R.drawable.shape_bg_app_door_bilibli);
                tvToapp.setTextColor(ContextCompat.getColor(mContext, R.color.bilibili_end_color));
                break;
            default:
                ivAppIcon.setVisibility(View.INVISIBLE);
                // Only unrecognized types mark the button as selected and use white text on the
                // neutral background.
                tvToapp.setSelected(true);
                tvToapp.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                ivBg.setBackgroundResource(R.drawable.shape_bg_app_door_def);
                break;
        }

    }
}
