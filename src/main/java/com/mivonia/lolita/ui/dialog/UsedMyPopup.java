/*
 * Shows a popup list with one text row per key of the supplied map and highlights the row whose
 * key equals the current choice. The layout is inflated and bound in onCreatePopupView, and
 * setUiBeforShow turns on dimming and rebuilds the rows. Tapping a row passes its key to the
 * registered PopupUsedMyListener and then dismisses the popup.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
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

import java.util.Map;

public class UsedMyPopup extends BasePopup<UsedMyPopup> {

    @BindView(R.id.ll_dialog_sort)
    LinearLayout llDialogSort;

    /**
     * Row order follows the iteration order of the map passed in, and only its keys are shown as
     * row text.
     */
    private Map<String, Integer> mAllMap;

    /**
     * Key of the current choice; TextUtils.equals treats two nulls as equal, so a null here
     * highlights only a null key.
     */
    private String mOptString;

    public PopupUsedMyListener mUsedMyListener;

    public interface PopupUsedMyListener {
        void setOnClick(String s);
    }

    public void setPopupUsedMyListener(PopupUsedMyListener usedMyListener) {
        this.mUsedMyListener = usedMyListener;
    }

    public UsedMyPopup(Context context,Map<String, Integer> group ,String optString) {
        super(context);
        this.mAllMap = group;
        this.mOptString = optString;
    }

    @Override
    public View onCreatePopupView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_used_my, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    private void initView() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        llDialogSort.removeAllViews();

        for (final Map.Entry<String, Integer> entry : mAllMap.entrySet()) {

            TextView tv = new TextView(mContext);
            tv.setText(entry.getKey());
            tv.setTextSize(15);
            tv.setPadding(SizeUtils.dp2px(40),SizeUtils.dp2px(10),SizeUtils.dp2px(40),SizeUtils.dp2px(10));

            if(TextUtils.equals(entry.getKey(), mOptString))
                tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_app_main));
            else
                tv.setTextColor(ContextCompat.getColor(mContext,R.color.black_3b));

            tv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, a tap does nothing, not even dismiss.
                    if (mUsedMyListener != null) {
                        mUsedMyListener.setOnClick(entry.getKey());
                        UsedMyPopup.this.dismiss();
                    }

                }
            }));

            llDialogSort.addView(tv);

        }
    }

    @Override
    public void setUiBeforShow() {
        dimEnabled(true);
        initView();
    }
}
