/*
 * Shows skirt items as a stack of swipeable cards, in one of two modes picked by the "type"
 * argument: a per-date list or a recommendation feed. Each swipe that leaves the stack goes to
 * glideSkirt, which either sends a like or dislike to the presenter or moves to a neighbouring
 * date. The presenter's callbacks rebuild mDateList. That list is shared by the adapter and the
 * swipe callback, and each callback also sets which swipe-out direction CardSetting allows.
 * Filters and the selected date are pushed in by the parent fragment through the public setters.
 * The parent must be attached with setParentFragment before onPoint runs.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.main.intelligence.bean.MainInteligenceSkirtListBean;
import com.mivonia.lolita.main.intelligence.bean.MainIntelligenceSkirtResultBean;
import com.mivonia.lolita.main.intelligence.bean.MultipleItemBean;
import com.mivonia.lolita.main.intelligence.contract.IntelligenceMainContract;
import com.mivonia.lolita.main.intelligence.presenter.IntelligenceMainPresenter;
import com.mivonia.lolita.main.intelligence.ui.adapter.MainIntelligenceAdapter;
import com.mivonia.lolita.mode.bean.DataPointSkirtDetailBean;
import com.mivonia.lolita.mode.bean.IntelligencePointBean;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.view.swipecard.CardLayoutManager;
import com.mivonia.lolita.view.swipecard.CardSetting;
import com.mivonia.lolita.view.swipecard.CardTouchHelperCallback;
import com.mivonia.lolita.view.swipecard.OnSwipeCardListener;
import com.mivonia.lolita.view.swipecard.ReItemTouchHelper;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class IntelligenceDataFragment extends BaseFragment<IntelligenceMainPresenter> implements IntelligenceMainContract.View {

    /**
     * Values for the TYPE argument. TYPE_DATE loads lists by date, and any other value loads the
     * recommendation feed in initData.
     */
    public static final int TYPE_DATE = 1;
    public static final int TYPE_RECOMMEND = 2;
    public static final String TYPE = "type";
    private int mType;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.iv_left_dislike)
    ImageView iv_left_dislike;
    @BindView(R.id.iv_right_like)
    ImageView iv_right_like;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stores the mode in the arguments bundle, where getBundle reads it back. A missing key reads
     * as 0, which initData treats as recommendation mode.
     */
    public static IntelligenceDataFragment newInstance(int type) {
        IntelligenceDataFragment fragment = new IntelligenceDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intelligence_body_layout;
    }

    private boolean clickedButton;
    private boolean isReqData;
    private boolean reqDataError;
    /**
     * Set by a filter change and consumed by the next onRecommendListResult, so that result
     * replaces the shown cards instead of being appended.
     */
    private boolean mClearRecommendData;
    private boolean mIsDealWith;
    /**
     * Item type of the last card passed to glideSkirt. onSwipedClear only requests the date result
     * page when this is 1.
     */
    private int mCardType;
    /**
     * Card height in pixels, recomputed by each initRecycleViewHeight call.
     */
    private int itemHeight = 0;
    private int currentPage = 1;
    /**
     * Number of skirt cards loaded for the current list. In recommend mode it is a running total
     * across pages and is passed to the adapter.
     */
    private int mDateListSize;
    /**
     * Today in yyyy-MM-dd. onDataSkirtList compares it with mSelectDate, so mSelectDate must use
     * the same format.
     */
    private String mNowDate;
    private String mSelectDate = "";
    private String mSelectRange = "all";
    private String mSelectRegion = "all";
    private String mSelectProductStatus = "all";
    private String mSelectPrice = "all";
    /**
     * Accumulates as comma-separated ids without a trailing comma, and is sent with every
     * recommendation request.
     */
    private String mRecommendIdS = "";// 推荐列表SKirtId
    /**
     * Set to 1 when the empty recommendation card is tapped, and reset to 0 as soon as a
     * recommendation result arrives.
     */
    private int is_rand =0;

    private MainIntelligenceAdapter madapter;
    private ReItemTouchHelper mReItemTouchHelper;
    private CardLayoutManager mLayoutManager;
    private CardSetting mCardSetting;
    /**
     * Same list instance is handed to the adapter and to CardTouchHelperCallback, so it must be
     * changed in place, never reassigned.
     */
    private ArrayList<MultipleItemBean> mDateList = new ArrayList<>();
    /**
     * Ids of the date-mode skirt cards in load order, handed to the adapter.
     */
    private ArrayList<Integer> mDateCopyList = new ArrayList<>();
    private MainHomeIntelligenceFragmentNew mParentIntelligenceFragmentNew;
    /**
     * Upper bound for the list height: app screen height minus 115dp. It is set in initRv before
     * the first height calculation.
     */
    private int mRvMatchParentHeight=0;

    @Override
    protected void initView(View view) {
        showLoading(rl_root);
        getBundle();
        mPresenter = new IntelligenceMainPresenter();
        initRv();
        mNowDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd");
        // Reads itemHeight and mRvMatchParentHeight, so it must follow initRv. The guide is only
        // sized when the parent was attached before this view was created.
        if (mType ==TYPE_DATE && getActivity() != null && mParentIntelligenceFragmentNew != null&& MainActivity.isShowGuide) {
            ((MainHomeIntelligenceFragmentNew) getParentFragment()).setGuideWid_Height(
                    ScreenUtils.getAppScreenWidth()-SizeUtils.dp2px(15), itemHeight,mRvMatchParentHeight);
        }
    }

    private void getBundle() {
        mType=getArguments().getInt(TYPE,0);
    }

    private void initRv() {
        // Must be computed before initRecycleViewHeight, which compares the card height against
        // it.
        mRvMatchParentHeight = ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(115);

        int screenWidthPx = initRecycleViewHeight(600);
        initSwipCard();
        madapter = new MainIntelligenceAdapter(mDateList);
        madapter.setWidthHeight(screenWidthPx, itemHeight,mRvMatchParentHeight);
        // Adapter click hooks: tapping the empty card requests a random recommendation list, the
        // two buttons trigger the same swipes as dragging, and the detail hook opens a product.
        madapter.setIntelligencAdapterClick(new MainIntelligenceAdapter.IIntelligencAdapterClick() {
            @Override
            public void recommendEmptyClick() {
                is_rand=1;
                mDateList.clear();
                //再次随机显示新的推荐列表
                initData();
            }

            @Override
            public void dislike() {
                // Swiping out with 4 is what glideSkirt treats as a dislike, so the button path
                // and the drag path report the same way.
                mReItemTouchHelper.swipeManually(4);
            }

            @Override
            public void like() {
                mReItemTouchHelper.swipeManually(8);
            }

            @Override
            public void skirtDetail(int id) {
                DataPointSkirtDetailBean dataPointSkirtDetailBean = new DataPointSkirtDetailBean();
                dataPointSkirtDetailBean.setFrom("news");
                // Posted sticky so the detail screen can still receive it after it starts and
                // registers.
                EventBus.getDefault().postSticky(dataPointSkirtDetailBean);
                startSingleProductDetail(id);
            }
        });
        recyclerView.setAdapter(madapter);
    }

    /**
     * Sizes cards with a 345:height ratio against the screen width minus 15dp, then caps the list
     * at mRvMatchParentHeight. Example: width 1080px at density 3 gives 1035px; with height 600,
     * 1035 / (345/600) = 1800px. A 1920px screen gives a cap of 1920 - 345 = 1575px, so the list
     * gets 1575px.
     */
    private int initRecycleViewHeight(int height) {
        //卡片的宽高比是345:height
        int screenWidthPx = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(15));
        itemHeight = (int) (screenWidthPx / (345 / (double) height));
        ViewGroup.LayoutParams layoutParams =recyclerView.getLayoutParams();
        if(mRvMatchParentHeight>itemHeight){
            layoutParams.height = itemHeight;
        }else{
            layoutParams.height = mRvMatchParentHeight;
        }
        recyclerView.setLayoutParams(layoutParams);
        return screenWidthPx;
    }

    private void initSwipCard() {
        mCardSetting = new CardSetting();
        mCardSetting.setmCardStackModel(false);
        mCardSetting.setSwipeListener(new OnSwipeCardListener<MultipleItemBean>() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY, float ratio, int direction) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                switch (direction) {
                    case 1:
                        iv_left_dislike.setAlpha(0);
                        iv_right_like.setAlpha(0);
                        break;
                    case 2:
                        iv_left_dislike.setAlpha(0);
                        iv_right_like.setAlpha(0);
                        break;
                    case 4:
                        if(mDateList.size() == 0
                                ||(mDateList.get(0).getItemType() != 1
                                && mDateList.get(0).getItemType() != 4)
                        ){
                            iv_left_dislike.setAlpha(0);
                            iv_right_like.setAlpha(0);
                            // Shown when a date result card is dragged fully toward 4 while only 8
                            // may leave the stack, meaning there is no next day.
                            if(mDateList.size() != 0 && mDateList.get(0).getItemType() == 2
                                    &&  mCardSetting.couldSwipeOutDirection() == 8
                                    && Math.abs(ratio)==1.0f){
                                ToastUtils.showLong("明日的新款还在努力加载中….\n先去看看其他日期或推荐的内容吧(/≧▽≦)/");
                            }
                        }else{
                            iv_left_dislike.setAlpha(Math.abs(ratio));
                            if(0.15>Math.abs(ratio)){
                                iv_left_dislike.setAlpha(0);
                            }
                        }
                        break;
                    case 8:
                        if(mDateList.size() == 0
                                ||(mDateList.get(0).getItemType() != 1
                                && mDateList.get(0).getItemType() != 4)
                        ){
                            iv_left_dislike.setAlpha(0);
                            iv_right_like.setAlpha(0);
                        }else{
                            iv_right_like.setVisibility(View.VISIBLE);
                            iv_right_like.setAlpha(Math.abs(ratio));
                            if(0.15>Math.abs(ratio)){
                                iv_right_like.setAlpha(0);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onSwipedOut(RecyclerView.ViewHolder viewHolder, MultipleItemBean item, int direction) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                iv_left_dislike.setAlpha(0);
                iv_right_like.setAlpha(0);
                // Clears both overlays because the card that drove them is gone.
                currentPage++;
                switch (direction) {
                    case 4:
                        glideSkirt(item,4);
                        break;
                    case 8:
                        glideSkirt(item,8);
                        break;
                }
            }

            @Override
            public void onSwipedClear() {
                mIsDealWith = true;
                showLoading(rl_root);
                if(mCardType == 1){
                    resultSkirtPage();
                }

            }

        });

        // The callback removes swiped items from mDateList itself, which is why the size checks in
        // glideSkirt see the remaining cards.
        CardTouchHelperCallback callback = new CardTouchHelperCallback<>(recyclerView, mDateList, mCardSetting);
        mReItemTouchHelper = new ReItemTouchHelper(callback);
        mLayoutManager = new CardLayoutManager(mReItemTouchHelper, mCardSetting);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    private void initCardViewClick(View view) {
        toSkirtDetail();
    }

    /**
     * Only acts when the top card is a date skirt card (type 1). It logs an analytics event, posts
     * the sticky source marker and opens the detail screen with the skirt id as "ID".
     */
    private void toSkirtDetail() {
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        ArrayList<MultipleItemBean> dataList = (ArrayList<MultipleItemBean>) adapter.getData();
        if (dataList != null && dataList.get(0).getItemType() == 1) {
            TCAgent.onEvent(recyclerView.getContext(),"intel_page_to_detail","intel_page_to_detail");
            DataPointSkirtDetailBean dataPointSkirtDetailBean = new DataPointSkirtDetailBean();
            dataPointSkirtDetailBean.setFrom("news");
            EventBus.getDefault().postSticky(dataPointSkirtDetailBean);
            Intent intent = new Intent(recyclerView.getContext(), SkirtDetailsActivityNew.class);
            intent.putExtra("ID", ((MainInteligenceSkirtListBean.SkirtListBean) dataList.get(0).getT()).getId());
            recyclerView.getContext().startActivity(intent);
        }
    }

    /**
     * Maps a swipe to an action by item type. Skirt cards send isLikeSkirt with 2 for direction 4
     * and 1 for direction 8. A result card moves to next_day on 4 and prev_day on 8. An empty date
     * card does nothing.
     */
    private void glideSkirt(MultipleItemBean multipleItemBean, int direction) {
        mCardType = multipleItemBean.getItemType();
        switch (multipleItemBean.getItemType()) {
            case 1:
                if (direction == 4) {
                    mPresenter.isLikeSkirt(((MainInteligenceSkirtListBean.SkirtListBean) multipleItemBean.getT()).getId(), 2,"intel");
                } else {
                    mPresenter.isLikeSkirt(((MainInteligenceSkirtListBean.SkirtListBean) multipleItemBean.getT()).getId(), 1,"intel");
                }
                break;
            case 2:
                if (direction == 4) {
                    mSelectDate = ((MainIntelligenceSkirtResultBean) multipleItemBean.getT()).getStatus().getNext_day();
                } else {
                    mSelectDate = ((MainIntelligenceSkirtResultBean) multipleItemBean.getT()).getStatus().getPrev_day();
                }
                // An empty neighbour date means none exists, so nothing is requested and the
                // parent's date list is left unchanged.
                if (!TextUtils.isEmpty(mSelectDate)) {
                    initData();
                    if(mParentIntelligenceFragmentNew!=null){
                        mParentIntelligenceFragmentNew.updateDateList(mSelectDate);
                    }
                }
                break;
            case 3:

                break;
            case 4:
                if (direction == 4) {
                    mPresenter.isLikeSkirt(((MainInteligenceSkirtListBean.SkirtListBean) multipleItemBean.getT()).getId(), 2,"intel");
                } else {
                    mPresenter.isLikeSkirt(((MainInteligenceSkirtListBean.SkirtListBean) multipleItemBean.getT()).getId(), 1,"intel");
                }
                // Requests more recommendations once exactly 8 cards remain or the stack is empty.
                // Other sizes wait, so each page is loaded only once per threshold crossing.
                if(mDateList.size() == 8){
                    initData();
                }else if(mDateList.size() == 0){
                    initData();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        if(mType==TYPE_DATE){
            mPresenter.getDataSkirtList(mSelectDate, mSelectRange);
        }else{
            mPresenter.getRecommendListData(mRecommendIdS, mSelectRange, mSelectRegion, mSelectProductStatus, mSelectPrice,is_rand);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the parent's point indicator each time the date page becomes visible.
        if(mType==TYPE_DATE && !hidden){
            mPresenter.getPoint();
        }
    }

    @Override
    public void onDataSkirtResult(MainIntelligenceSkirtResultBean mainIntelligenceSkirtResultBean) {
        if (mainIntelligenceSkirtResultBean.getStatus().getNext_day_status() == 0
                && mainIntelligenceSkirtResultBean.getStatus().getPrev_day_status() == 0) {
            mCardSetting.setCouldSwipeOutDirection(16);
        } else if (mainIntelligenceSkirtResultBean.getStatus().getNext_day_status() == 0) {
            mCardSetting.setCouldSwipeOutDirection(8);
        } else if (mainIntelligenceSkirtResultBean.getStatus().getPrev_day_status() == 0) {
            mCardSetting.setCouldSwipeOutDirection(4);
        } else {
            mCardSetting.setCouldSwipeOutDirection(12);
        }
        // Uses the taller 345:653 ratio for the result card, then appends it to whatever is still
        // in the list.
        initRecycleViewHeight(653);
        mDateList.add(new MultipleItemBean(2, mainIntelligenceSkirtResultBean));
        madapter.setSelectDate(mSelectDate, mSelectRange);
        madapter.notifyDataSetChanged();
        mPresenter.getPoint();
    }

    @Override
    public void onRecommendListResult(MainInteligenceSkirtListBean mainInteligenceSkirtListBean) {
        is_rand=0;
        // A pending filter change drops the ids, the count and the cards before the new page is
        // applied.
        if(mClearRecommendData){
            mRecommendIdS = "";
            mDateListSize = 0;
            mDateList.clear();
            mClearRecommendData = false;
        }
        if(mainInteligenceSkirtListBean==null||mainInteligenceSkirtListBean.getList()==null||mainInteligenceSkirtListBean.getList().isEmpty()){
            //无数据
            if(mDateList.size()==0){
                mRecommendIdS = "";
                mCardSetting.setCouldSwipeOutDirection(16);
                mDateListSize = 0;
                mDateCopyList.clear();
                mDateList.add(new MultipleItemBean(5, null));
                initRecycleViewHeight(495);
            }
        }else{
            //有数据
            mCardSetting.setCouldSwipeOutDirection(12);
            initRecycleViewHeight(600);
            if(!mRecommendIdS.isEmpty()){
                mRecommendIdS = mRecommendIdS + ",";
            }
            for (int i = 0; i < mainInteligenceSkirtListBean.getList().size(); i++) {
                // Example: with mRecommendIdS "" and ids 7 and 9, the loop builds "7,9," and the
                // trim gives "7,9". A later page with 11 gives "7,9," + "11," and then "7,9,11".
                mRecommendIdS = mRecommendIdS  + mainInteligenceSkirtListBean.getList().get(i).getId()+",";
                mDateList.add(new MultipleItemBean(4, mainInteligenceSkirtListBean.getList().get(i)));
            }
            mRecommendIdS =mRecommendIdS.substring(0,mRecommendIdS.length()-1);
            mDateListSize = mDateListSize + mainInteligenceSkirtListBean.getList().size();
            madapter.setRecommendListSize(mDateListSize);
        }
        madapter.notifyDataSetChanged();
    }

    @Override
    public void onDataSkirtList(MainInteligenceSkirtListBean mainInteligenceDataSkirtListBean) {
        if(mainInteligenceDataSkirtListBean!=null){
            mDateList.clear();
            mDateCopyList.clear();
            mDateListSize=0;
            switch (mainInteligenceDataSkirtListBean.getIntel_status()){
                case 0:
                    mCardSetting.setCouldSwipeOutDirection(16);
                    emptySkirtPage(mainInteligenceDataSkirtListBean);
                    madapter.notifyDataSetChanged();
                    break;
                case 1:
                    mCardSetting.setCouldSwipeOutDirection(12);
                    loadSkirtDatePage(mainInteligenceDataSkirtListBean);
                    madapter.setDateListSize(mDateListSize);
                    madapter.setCopyDateList(mDateCopyList);
                    madapter.notifyDataSetChanged();
                    break;
                case 2:
                    // On today's date only 8 may leave the stack, because swiping toward the next
                    // day would go past today.
                    if(mNowDate.equals(mSelectDate)){
                        mCardSetting.setCouldSwipeOutDirection(8);
                    }else{
                        mCardSetting.setCouldSwipeOutDirection(12);
                    }
                    resultSkirtPage();
                    break;
            }
        }else{
            onMoreError();
        }
        mPresenter.getPoint();
    }

    private void resultSkirtPage() {
        currentPage = 0;
        mPresenter.getDataSkirtResult(mSelectDate, mSelectRange);
    }

    private void loadSkirtDatePage(MainInteligenceSkirtListBean mainInteligenceDataSkirtListBean) {
        reqDataError = false;
        if (mDateList.isEmpty()) {
            currentPage++;
        }
        // An empty list adds no cards and leaves the height unchanged. mDateListSize is the size
        // of this page only.
        if(mainInteligenceDataSkirtListBean!=null&&!mainInteligenceDataSkirtListBean.getList().isEmpty()){
            initRecycleViewHeight(600);
            mDateListSize = mainInteligenceDataSkirtListBean.getList().size();
            for (MainInteligenceSkirtListBean.SkirtListBean skirtListBean : mainInteligenceDataSkirtListBean.getList()) {
                mDateList.add(new MultipleItemBean(1, skirtListBean));
                mDateCopyList.add(skirtListBean.getId());
            }
        }
    }

    /**
     * Type 3 card holding the response, sized with the shorter 495 ratio.
     */
    private void emptySkirtPage(MainInteligenceSkirtListBean mainInteligenceDataSkirtListBean) {
        currentPage = 0;
        initRecycleViewHeight(495);
        mDateList.add(new MultipleItemBean(3, mainInteligenceDataSkirtListBean));
    }

    @Override
    public void isLikeSkirt(int result) {

    }

    @Override
    public void isLikeSkirtComplete() {

    }

    @Override
    public void onComplete() {
        isReqData = false;
        showSuccess();
    }

    @Override
    public void onMoreError() {
        mCardSetting.setCouldSwipeOutDirection(16);
        mDateList.add(new MultipleItemBean(3, null));
        madapter.notifyDataSetChanged();
        showError();
    }

    @Override
    public void onRecommendError() {
        mDateList.add(new MultipleItemBean(5, null));
        madapter.notifyDataSetChanged();
        showError();
    }

    @Override
    public void onPoint(IntelligencePointBean intelligencePointBean) {
        // Needs mParentIntelligenceFragmentNew to be set; status 1 shows the parent's point view
        // and any other status hides it.
        if(intelligencePointBean.getStatus()==1){
            mParentIntelligenceFragmentNew.view_point.setVisibility(View.VISIBLE);
        }else{
            mParentIntelligenceFragmentNew.view_point.setVisibility(View.GONE);
        }
    }

    /**
     * Called with a new date: stores it and requests the list right away, unlike setSelectDate.
     */
    public void getDataSkirtList(String selectDate) {
        mSelectDate = selectDate;
        initData();
    }

    public void setSelectDate(String selectDate){
        mSelectDate=selectDate;
    }

    /**
     * Sets mClearRecommendData so the reply replaces the current cards. This request still sends
     * the old mRecommendIdS, because the ids are only cleared when the reply arrives.
     */
    public void getSelectFilterRecommendDataList(String selectRange, String selectRegion, String selectProductStatus, String selectPrice) {
        mSelectRange=selectRange;
        mSelectRegion=selectRegion;
        mSelectProductStatus=selectProductStatus;
        mSelectPrice=selectPrice;
        mClearRecommendData=true;
        initData();
    }

    /**
     * Only stores the range; it takes effect on the next request.
     */
    public void setRange(String selectRange){
        mSelectRange=selectRange;
    }

    public void setParentFragment(MainHomeIntelligenceFragmentNew mainHomeIntelligenceFragmentNew) {
        mParentIntelligenceFragmentNew = mainHomeIntelligenceFragmentNew;
    }
}
