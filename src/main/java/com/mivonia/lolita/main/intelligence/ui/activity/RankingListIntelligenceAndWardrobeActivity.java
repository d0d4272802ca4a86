/*
 * Shows one of two rankings, picked by the TOP_TYPE intent extra, with a three-slot podium over a
 * scrolling list. initLoadBefore reads the extras, and initView and initData both depend on
 * mTopType being set by then. initView sets the title and the colour scheme for the type. initData
 * requests the ranking with ServerApi.getIntelTop and passes a successful result to initResponse,
 * which fills the podium from the first three entries and the RecyclerView from the rest. Tapping
 * a podium avatar or a list row opens that member's home page by nickname.
 */
package com.mivonia.lolita.main.intelligence.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.bean.RankingListIntelligenceAndWardrobeBean;
import com.mivonia.lolita.main.intelligence.ui.adapter.RankingListIntelligenceAndWardrobeAdapter;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.jaeger.library.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import net.grobas.view.PolygonImageView;

public class RankingListIntelligenceAndWardrobeActivity extends BaseActivtiy {

    /**
     * Intent extra keys; a caller puts the title under TITLE and the ranking type under TOP_TYPE.
     */
    public static final String TITLE = "TITLE";
    public static final String TOP_TYPE = "TOP_TYPE";
    int _talking_data_codeless_plugin_modified;
    /**
     * Ranking type from the intent, or -1 when the extra is absent; types 1 and 3 have their own
     * titles.
     */
    private int mTopType;
    private String mTitle = "";

    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_top1)
    LinearLayout llTop1;
    @BindView(R.id.iv_avatar1)
    PolygonImageView ivAvatar1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_clothes_num1)
    TextView tvClothesNum1;
    @BindView(R.id.iv_avatar2)
    PolygonImageView ivAvatar2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_clothes_num2)
    TextView tvClothesNum2;
    @BindView(R.id.iv_avatar3)
    PolygonImageView ivAvatar3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_clothes_num3)
    TextView tvClothesNum3;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;

    /**
     * Icon URL from the response, shared by the three podium badge views and the list adapter.
     */
    private String mIcon; 
    /**
     * Whole response, kept so onViewClicked can map podium taps to list entries.
     */
    private RankingListIntelligenceAndWardrobeBean mData;

    @Override
    protected void initLoadBefore() {
        // The -1 default marks "no type", which makes both initView and initData skip all of their
        // work.
        mTopType = getIntent().getIntExtra(TOP_TYPE, -1);
        mTitle = getIntent().getStringExtra(TITLE);
    }

    @Override
    protected void initView() {
        // Only types 1 and 3 set a title; any other type keeps the layout's text.
        if (mTopType == 1) {
            tvTitle.setText("情报官总排行");
        } else if (mTopType == 3) {
            tvTitle.setText("衣橱数量总排行");
        }
        // Type 1 gets the ranking_qingbaoguan colours and any other valid type, 3 included, gets
        // ranking_yichu. The status bar and title bar use the same colour so they match.
        if (mTopType != -1) {
            if (mTopType == 1) {
                StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.ranking_qingbaoguan_CF6A26), 0);
                rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.ranking_qingbaoguan_CF6A26));
                rlBg.setBackgroundResource(R.drawable.shape_ranking_list_qingbao_bg);
            } else {
                StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.ranking_yichu_8041A4), 0);
                rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.ranking_yichu_8041A4));
                rlBg.setBackgroundResource(R.drawable.shape_ranking_list_yichu_bg);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rankinglist_layout;
    }

    @Override
    protected void initData() {
        // With no type there is no request and no loading view.
        if (mTopType != -1) {
            showLoading(llLoading);
            ServerApi.getIntelTop(mTopType)
                    .compose(bindToLife())
                    .subscribe(new Observer<HttpResponse<RankingListIntelligenceAndWardrobeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResponse<RankingListIntelligenceAndWardrobeBean> response) {
                            // A reply with a code other than CODE_SUC shows the empty state, while
                            // a failed request goes to onError and shows the error state.
                            if (response.getCode() == Constant.CODE_SUC) {
                                showSuccess();
                                initResponse(response.getResult());
                            } else {
                                showEmpty();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showError();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void initResponse(RankingListIntelligenceAndWardrobeBean response) {
        // A null list leaves the podium and list untouched after showSuccess. initTopThree reads
        // indexes 0 to 2, so a list of fewer than three entries leaves the podium empty.
        if (response.getList()!=null){
            mIcon = response.getIcon();
            if (response.getList().size() >= 3) {
                initTopThree(response);
            }
            initRV(response);
        }
    }

    private void initRV(RankingListIntelligenceAndWardrobeBean response) {
        // For a list of 10 entries, subList(3, 10) gives entries 3 to 9, which is 7 rows. A list
        // of 3 or fewer leaves the RecyclerView without an adapter, because those entries are all
        // on the podium.
        if (response.getList().size()>3){
            List<RankingListIntelligenceAndWardrobeBean.RankingListIntelligenceAndWardrobeItemBean> itemBeans =
                    response.getList().subList(3,response.getList().size());
            rv.setLayoutManager(new LinearLayoutManager(this));
            MyRVItemDivider divider = new MyRVItemDivider(this,LinearLayoutManager.VERTICAL);
            divider.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_line));
            rv.addItemDecoration(divider);
            RankingListIntelligenceAndWardrobeAdapter adapter = new RankingListIntelligenceAndWardrobeAdapter(itemBeans);
            adapter.setIcon(mIcon);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Row i of the adapter is itemBeans index i, which is overall list index i +
                    // 3.
                    RankingListIntelligenceAndWardrobeBean.RankingListIntelligenceAndWardrobeItemBean itemBean =
                            itemBeans.get(i);
                    jumpActivity(itemBean);
                }
            });
            rv.setAdapter(adapter);
        }

    }

    private void initTopThree(RankingListIntelligenceAndWardrobeBean response) {
        // mData is assigned only here, so it stays null unless the list has at least three
        // entries.
        mData = response;
        // With an empty top3_icon each podium slot shows its own member's avatar; otherwise all
        // three slots show the same top3_icon image.
        if (TextUtils.isEmpty(response.getTop3_icon())){
            GlideAppUtil.loadCenterCropImg(this,response.getList().get(0).getMember_avatar(),ivAvatar1);
            GlideAppUtil.loadCenterCropImg(this,response.getList().get(1).getMember_avatar(),ivAvatar2);
            GlideAppUtil.loadCenterCropImg(this,response.getList().get(2).getMember_avatar(),ivAvatar3);
        }else {
            GlideAppUtil.loadCenterCropImg(this,response.getTop3_icon(),ivAvatar1);
            GlideAppUtil.loadCenterCropImg(this,response.getTop3_icon(),ivAvatar2);
            GlideAppUtil.loadCenterCropImg(this,response.getTop3_icon(),ivAvatar3);
        }
        
        // Every badge view loads the same mIcon.
        GlideAppUtil.loadImage(this,mIcon,0,ivIcon1);
        GlideAppUtil.loadImage(this,mIcon,0,ivIcon2);
        GlideAppUtil.loadImage(this,mIcon,0,ivIcon3);
        // Slot n shows list entry n - 1, so entry 0 is first place.
        tvName1.setText(response.getList().get(0).getMember_nickname());
        tvName2.setText(response.getList().get(1).getMember_nickname());
        tvName3.setText(response.getList().get(2).getMember_nickname());
        // Adding "" turns the count into a String before setText.
        tvClothesNum1.setText(response.getList().get(0).getTop_num()+"");
        tvClothesNum2.setText(response.getList().get(1).getTop_num()+"");
        tvClothesNum3.setText(response.getList().get(2).getTop_num()+"");

    }

    /**
     * The avatar cases read mData, which is set only after a successful response. A tap before
     * then is ignored.
     */
    @OnClick({R.id.title_back, R.id.iv_avatar1, R.id.iv_avatar2, R.id.iv_avatar3})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.title_back && mData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_avatar1:
                // Each podium avatar opens the same entry its slot displays, index slot number
                // minus one.
                jumpActivity(mData.getList().get(0));
                break;
            case R.id.iv_avatar2:
                jumpActivity(mData.getList().get(1));
                break;
            case R.id.iv_avatar3:
                jumpActivity(mData.getList().get(2));
                break;
        }
    }

    private void jumpActivity(RankingListIntelligenceAndWardrobeBean.RankingListIntelligenceAndWardrobeItemBean bean) {
        // Only the nickname is passed on; startPersonHome finds the member from that.
        startPersonHome(bean.getMember_nickname());
    }
}
