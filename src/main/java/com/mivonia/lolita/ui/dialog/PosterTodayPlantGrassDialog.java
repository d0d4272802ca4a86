/*
 * Builds a bottom-sheet poster dialog for one intelligence result. onCreateView inflates the
 * poster layout and lets ButterKnife fill the @BindView fields. It then calls initView, which
 * writes the data into those views before the root view is returned. The counts come from the
 * IntelligenceResultListBean given to a constructor, and the user header comes from the app-wide
 * App.mUserBean. The today-like items fill a three-column grid, and the share URL is drawn as a QR
 * code, with the launcher icon passed as its logo bitmap.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceResultListBean;
import com.mivonia.lolita.main.intelligence.ui.adapter.IntelligenceResultLikeAdapter;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 今日种草海报
 */

public class PosterTodayPlantGrassDialog extends BottomBaseDialog<PosterTodayPlantGrassDialog> {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_desc)
    TextView tvAppDesc;
    @BindView(R.id.tv_poster_zhongcao_today_num)
    TextView tvPosterZhongcaoTodayNum;
    @BindView(R.id.rv_poster_today_like)
    RecyclerView rvPosterTodayLike;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.tv_poster_qingbao_num)
    TextView tvPosterQingbaoNum;
    @BindView(R.id.tv_poster_zhongcao_num)
    TextView tvPosterZhongcaoNum;
    @BindView(R.id.tv_poster_yichu_num)
    TextView tvPosterYichuNum;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_poster)
    LinearLayout llPoster;

    /**
     * Set by both constructors; initView reads it without a null check.
     */
    private IntelligenceResultListBean data;

    /**
     * Pass a non-null bean whose share info is also set, because initView dereferences both when
     * the view is created.
     */
    public PosterTodayPlantGrassDialog(Context context, IntelligenceResultListBean data) {
        super(context);
        this.data = data;
    }

    /**
     * Same as the two-argument form, but also hands animateView to the base dialog.
     */
    public PosterTodayPlantGrassDialog(Context context, View animateView, IntelligenceResultListBean data) {
        super(context, animateView);
        this.data = data;
    }

    @Override
    public View onCreateView() {
        // Inflated with a null parent, so the root element's layout params from the XML are not
        // applied at this point.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_planting_grass_poster_layout,
                null);
        // Binding must come before initView, since every field initView touches is assigned here;
        // reversing the order leaves them null.
        ButterKnife.bind(this, inflate);

        initView();

        return inflate;
    }

    private void initView() {

        // SpanUtils colours only the segment appended just before setForegroundColor, so a count
        // of 5 shows as 今日种草5条 with only the 5 in yellow.
        SpanUtils.with(tvPosterZhongcaoTodayNum)
                .append("今日种草")
                .append(data.getToday_like_num() + "")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.yellow_F6D400))
                .append("条")
                .create();

        // When no user is loaded this block is skipped, and the layout's own head image and texts
        // stay as they are.
        if (App.mUserBean != null) {
            GlideAppUtil.loadImage(getContext(), App.mUserBean.getMember_avatar(),
                    R.mipmap.default_head, rivHead);
            tvUserName.setText(App.mUserBean.getMember_nickname());
            tvUserDesc.setText(App.mUserBean.getAuth_desc());
        }

        // The three share-info counters follow the same prefix, coloured number, 条 pattern in a
        // dark colour, and each one needs getShare_info() to be non-null.
        SpanUtils.with(tvPosterQingbaoNum)
                .append("情报处理")
                .append(data.getShare_info().getIntel_num() + "")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.black_3b))
                .append("条")
                .create();

        SpanUtils.with(tvPosterZhongcaoNum)
                .append("种草")
                .append(data.getShare_info().getFavorit_num() + "")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.black_3b))
                .append("条")
                .create();

        SpanUtils.with(tvPosterYichuNum)
                .append("衣橱")
                .append(data.getShare_info().getWardrobe_num() + "")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.black_3b))
                .append("条")
                .create();

        // Three columns, so seven liked items take three rows.
        rvPosterTodayLike.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // The adapter gets the today-like list directly, and setEmptyView supplies the placeholder
        // shown for that list.
        IntelligenceResultLikeAdapter likeAdapter = new IntelligenceResultLikeAdapter(data.getToday_like());
        likeAdapter.setEmptyView(getEmptyView());
        rvPosterTodayLike.setAdapter(likeAdapter);

        //生成二维码
        Bitmap bitmap = CodeUtils.createImage(data.getShare_info().getUrl(),
                SizeUtils.dp2px(125),
                SizeUtils.dp2px(125),
                BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
        // The QR bitmap is 125 dp square, converted to pixels for the current density; at a
        // density of 3 that is 375 x 375 px.
        ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void setUiBeforShow() {
        // Back and outside touches both close this poster, unlike the privacy dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A new empty view is inflated on each call, because a View can have only one parent.
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.view_recyclerview_empty_layout, null);
        return view;
    }
}
