/*
 * Shows a month of days as a seven-column grid in a dialog pinned to the top of the screen,
 * records the day the user taps and reports it, and through the arrows asks a listener for the
 * previous or next month or year. The caller must call setData before the dialog is shown, because
 * initUI splits mSelectDate at once. onCreateDialog builds the window only once per fragment,
 * binds the views and calls initUI, whose else branch restores the saved list when the dialog is
 * shown again. The arrows only pass a target "year-month" string to the listener; the grid changes
 * only after setData and update are called.
 */
package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.main.intelligence.ui.fragment.MainHomeIntelligenceFragmentNew;
import com.mivonia.lolita.mode.bean.MainIntelligenceDateBean;
import com.mivonia.lolita.ui.adapter.MainSelectDataAdapter;
import com.mivonia.lolita.ui.rvline.RvGridDivider;

import java.util.ArrayList;
import java.util.List;

public class MainSelectDateDialog extends DialogFragment {
    private Dialog dialog;
    private Unbinder unbinder;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_left_year)
    ImageView ivLeftYear;
    @BindView(R.id.iv_right_year)
    ImageView ivRightYear;

    @BindView(R.id.iv_left_month)
    ImageView ivLeftMonth;
    @BindView(R.id.iv_right_month)
    ImageView ivRightMonth;

    @BindView(R.id.tv_data)
    TextView tvData;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Days shown in the grid; the adapter holds this same list, so setData and the restore step
     * clear and refill it in place rather than replacing it.
     */
    private List<MainIntelligenceDateBean> mListData=new ArrayList<>();
    /**
     * Copy of mListData taken when a day is picked or updateSaveList runs; initUI copies it back
     * into mListData when the dialog is created again.
     */
    private List<MainIntelligenceDateBean> mSelectDateSaveList =new ArrayList<>();

    private MainSelectDataAdapter mAdapter;
    private MainHomeIntelligenceFragmentNew.IDialogSelectDate mSelectDateListener;
    private String mSelectDate;

    public static MainSelectDateDialog newInstance() {
        return new MainSelectDateDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The Dialog is cached, so a second onCreateDialog on the same fragment reuses the
        // configured window, while binding and initUI still run every time.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.DialogStyleTop);
            configDialog(dialog);
        }
        unbinder = ButterKnife.bind(this, dialog);
        initUI();
        return dialog;
    }

    private void configDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_main_date_select_layout, null));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56), ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.TOP;
    }

    /**
     * The title shows the first two dash-separated parts of the selected date, so a date like
     * "Y-MM-DD" is shown as "Y-MM".
     */
    private void initUI() {
        String[] s = mSelectDate.split("-");
        tvData.setText(s[0] + "-" + s[1]);
        // The adapter is built once; later calls only refresh the selected day and the restored
        // data.
        if (mAdapter == null) {
            // Seven columns, one for each day of the week.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
            recyclerView.addItemDecoration(new RvGridDivider(SizeUtils.dp2px(15), SizeUtils.dp2px(8)));
            mAdapter = new MainSelectDataAdapter(mListData);
            mAdapter.setSelectDay(mSelectDate);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The loop only acts on the index equal to position, and days whose state is 0
                    // are ignored, so tapping them changes nothing.
                    for (int i = 0; i <mListData.size() ; i++) {
                        if (position==i){
                            if (mListData.get(i).getState()!=0){
                                mSelectDate=mListData.get(position).getDate();
                                mSelectDateSaveList.clear();
                                // Saves the month on show at the moment of picking, so reopening
                                // the dialog shows this month again.
                                mSelectDateSaveList.addAll(mListData);
                                mAdapter.setSelectDay(mSelectDate);
                                mAdapter.notifyDataSetChanged();
                                if (mSelectDateListener!=null){
                                    mSelectDateListener.selectDay(mSelectDate);
                                }
                                break;
                            }
                        }

                    }
                }
            });
        } else {
            mAdapter.setSelectDay(mSelectDate);
            if (!mSelectDateSaveList.isEmpty()){
                mListData.clear();
                mListData.addAll(mSelectDateSaveList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv,R.id.iv_left_year,R.id.iv_right_year,R.id.iv_left_month,R.id.iv_right_month})
    public void onViewClicked(View view) {
        // The close view works even with no listener; the arrows need one and do nothing without
        // it.
        if (R.id.tv == view.getId()) {
            dismiss();
            return;
        }
        if (mSelectDateListener==null)return;
        switch (view.getId()) {
            case R.id.iv_left_year:
                if (!mListData.isEmpty()){
                    // Arrow targets come from the first shown day's date, not from the selected
                    // date, so they follow the month currently on screen.
                    String[] s = mListData.get(0).getDate().split("-");
                    int i = Integer.parseInt(s[0]);
                    i--;
                    // Only the year moves and the month part is kept as written, so "Y-07" becomes
                    // "(Y-1)-07".
                    mSelectDateListener.selectUpYear(i+"-"+s[1]);
                }
                break;
            case R.id.iv_right_year:
                if (!mListData.isEmpty()){
                    String[] s = mListData.get(0).getDate().split("-");
                    int i = Integer.parseInt(s[0]);
                    i++;
                    mSelectDateListener.selectDownYear(i+"-"+s[1]);
                }
                break;
            case R.id.iv_left_month:
                if (!mListData.isEmpty()){
                    String[] s = mListData.get(0).getDate().split("-");
                    int month = Integer.parseInt(s[1]);
                    // Going back from January moves to December of the previous year; otherwise
                    // months below 10 get a leading zero, so month 03 gives "Y-02".
                    if (month!=1){
                        month--;
                        if (10>month){
                            mSelectDateListener.selectUpMonth(s[0] + "-"+0+month);
                        }else {
                            mSelectDateListener.selectUpMonth(s[0] + "-"+month);
                        }
                    }else {
                        int year = Integer.parseInt(s[0]);
                        year--;
                        mSelectDateListener.selectUpMonth(year+"-12");
                    }
                }
                break;
            case R.id.iv_right_month:
                if (!mListData.isEmpty()){
                    String[] s = mListData.get(0).getDate().split("-");
                    int month = Integer.parseInt(s[1]);
                    // Going forward from December moves to "(Y+1)-01"; month 09 becomes 10 and
                    // needs no padding, giving "Y-10".
                    if (month!=12){
                        month++;
                        if (10>month){
                            mSelectDateListener.selectDownMonth(s[0] + "-"+0+month);
                        }else {
                            mSelectDateListener.selectDownMonth(s[0] + "-"+month);
                        }
                    }else {
                        int year = Integer.parseInt(s[0]);
                        year++;
                        mSelectDateListener.selectDownMonth(year+"-01");
                    }
                }
                break;
        }
    }
    /**
     * Shows the year and month of the first day in mListData and redraws the grid; mAdapter must
     * already exist, so this only works after the dialog has been created.
     */
    public void update(){
        if (!mListData.isEmpty()){
            String[] s = mListData.get(0).getDate().split("-");
            tvData.setText(s[0] + "-" + s[1]);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setSelectDateListener(MainHomeIntelligenceFragmentNew.IDialogSelectDate selectDateListener) {
        this.mSelectDateListener = selectDateListener;
    }

    /**
     * Stores the selected date and copies the days into the shared list; it does not redraw, so
     * call update afterwards if the dialog is showing.
     */
    public void setData(List<MainIntelligenceDateBean> listData, String SelectDate) {
        this.mSelectDate = SelectDate;
        mListData.clear();
        mListData.addAll(listData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the listener the dialog is on screen; onPause reports false.
        if (mSelectDateListener!=null){
            mSelectDateListener.dialogIsShow(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSelectDateListener!=null){
            mSelectDateListener.dialogIsShow(false);
        }
    }

    /**
     * Snapshots the current days so initUI can restore them the next time the dialog is created.
     */
    public void updateSaveList(){
        mSelectDateSaveList.clear();
        mSelectDateSaveList.addAll(mListData);
    }
}
