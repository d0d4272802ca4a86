/*
 * Hosts a two-tab screen whose child container swaps between a data list fragment (type 1) and a
 * recommendation fragment (type 2), with a title bar styled per tab and three dialogs for date,
 * condition tags and product range. initView builds the data child and the condition dialog;
 * initData then takes today's date, pushes date and range into the data child and fetches the
 * month's date list and the condition config from ServerApi. Shared fields hold the current date
 * and filters (range type, region, status, price). Dialog callbacks update them, save the range
 * type through SPUtils and query the server again so dialogs and children stay in step. initView
 * must run before initData, which uses mDataFragment.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceConditionConfig;
import com.mivonia.lolita.mode.bean.MainIntelligenceDateBean;
import com.mivonia.lolita.mode.bean.MainIntelligenceDateListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.dialog.IntelligenceGuideDialog;
import com.mivonia.lolita.ui.dialog.MainSelectDateDialog;
import com.mivonia.lolita.ui.dialog.MainSelectIntelligenceDialog;
import com.mivonia.lolita.ui.dialog.MainSelectRangeDialog;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.noober.background.view.BLTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MainHomeIntelligenceFragmentNew extends BaseFragment {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.view)
    View view;
    private static final String TAG_DIALOG_DATE = "tag_dialog_date";
    private static final String TAG_DIALOG_CONDITION = "tag_dialog_condition";
    private static final String TAG_DIALOG_RANGE = "tag_dialog_range";
    /**
     * Static join point describing execution of newInstance; built once in the static block and
     * wrapped into a fresh join point on each call.
     */
    private static final JoinPoint.StaticPart NEW_INSTANCE_POINT;
    /**
     * Created lazily in showDialogDate, so getDateList responses only reach the dialog after the
     * date picker has first been opened.
     */
    private MainSelectDateDialog dateDialog;
    /**
     * Built in initDialog; its listener writes the region, status and price fields.
     */
    private MainSelectIntelligenceDialog selectConditionConfigDialog;
    @BindView(R.id.tv_select_tag)
    ImageView tvSelectTag;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_data)
    BLTextView tvData;
    @BindView(R.id.tv_all)
    TextView tvAll;
    /**
     * Tab 1 child, created in initView and added under tag "data"; mRecommendFragment stays null
     * until showRecommend first runs.
     */
    private IntelligenceDataFragment mDataFragment;
    private IntelligenceDataFragment mRecommendFragment;
    private FragmentManager fragmentManager;
    /**
     * Last successful month list; showDialogDate opens nothing while this is null or empty.
     */
    private List<MainIntelligenceDateBean> mDateList;
    /**
     * Held as "yyyy-MM-dd"; callers split it on '-' and rejoin the first two parts to form the
     * year-month key for getDateList.
     */
    private String mSelectDate;
