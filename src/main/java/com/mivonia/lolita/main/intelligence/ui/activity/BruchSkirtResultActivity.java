/*
 * Shows a result screen laid out as a shareable poster. On start it reads a check-list id from the
 * intent and asks BruchSkirtResultPresenter for either the weekend result or that list's result.
 * The presenter answers through setData, which keeps the bean and fills the poster with a
 * percentage, counts, user details, liked items, a QR code of the share URL and, if present, a
 * horizontal strip of top items. The share dialog receives llPoster and the save button renders it
 * to a bitmap, so both use whatever setData last bound.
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

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.main.intelligence.bean.BruchSkirtResultListBean;
import com.mivonia.lolita.main.intelligence.contract.BruchSkirtResultContract;
import com.mivonia.lolita.main.intelligence.presenter.BruchSkirtResultPresenter;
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

public class BruchSkirtResultActivity extends BaseActivtiy<BruchSkirtResultPresenter> implements BruchSkirtResultContract.View {

    /**
     * Intent extra key for the check-list id, read in initLoadBefore.
     */
    public static final String CHECK_LIST_POSITION_ID = "check_list_position_id";
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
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
    @BindView(R.id.iv_item_auth)
    ImageView ivItemAuth;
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

    private BruchSkirtResultListBean mData;

    private PosterTodayPlantGrassDialog posterDialog;
    private IntelligenceResultLikeAdapter mLikeAdapter;
    private IntelligenceResultTopAdapter mTopAdapter;

    private SharePosterTodayZhongCaoDialog mSharePosterDialog;

    /**
     * 清单ID
     */
    private int mCheckListID;

    private String like_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bruch_skirt_result_layout;
    }

    @Override
    protected void initLoadBefore() {
        TCAgent.onEvent(this, "intel_result","intel_result");
        // A missing extra gives 0, which initData treats as the request for the weekend result.
        mCheckListID = getIntent().getIntExtra(CHECK_LIST_POSITION_ID, 0);
    }

    @Override
    protected void initView() {
        showLoading(rlRoot);
        // initData calls mPresenter, so this assignment must have happened before initData runs.
        mPresenter = new BruchSkirtResultPresenter();
    }

    @Override
    protected void initData() {
        // 0 means no check list was passed; an id such as 12 requests that list's result instead.
        if(mCheckListID == 0){
            mPresenter.getResultBruchWeekend();
        }else{
            mPresenter.getResultBruchCheckList(mCheckListID);
        }
    }

    @Override
    public void setData(BruchSkirtResultListBean data) {
        mData = data;
        initPoster(mData);
    }

    private void initPoster(BruchSkirtResultListBean data) {
        tvPosterDateResult.setText(data.getTop_text());
        // setForegroundColor and setFontSize apply to the most recent append, so only the
        // percentage, such as "35%", is red and 18 large; the true flag gives the size in dp.
        SpanUtils.with(tvPosterProgress)
                .append("情报处理数量超过了")
                .append(data.getPercent() + "%")
                .setForegroundColor(ContextCompat.getColor(this, R.color.red_df))
                .setFontSize(18,true)
                .append("的美少女")
                .create();
        // Splits the text around the like count so the number can be shown in a different colour.
        // For example, with like_num 5 and text "today 5 items", ss becomes ["today ", " items"].
        // If the number does not appear in the text, the text is shown as it is without colouring.
        // If the number appears more than once, only the text around its first occurrence is shown.
        String[] ss = data.getText().split(data.getLike_num() + "", -1);
        if (ss.length < 2) {
            tvPosterZhongcaoTodayNum.setText(data.getText());
        } else {
            SpanUtils.with(tvPosterZhongcaoTodayNum)
                    .append(ss[0])
                    .append(data.getLike_num()+"")
                    .setForegroundColor(ContextCompat.getColor(this, R.color.poster_A58142))
                    .append(ss[1])
                    .create();
        }


        // Without a user bean, the avatar, name, description and badge keep their layout defaults.
        if (App.mUserBean != null) {
            UserUtil.setUserAuth(this, App.mUserBean.getMember_auth(), App.mUserBean.getAuth_image(), ivItemAuth);
            GlideAppUtil.loadImage(this, App.mUserBean.getMember_avatar(), R.mipmap.default_head, rivHead);
            tvUserName.setText(App.mUserBean.getMember_nickname());
            // Verified users show their verification description under the name, and everyone else
            // shows their signature.
            if (UserUtil.isUserAuth(this, App.mUserBean.getMember_auth(), App.mUserBean.getAuth_image())) {
                tvUserDesc.setText(App.mUserBean.getAuth_desc());
            } else {
                tvUserDesc.setText(App.mUserBean.getMember_signature());
            }
        }
        // All three counters use one pattern: a label, a coloured number with a trailing space,
        // then the unit. For example, intel_num 42 gives the label, a coloured "42 ", then "条".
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
        // Liked items sit in a three-column grid, and the adapter is given the empty view to use
        // when the like list has no items.
        rvPosterTodayLike.setLayoutManager(new GridLayoutManager(this, 3));
        IntelligenceResultLikeAdapter resultLikeAdapter = new IntelligenceResultLikeAdapter(data.getLike());
        resultLikeAdapter.setEmptyView(getEmptyView());
        rvPosterTodayLike.setAdapter(resultLikeAdapter);
        // The launcher icon is passed as the logo for the QR code, which encodes the share URL in
        // a 125dp square converted to pixels for the current screen.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap bitmap = CodeUtils.createImage(data.getShare_info().getUrl()
                , SizeUtils.dp2px(125), SizeUtils.dp2px(125), logoBitmap);
        ivQrcode.setImageBitmap(bitmap);

        // The top strip is set up only when like_top has at least one item; otherwise rvPosterTop
        // gets no adapter.
        if (data.getLike_top()!=null && data.getLike_top().size() > 0) {
            // Six item widths share the screen width minus 88dp, using integer division. For a
            // 1080px screen at density 3, (1080 - 264) / 6 = 136px wide, and 136 /
            // 0.7796610169491526 ≈ 174.4 is cut to 174px high.
            int size = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(88)) / 6;
            IntelligenceResultTopAdapter intelligenceResultTopAdapter = new IntelligenceResultTopAdapter(data.getLike_top(), size, (int) (size / 0.7796610169491526));

            rvPosterTop.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            MyRVItemDivider divider = new MyRVItemDivider(this,RecyclerView.HORIZONTAL);
            // The divider drawable sets the gap drawn between neighbouring top items.
            divider.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_h_transparent));
            rvPosterTop.addItemDecoration(divider);
            rvPosterTop.setAdapter(intelligenceResultTopAdapter);
        }
    }

    /**
     * Inflates a new empty-state view on each call with no parent, so each adapter gets its own
     * instance.
     */
    private View getEmptyView() {
        View pollEmpty = LayoutInflater.from(this).inflate(R.layout.view_recyclerview_empty_layout, null);
        return pollEmpty;
    }

    @OnClick({R.id.tv_share_poster,R.id.tv_save_poster, R.id.iv_close, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_poster:
                TCAgent.onEvent(this, "intel_result_share","intel_result_share");
                // The share dialog is created on first use and then reused; it holds llPoster so
                // it works with the poster as currently bound.
                if (mSharePosterDialog == null) {
                    mSharePosterDialog = new SharePosterTodayZhongCaoDialog(this, llPoster);
                }
                mSharePosterDialog.show();
                break;
            case R.id.tv_save_poster:
                TCAgent.onEvent(this, "intel_result_download", "intel_result_download");
                // Renders llPoster as it is drawn at the moment of the tap into a bitmap and hands
                // it to SystemUtil for saving.
                Bitmap bitmap = ImageUtils.view2Bitmap(llPoster);
                SystemUtil.saveBitmapCamera(this, bitmap);
                break;
            // Back and close share one case, and both end the activity.
            case R.id.title_back:
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
