/*
 * Shows the user's daily intelligence-processing result and builds a shareable poster from the
 * same data. initView shows a loading state over rlRoot, creates the presenter and writes today's
 * date heading. initData asks that presenter for data, and the result arrives in setData. setData
 * fills the on-screen sections and calls initPoster, which fills a second copy of the figures, the
 * user header and a QR code inside llPoster. The save and share buttons both work from llPoster as
 * it stands at click time, so they reflect whatever setData last wrote into it.
 */
package com.mivonia.lolita.main.intelligence.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceResultListBean;
import com.mivonia.lolita.main.intelligence.contract.IntelligenceResultContract;
import com.mivonia.lolita.main.intelligence.presenter.IntelligenceResultPresenter;
import com.mivonia.lolita.main.intelligence.ui.adapter.IntelligenceResultLikeAdapter;
import com.mivonia.lolita.main.intelligence.ui.adapter.IntelligenceResultTopAdapter;
import com.mivonia.lolita.ui.dialog.PosterTodayPlantGrassDialog;
import com.mivonia.lolita.ui.dialog.SharePosterTodayZhongCaoDialog;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.tendcloud.tenddata.TCAgent;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;

/**
 * 情报处理结果
 */
public class IntelligenceResultActivity extends BaseActivtiy<IntelligenceResultPresenter> implements IntelligenceResultContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_poster_top)
    RecyclerView rvPosterTop;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rv_zhongcao)
    RecyclerView rvZhongcao;
    @BindView(R.id.tv_date_result)
    TextView tvDateResult;
    @BindView(R.id.tv_poster_date_result)
    TextView tvPosterDateResult;
    @BindView(R.id.tv_poster_progress)
    TextView tvPosterProgress;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_zhongcao_num)
    TextView tvZhongcaoNum;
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
    @BindView(R.id.iv_item_auth)
    ImageView ivItemAuth;
    @BindView(R.id.tv_poster_qingbao_num)
    TextView tvPosterQingbaoNum;
    @BindView(R.id.tv_poster_zhongcao_num)
    TextView tvPosterZhongcaoNum;
    @BindView(R.id.tv_poster_yichu_num)
    TextView tvPosterYichuNum;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_poster)
    LinearLayout llPoster;
    @BindView(R.id.rl_top_show)
    RelativeLayout rlTopShow;
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    /**
     * Adapters for the on-screen grid and top strip; initPoster builds its own separate instances
     * for the poster copies.
     */
    private IntelligenceResultLikeAdapter mLikeAdapter;
    private IntelligenceResultTopAdapter mTopAdapter;
    /**
     * Holds the most recent result passed to setData.
     */
    private IntelligenceResultListBean mData;
    /**
     * Underscore-terminated list of today's liked item ids, built in setData. It starts empty and
     * is only ever appended to, so ids 5 and 9 give "5_9_", and a second setData call would append
     * after that.
     */
    private String like_id = "";
    /**
     * Created on the first share tap and reused afterwards, so it stays tied to the llPoster view
     * it was given then.
     */
    private SharePosterTodayZhongCaoDialog mSharePosterDialog;
    private PosterTodayPlantGrassDialog posterDialog;

    @Override
    protected void initLoadBefore() {
        TCAgent.onEvent(this, "intel_result", "intel_result");//情报处理结果页打开次数
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingbao_result_layout;
    }

    @Override
    protected void initView() {
        // The loading view is shown before any data is requested. The presenter is created here,
        // so initData, which calls it, has to run after this method.
        showLoading(rlRoot);
        mPresenter = new IntelligenceResultPresenter();
        tvTitle.setText("情报处理结果");
        // Today's date as yyyy-MM-dd splits on '-' into year, month and day, which are rejoined
        // with 年, 月 and 日. If the split does not give exactly three parts, the heading falls back
        // to the plain 种草结果.
        String[] timeArr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd").split("-");
        if (timeArr.length == 3) {
            tvDateResult.setText(timeArr[0] + "年" + timeArr[1] + "月" + timeArr[2] + "日种草结果");
        } else {
            tvDateResult.setText("种草结果");
        }
    }

    @Override
    protected void initData() {
        // Requests the result from the presenter created in initView; the view side receives it in
        // setData.
        mPresenter.getData();
    }

    @Override
    public void setData(IntelligenceResultListBean data) {
        // data is dereferenced throughout without a check, so it must be non-null. initPoster
        // fills the poster before the on-screen parts are set.
        mData = data;
        initPoster(data);
        // getPercent is inserted as is, so a value of 80 reads 你的总情报处理数量超过80%的美少女.
        tvDesc.setText("你的总情报处理数量超过" + data.getPercent() + "%的美少女");
        // Only the count segment gets the gold colour, because SpanUtils applies a style to the
        // segment appended just before it.
        SpanUtils.with(tvZhongcaoNum)
                .append("今日种草")
                .append("" + data.getToday_like_num())
                .setForegroundColor(ContextCompat.getColor(this, R.color.poster_A58142))
                .append("条")
                .create();
        // Three-column grid of today's liked items; when the list has no items, the adapter shows
        // the inflated empty view instead.
        rvZhongcao.setLayoutManager(new GridLayoutManager(this, 3));
        mLikeAdapter = new IntelligenceResultLikeAdapter(data.getToday_like());
        mLikeAdapter.setEmptyView(getEmptyView());
        rvZhongcao.setAdapter(mLikeAdapter);
        // The null and size checks skip the loop for a missing or empty list, leaving like_id
        // unchanged.
        if (data.getToday_like() != null && data.getToday_like().size() > 0) {
            for (IntelligenceDetailBean.IntelligenceItemBean bean : data.getToday_like()) {
                like_id = like_id + bean.getId() + "_";
            }
        }
        // The top strip is set up only when today_like_top has entries; otherwise rvTop gets no
        // layout manager or adapter and shows nothing.
        if (data.getToday_like_top() != null && data.getToday_like_top().size() > 0) {
            // Item width is a sixth of the screen minus 64dp of margins, and the height divides
            // that width by 0.7846… On a 1080px screen at density 3 this gives (1080 - 192) / 6 =
            // 148px wide, and 148 / 0.7846 ≈ 188.6, truncated to 188px tall.
            int dp2px = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64)) / 6;
            mTopAdapter = new IntelligenceResultTopAdapter(data.getToday_like_top(), dp2px, (int) (dp2px / 0.7846153846153846));
            rvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            MyRVItemDivider rvItemDecoration = new MyRVItemDivider(this, LinearLayoutManager.HORIZONTAL);
            rvItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_h_transparent));
            rvTop.addItemDecoration(rvItemDecoration);
            rvTop.setAdapter(mTopAdapter);
        }
    }

    /**
     * Fills the poster layout from the same result as the screen, plus the signed-in user's header
     * and a QR code. getShare_info() is read four times without a null check, so the result must
     * carry share info or this throws.
     */
    private void initPoster(IntelligenceResultListBean data) {
        // MM-dd splits into month and day joined with '.', giving month.day followed by 种草排行. If
        // the split does not give two parts, the title keeps whatever the layout set.
        String[] timeArr = TimeUtils.millis2String(System.currentTimeMillis(), "MM-dd").split("-");
        if (timeArr.length == 2) {
            tvPosterDateResult.setText(timeArr[0] + "." + timeArr[1] + "种草排行");
        }
        // The percent segment alone is coloured red and set to 18sp (the true flag selects sp), so
        // it stands out from the gold counts elsewhere on the poster.
        SpanUtils.with(tvPosterProgress)
                .append("情报处理数量超过了")
                .append(data.getPercent() + "%")
                .setForegroundColor(ContextCompat.getColor(this, R.color.red_df))
                .setFontSize(18, true)
                .append("的美少女")
                .create();
        SpanUtils.with(tvPosterZhongcaoTodayNum)
                .append("我今天种草了")
                .append("" + data.getToday_like_num())
                .setForegroundColor(ContextCompat.getColor(this, R.color.poster_A58142))
                .append("条，集美们快来看看！！")
                .create();
        // Without a signed-in user bean, the avatar, name, description and badge keep their layout
        // defaults.
        if (App.mUserBean != null) {
            //头像、昵称、个签、是否认证icon
            UserUtil.setUserAuth(this, App.mUserBean.getMember_auth(), App.mUserBean.getAuth_image(), ivItemAuth);
            GlideAppUtil.loadImage(IntelligenceResultActivity.this, App.mUserBean.getMember_avatar(), R.mipmap.default_head, rivHead);
            tvUserName.setText(App.mUserBean.getMember_nickname());
            // Verified users show their verification text under the name; everyone else shows
            // their signature.
            if (UserUtil.isUserAuth(IntelligenceResultActivity.this, App.mUserBean.getMember_auth(), App.mUserBean.getAuth_image())) {
                tvUserDesc.setText(App.mUserBean.getAuth_desc());
            } else {
                tvUserDesc.setText(App.mUserBean.getMember_signature());
            }
        }
        // Each total is followed by a space inside the coloured segment, so a count of 12 renders
        // as 情报处理 12 条 with only "12 " coloured.
        SpanUtils.with(tvPosterQingbaoNum)
                .append("情报处理 ")
                .append(data.getShare_info().getIntel_num() + " ")
                .setForegroundColor(ContextCompat.getColor(this, R.color.poster_A58142))
                .append("条")
                .create();
        SpanUtils.with(tvPosterZhongcaoNum)
                .append("种草 ")
                .append(data.getShare_info().getFavorit_num() + " ")
                .setForegroundColor(ContextCompat.getColor(this, R.color.poster_A58142))
                .append("条")
                .create();
        SpanUtils.with(tvPosterYichuNum)
                .append("衣橱 ")
                .append(data.getShare_info().getWardrobe_num() + " ")
                .setForegroundColor(ContextCompat.getColor(this, R.color.poster_A58142))
                .append("条")
                .create();
        rvPosterTodayLike.setLayoutManager(new GridLayoutManager(this, 3));
        // A separate adapter over the same today_like list, since the poster grid cannot share the
        // on-screen adapter instance; this local shadows the field.
        IntelligenceResultLikeAdapter mLikeAdapter = new IntelligenceResultLikeAdapter(data.getToday_like());
        mLikeAdapter.setEmptyView(getEmptyView());
        rvPosterTodayLike.setAdapter(mLikeAdapter);
        // QR code for share_info's url, 125dp square, with the launcher icon overlaid. Because the
        // poster is captured as a bitmap, this code is what a viewer scans from the saved or
        // shared image.
        Bitmap widthTwoDimensionCode = CodeUtils.createImage(data.getShare_info().getUrl(), SizeUtils.dp2px(125), SizeUtils.dp2px(125), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        ivQrcode.setImageBitmap(widthTwoDimensionCode);
        if (data.getToday_like_top() != null && data.getToday_like_top().size() > 0) {
            // Same sizing as the on-screen strip, but with 88dp of margins and a slightly
            // different ratio. On a 1080px screen at density 3: (1080 - 264) / 6 = 136px wide, and
            // 136 / 0.7797 ≈ 174.4, truncated to 174px tall.
            int dp2px = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(88)) / 6;
            IntelligenceResultTopAdapter mTopAdapter = new IntelligenceResultTopAdapter(data.getToday_like_top(), dp2px, (int) (dp2px / 0.7796610169491526));
            rvPosterTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            MyRVItemDivider rvItemDecoration = new MyRVItemDivider(this, LinearLayoutManager.HORIZONTAL);
            rvItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_h_transparent));
            rvPosterTop.addItemDecoration(rvItemDecoration);
            rvPosterTop.setAdapter(mTopAdapter);
        }
    }

    /**
     * A new view is inflated on each call because a view can have only one parent, and each
     * adapter needs its own. Passing a null root means the layout's root layout parameters are not
     * applied.
     */
    private View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.view_recyclerview_empty_layout, null);
    }

    /**
     * The close icon and title back both finish the activity. Saving renders llPoster to a bitmap
     * and hands it to SystemUtil.saveBitmapCamera; sharing opens a dialog built around the same
     * layout.
     */
    @OnClick({R.id.title_back, R.id.tv_save_poster, R.id.tv_share_poster, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_save_poster:
                TCAgent.onEvent(this, "intel_result_download", "intel_result_download");
                // The capture uses llPoster as currently laid out, so tapping before setData has
                // run saves the poster with its layout defaults.
                SystemUtil.saveBitmapCamera(this, ImageUtils.view2Bitmap(llPoster));
                break;
            case R.id.tv_share_poster:
                TCAgent.onEvent(this, "intel_result_share", "intel_result_share");
                if (mSharePosterDialog == null) {
                    mSharePosterDialog = new SharePosterTodayZhongCaoDialog(this, llPoster);
                }
                mSharePosterDialog.show();
                break;
        }
    }

    /**
     * Share callback that only toasts 分享成功 on completion; cancel and error have empty bodies, so
     * they give the user no feedback.
     */
    class PosterZhongCaoShareListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onCancel(Platform platform, int i) {

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }
    }
}
