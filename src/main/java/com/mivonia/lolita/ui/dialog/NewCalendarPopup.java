/*
 * Popup that lists four fixed time categories (deposit start, balance start, data release,
 * in-stock start) and highlights the one at the given position. onCreatePopupView inflates and
 * binds the layout, and setUiBeforShow turns on dimming and rebuilds the rows before each show.
 * Tapping a row recolors the rows, passes its index to the listener and dismisses the popup.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class NewCalendarPopup extends BasePopup<NewCalendarPopup> {

    @BindView(R.id.ll_dialog_sort)
    LinearLayout llDialogSort;
    /**
     * Index 0..3 of the highlighted row; any other value highlights no row.
     */
    private int mPos;

    public NewCalendarPopup(Context context, int mPos) {
        super(context);
        this.mPos = mPos;
    }

    /**
     * Public, and also set through setPopupCommentListener.
     */
    public PopupNewCalendarListener mPopupNewCalendarListener;

    @Override
    public View onCreatePopupView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_calendar, null);
        // Fills llDialogSort, which initView needs before it can add rows.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    private void initView() {

        String[] categoryName = {"定金开始时间", "尾款开始时间", "数据公布时间", "现货开始时间"};

        // Clears old rows so showing the popup again does not duplicate them.
        llDialogSort.removeAllViews();

        for (int i = 0; i < categoryName.length; i++) {

            TextView textView = new TextView(mContext);

            textView.setText(categoryName[i]);
            textView.setTextSize(15);
            // 40dp horizontal and 10dp vertical padding, converted to pixels.
            textView.setPadding(SizeUtils.dp2px(40), SizeUtils.dp2px(10), SizeUtils.dp2px(40), SizeUtils.dp2px(10));
            if (i == mPos) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_3b));
            }
            // The loop variable changes, so a final copy is needed for the click handler to
            // capture this row's index.
            final int finalI = i;
            textView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets every row to the default color before highlighting the tapped one;
                    // the cast relies on the container holding only the TextViews added here.
                    for (int i = 0; i < llDialogSort.getChildCount(); i++) {
                        TextView childAt = (TextView) llDialogSort.getChildAt(i);
                        childAt.setTextColor(ContextCompat.getColor(mContext, R.color.black_3b));
                    }
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_main));
                    //把选中的位置传给监听
                    if (mPopupNewCalendarListener != null) {
                        mPopupNewCalendarListener.setOnClick(finalI);
                        NewCalendarPopup.this.dismiss();
                    }
                }
            }));
            llDialogSort.addView(textView);
        }

    }

    @Override
    public void setUiBeforShow() {
        dimEnabled(true);
        initView();
    }

    //自定义pop点击接口
    public interface PopupNewCalendarListener {
        /**
         * pos is the tapped row's index, 0..3, in the order of categoryName.
         */
        void setOnClick(int pos);
    }

    //告诉让调的页面自己的监听是什么
    public void setPopupCommentListener(PopupNewCalendarListener mPopupNewCalendarListener) {
        this.mPopupNewCalendarListener = mPopupNewCalendarListener;
    }
}