//to get filter range
    private String mSelectProductType = "all";
    private String mSelectProductValue = "全部";
    private MainSelectRangeDialog selectRangeDialog;
    /**
     * These three filters start at "all" and change only through the condition dialog's selectTag
     * callback.
     */
    private String mSelectRegion = "all";
    private String mSelectProductStatus = "all";
    private String mSelectPrice = "all";
    /**
     * Last successful condition response; selectTag refuses to open the tag dialog while it is
     * null.
     */
    private IntelligenceConditionConfig mConditionConfig;
    @BindView(R.id.view_point)
    TextView view_point;
    /**
     * Gates setGuideWid_Height; this class never sets it, so it stays false unless another class
     * sets it.
     */
    public boolean isShowGuide;

    // join point handed to MethodParamsAspect when newInstance runs
    static {
        Factory factory = new Factory("MainHomeIntelligenceFragmentNew.java", MainHomeIntelligenceFragmentNew.class);
        NEW_INSTANCE_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance",
                        "com.mivonia.lolita.main.intelligence.ui.fragment.MainHomeIntelligenceFragmentNew", "", "", "",
                        "com.mivonia.lolita.main.intelligence.ui.fragment.MainHomeIntelligenceFragmentNew"), 94);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home_intelligence_new_layout;
    }

    public static MainHomeIntelligenceFragmentNew newInstance() {
        // The join point has no this, target or arguments, and the aspect's before-advice runs
        // before the fragment is constructed.
        JoinPoint point = Factory.makeJP(NEW_INSTANCE_POINT, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        return new MainHomeIntelligenceFragmentNew();
    }

    public void refreshData() {

    }


    @Override
    protected void initView(View rootView) {
        initDialog();
        // Type 1 marks the data tab; the child gets a reference to this fragment before it is
        // added to the container.
        mDataFragment = IntelligenceDataFragment.newInstance(1);
        mDataFragment.setParentFragment(MainHomeIntelligenceFragmentNew.this);
        fragmentManager = getChildFragmentManager();
        // commitAllowingStateLoss lets the transaction go through even after state is saved,
        // instead of throwing.
        fragmentManager.beginTransaction().add(R.id.fragment, mDataFragment, "data").commitAllowingStateLoss();
    }
    /****
     *
     *first open need to show guide
     */
    public void setGuideWid_Height(int utlePanelWid, int utlePanelHeight, int lefttop_gui_width_height) {
        // The guide dialog appears only when the flag is set and both panel sizes are non-zero;
        // the three sizes are passed to it unchanged.
        if(isShowGuide){
            if (utlePanelHeight != 0 && utlePanelWid != 0) {
                IntelligenceGuideDialog dialog = IntelligenceGuideDialog.newInstance();
                dialog.setGuideCardWidHeight(utlePanelWid, utlePanelHeight, lefttop_gui_width_height);
                dialog.show(getChildFragmentManager(), "");
                MainActivity.isShowGuide = false;
            }
        }
    }
    private void initDialog() {
// get filter range from cash if don't haave then all
        mSelectProductType = SPUtils.getInstance().getString("sp_main_inteligence_select_lefttop", "all");
        // mValue and mContent are parallel arrays: the saved key is matched case-insensitively in
        // mValue and the label at the same index is shown. With no match, tvAll keeps its layout
        // text and mSelectProductValue keeps its default.
        for (int i = 0; i < MainSelectRangeDialog.mValue.length; i++) {
            if (MainSelectRangeDialog.mValue[i].equalsIgnoreCase(mSelectProductType)) {
                mSelectProductValue = MainSelectRangeDialog.mContent[i];
                tvAll.setText(mSelectProductValue);
            }
        }
        // The null check keeps repeat calls from replacing the dialog and its listener.
        if (selectConditionConfigDialog == null) {
            selectConditionConfigDialog = new MainSelectIntelligenceDialog();
            selectConditionConfigDialog.setSelectTagListener(new IDialogSelectCondition() {
                @Override
                public void selectTag(String region, String status, String price) {
                    // Storing the choices and refetching the config lets the open dialog's tags
                    // refresh, since onNext calls updateConfit while it is showing.
                    mSelectRegion = region;
                    mSelectProductStatus = status;
                    mSelectPrice = price;
                    getSelectCondition(mSelectProductType, mSelectRegion, mSelectProductStatus, mSelectPrice);
                }

                @Override
                public void ensure(String region, String status, String price) {
                    // The confirmed values go straight to the recommend fragment with the current
                    // range; they are not copied into the filter fields here.
                    mRecommendFragment.getSelectFilterRecommendDataList(mSelectProductType, region, status, price);
                    selectConditionConfigDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void initData() {
        //需要获取当前时间
        mSelectDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd");
        mDataFragment.setSelectDate(mSelectDate);
        mDataFragment.setRange(mSelectProductType);
        // Parts 0 and 1 of the split date rejoin as the year-month key; false means the dialog's
        // saved list is not refreshed on this first load.
        String[] split = mSelectDate.split("-");
        getDateList(split[0] + "-" + split[1], false);
        getSelectCondition(mSelectProductType, mSelectRegion, mSelectProductStatus, mSelectPrice);
    }

    @SuppressLint("AutoDispose")
    private void getSelectCondition(String mSelectProductType, String mSelectRegion, String mSelectProductStatus, String mSelectPrice) {
        ServerApi.getIntelligenceCondition(mSelectProductType, mSelectRegion, mSelectProductStatus, mSelectPrice)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<IntelligenceConditionConfig>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<IntelligenceConditionConfig> mIntelligenceConditionBaseBean) {
                        // Responses with any other code are dropped silently here, unlike
                        // getDateList, which shows the server message.
                        if (mIntelligenceConditionBaseBean.getCode() == Constant.CODE_SUC) {
                            mConditionConfig = mIntelligenceConditionBaseBean.getResult();
                            if (selectConditionConfigDialog != null) {
                                selectConditionConfigDialog.setTagsData(mConditionConfig);
                                // Tag data is always replaced; updateConfit runs only while the
                                // dialog window exists and is showing.
                                if (selectConditionConfigDialog.getDialog() != null && selectConditionConfigDialog.getDialog().isShowing()) {
                                    selectConditionConfigDialog.updateConfit();
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both error and completion end in showSuccess; the error itself is not
                        // reported.
                        showSuccess();
                    }

                    @Override
                    public void onComplete() {
                        showSuccess();
                    }
                });
    }

    /***
     * get date list
     */
    @SuppressLint("AutoDispose")
    public void getDateList(String yearMonth, boolean isdaySaveDate) {
        // yearMonth may also be a bare year, as passed by the year navigation callbacks; the
        // current range type is always sent with it.
        ServerApi.getIntelligenceDataList(yearMonth, mSelectProductType)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<MainIntelligenceDateListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<MainIntelligenceDateListBean> httpResponse) {
                        if (httpResponse.getCode() == Constant.CODE_SUC) {
                            mDateList = httpResponse.getResult().getList();
                            // If the dialog does not exist yet, the list is only kept in mDateList
                            // and handed over by showDialogDate when it first opens.
                            if (dateDialog != null) {
                                initdataDialogDate(mDateList, isdaySaveDate);
                                if (dateDialog.getDialog() != null && dateDialog.getDialog().isShowing()) {
                                    dateDialog.update();
                                }

                            }
                        } else {
                            ToastUtils.showLong(httpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showSuccess();
                    }

                    @Override
                    public void onComplete() {
                        showSuccess();
                    }
                });
    }

    /**
     * The dialog always receives the current mSelectDate; updateSaveList runs only for callers
     * passing true (day pick, range change, updateDateList).
     */
    private void initdataDialogDate(List<MainIntelligenceDateBean> dateList, boolean isSaveDate) {
        dateDialog.setData(dateList, mSelectDate);
        if (isSaveDate) {
            dateDialog.updateSaveList();
        }
    }

    @OnClick({R.id.title_back, R.id.tv_data, R.id.tv_recommend, R.id.tv_select_tag, R.id.tv_all})
    public void onViewClicked(View view) {
        // title_back finishes the host activity; the other ids drive tab switching and the three
        // dialogs.
        switch (view.getId()) {
            case R.id.title_back:
                getActivity().finish();
                break;
            case R.id.tv_data:
                selectData();
                break;
            case R.id.tv_recommend:
                showRecommend();
                break;
            case R.id.tv_select_tag:
                //选择tag
                selectTag();
                break;
            case R.id.tv_all:
                //选择范围
                selectRanger();
                break;
            default:
                break;
        }
    }

    /**
     * Switching to recommend shows the tag button and hides the range label. The first call
     * creates the type 2 child with the current range and adds it while hiding the data child;
     * later calls act only if it is hidden.
     */
    private void showRecommend() {
        tvSelectTag.setVisibility(View.VISIBLE);
        tvAll.setVisibility(View.GONE);
        if (mRecommendFragment == null) {
            formatTitleText(17, 20, ContextCompat.getColor(mContext, R.color.black_89), ContextCompat.getColor(mContext, R.color.black_3b), R.mipmap.ic_inteligence_date_top);
            mRecommendFragment = IntelligenceDataFragment.newInstance(2);
            mRecommendFragment.setRange(mSelectProductType);
            fragmentManager.beginTransaction().hide(mDataFragment).add(R.id.fragment, mRecommendFragment, "recommend").commitAllowingStateLoss();
        } else {
            if (mRecommendFragment.isHidden()) {
                formatTitleText(17, 20, ContextCompat.getColor(mContext, R.color.black_89), ContextCompat.getColor(mContext, R.color.black_3b), R.mipmap.ic_inteligence_date_top);
                fragmentManager.beginTransaction().hide(mDataFragment).show(mRecommendFragment).commitAllowingStateLoss();
            }
        }
    }


    /***
     * 单点选择除推荐以外的地其他的
     */
    private void selectData() {
        //日期选择框
        tvAll.setVisibility(View.VISIBLE);
        tvSelectTag.setVisibility(View.GONE);
        // Three cases: create the data child if missing, show it if hidden, or, when it is already
        // visible, open the date dialog and flip the arrow icon.
        if (mDataFragment == null) {
            formatTitleText(17, 20, ContextCompat.getColor(mContext, R.color.black_89), ContextCompat.getColor(mContext, R.color.black_3b), R.mipmap.ic_inteligence_date_top);
            mDataFragment = IntelligenceDataFragment.newInstance(1);
            fragmentManager.beginTransaction().add(R.id.fragment, mDataFragment, "data").commitAllowingStateLoss();
        } else {
            if (mDataFragment.isHidden()) {
                // formatTitleText(20, 17, ...) makes tvData bold at 20sp and tvRecommend normal at
                // 17sp, the reverse of the recommend-tab styling.
                formatTitleText(20, 17, ContextCompat.getColor(mContext, R.color.black_3b), ContextCompat.getColor(mContext, R.color.black_89), R.mipmap.ic_inteligence_date_top);
                fragmentManager.beginTransaction().hide(mRecommendFragment).show(mDataFragment).commitAllowingStateLoss();
            } else {
                formatTitleText(20, 17, ContextCompat.getColor(mContext, R.color.black_3b), ContextCompat.getColor(mContext, R.color.black_89), R.mipmap.ic_inteligence_date_bottom);
                showDialogDate();
            }
        }

    }

    /**
     * 格式化顶部标题数据
     *
     * @param sizeLeft
     * @param sizeRight
     * @param colorLeft
     * @param colorRight
     * @param drawableID
     */
    private void formatTitleText(float sizeLeft, float sizeRight, int colorLeft, int colorRight, int drawableID) {
        // Bold is chosen by testing the size against 20, so only size 20 gives bold: (17, 20)
        // gives normal tvData and bold tvRecommend.
        if (sizeLeft == 20) {
            tvData.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvData.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (sizeRight == 20) {
            tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tvData.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeLeft);
        tvRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeRight);
        tvData.setTextColor(colorLeft);
        tvRecommend.setTextColor(colorRight);
        // Only tvData carries the arrow drawable; its top or bottom icon marks whether the date
        // dialog is open.
        SystemUtil.setTextViewRightDrawable(tvData, drawableID);
    }

    /**
     * 弹出日期选择框
     */
    private void showDialogDate() {
        // Without a loaded month list the dialog is not shown at all.
        if (mDateList == null || mDateList.isEmpty()) {
            return;
        }
        if (dateDialog == null) {
            dateDialog = new MainSelectDateDialog();
            dateDialog.setSelectDateListener(new IDialogSelectDate() {
                @Override
                public void selectDay(String day) {
                    //选择某一天
                    mSelectDate = day;
                    // The dialog closes, the data child reloads for the picked day, then that
                    // day's month list is fetched with the saved list refreshed.
                    dateDialog.dismiss();
                    mDataFragment.getDataSkirtList(mSelectDate);
                    String[] split = mSelectDate.split("-");
                    getDateList(split[0] + "-" + split[1], true);
                }

                // The four navigation callbacks only fetch another period; mSelectDate stays
                // unchanged until a day is picked.
                @Override
                public void selectUpMonth(String yearMonth) {
                    //更新当中
                    getDateList(yearMonth, false);
                }

                @Override
                public void selectDownMonth(String yearMonth) {
                    //更新当中
                    getDateList(yearMonth, false);
                }

                @Override
                public void selectUpYear(String year) {
                    //更新当中
                    getDateList(year, false);

                }

                @Override
                public void selectDownYear(String year) {
                    //更新当中
                    getDateList(year, false);

                }

                @Override
                public void dialogIsShow(Boolean isShow) {
                    // Keeps the arrow icon in step with the dialog's visibility while the data tab
                    // keeps its bold styling.
                    if (isShow) {
                        formatTitleText(20, 17, ContextCompat.getColor(mContext, R.color.black_3b), ContextCompat.getColor(mContext, R.color.black_89), R.mipmap.ic_inteligence_date_bottom);
                    } else {
                        formatTitleText(20, 17, ContextCompat.getColor(mContext, R.color.black_3b), ContextCompat.getColor(mContext, R.color.black_89), R.mipmap.ic_inteligence_date_top);
                    }
                }
            });
        }
        // Checked before show so a repeated tap does not add the same dialog twice; data is reset
        // to the current list and date each time.
        if (!dialogFragmentIsAdd(dateDialog, TAG_DIALOG_DATE)) {
            dateDialog.setData(mDateList, mSelectDate);
            dateDialog.show(getChildFragmentManager(), TAG_DIALOG_DATE);
        }
    }

    /**
     * 判断弹窗是否已经添加
     */
    private boolean dialogFragmentIsAdd(DialogFragment dialog, String tag) {
        // Either a true isAdded or a fragment already registered under the tag counts as showing.
        return (dialog.isAdded() || getChildFragmentManager().findFragmentByTag(tag) != null);
    }

    /**
     * 选择tag
     */
    private void selectTag() {
        // The tag dialog needs config data from a successful getSelectCondition call first.
        if (mConditionConfig == null) {
            return;
        }
        //tag选择
        if (!dialogFragmentIsAdd(selectConditionConfigDialog, TAG_DIALOG_CONDITION)) {
            selectConditionConfigDialog.setTagsData(mConditionConfig);
            selectConditionConfigDialog.show(getChildFragmentManager(), TAG_DIALOG_CONDITION);
        }
    }

    /**
     * 选择范围
     */
    private void selectRanger() {
        if (selectRangeDialog == null) {
            selectRangeDialog = new MainSelectRangeDialog();
            // The preselected value is set only when the dialog is created, so it reflects the
            // range at first open.
            selectRangeDialog.setmSelectValue(mSelectProductType);
            selectRangeDialog.setSelectTagListener(new IDialogSelectRange() {
                @Override
                public void selectTag(String type, String value) {
                    //选择标签
                    mSelectProductValue = value;
                    tvAll.setText(mSelectProductValue);
                    mSelectProductType = type;
                    selectRangeDialog.dismiss();
                    // Saved under the same key initDialog reads, so the choice is restored the
                    // next time initDialog runs.
                    SPUtils.getInstance().put("sp_main_inteligence_select_lefttop", mSelectProductType);
                    getSelectCondition(mSelectProductType, mSelectRegion, mSelectProductStatus, mSelectPrice);
                    // A hidden tag button means the data tab is active, since selectData hides it
                    // and showRecommend shows it.
                    if (tvSelectTag.getVisibility() == View.GONE) {
                        mDataFragment.setRange(mSelectProductType);
                        mDataFragment.getDataSkirtList(mSelectDate);
                    } else {
                        mRecommendFragment.getSelectFilterRecommendDataList(mSelectProductType, mSelectRegion, mSelectProductStatus, mSelectPrice);
                    }
                    // The month list is fetched again because getDateList sends the new range
                    // type.
                    String[] split = mSelectDate.split("-");
                    getDateList(split[0] + "-" + split[1], true);
                }
            });
        }
        if (!dialogFragmentIsAdd(selectRangeDialog, TAG_DIALOG_RANGE)) {
            selectRangeDialog.show(getChildFragmentManager(), TAG_DIALOG_RANGE);
        }
    }

    /**
     * 更新date列表的数据
     *
     * @param day
     */
    public void updateDateList(String day) {
        // The date is stored even when it has no '-'; then only the month fetch is skipped.
        mSelectDate = day;
        String[] split = mSelectDate.split("-");
        if (split.length != 1) {
            getDateList(split[0] + "-" + split[1], true);
        }
    }

    /**
     * 日期选择
     */
    public interface IDialogSelectDate {
        //某一天
        void selectDay(String day);

        //上
        void selectUpMonth(String yearMonth);

        //下
        void selectDownMonth(String yearMonth);

        //上
        void selectUpYear(String year);

        //下
        void selectDownYear(String year);

        /**
         * Reports the date dialog opening (true) or closing (false) so the title arrow can follow.
         */
        void dialogIsShow(Boolean isShow);
    }

    /**
     * Callbacks from the condition dialog: selectTag on each tag change, ensure on confirmation.
     */
    public interface IDialogSelectCondition {
        void selectTag(String region, String status, String price);

        void ensure(String region, String status, String price);

    }

    /**
     * range
     */
    public interface IDialogSelectRange {
        /**
         * Delivers the chosen range key and its display label from the range dialog.
         */
        void selectTag(String type, String value);
    }

}
