/*
 * Plain dialog that shows a fixed layout and closes when its close icon is tapped. No data is
 * passed in and nothing is reported back.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.mivonia.lolita.R;

public class PersonListGzDialog extends BaseDialog<PersonListGzDialog> {
    public PersonListGzDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_person_list_gz, null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick(R.id.iv_dialog_close)
    public void onClick(View v){
        int vId = v.getId();
        if (vId == R.id.iv_dialog_close) {
            dismiss();
        }
    }
}
