/*
 * Collects a use count and a wash count, or a many-times flag, and returns them to the caller with
 * RESULT_OK. Ticking the checkbox clears and disables both count fields, and unticking re-enables
 * them. On save, the code builds a display message and MANY_TIME. It adds USE_NUM and WASH_NUM
 * only when the flag is off, then finishes; back finishes without a result.
 */
package com.mivonia.lolita.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.noober.background.drawable.DrawableCreator;
import com.tendcloud.dot.DotOnCheckedChangeListener;

public class IssuedSkirtGoodsStateActivity extends BaseActivtiy {
    int _talking_data_codeless_plugin_modified;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.et_chuan)
    EditText etChuan;
    @BindView(R.id.et_xi)
    EditText etXi;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;

    /**
     * mMany_time becomes 1 only when the box is ticked at save time and otherwise stays at its
     * default 0. A count stays 0 when its field is left empty.
     */
    private int mMany_time;
    private int mUse_num;
    private int mWash_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issued_skirt_goods_state;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("物品状态");
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        titleSave.setTextSize(14);
        titleSave.setText("确定");
        titleSave.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(2))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ContextCompat.getColor(this, R.color.black_3b))
                .build();
        titleSave.setBackground(drawable);
    }

    @Override
    protected void initView() {
        // The change listener is passed through
        // DotOnCheckedChangeListener.getOnCheckChangeListener before being set on the checkbox.
        checkbox.setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Fields are emptied before being disabled, so no typed count can be sent
                    // together with the flag. Unticking re-enables them but leaves them empty.
                    etChuan.setText("");
                    etXi.setText("");
                    etChuan.setEnabled(false);
                    etXi.setEnabled(false);
                } else {
                    etChuan.setEnabled(true);
                    etXi.setEnabled(true);
                }
            }
        }));
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.title_back, R.id.title_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_save:
                // Saving is refused only when the box is unticked and both fields are empty; one
                // filled field is enough.
                if (!checkbox.isChecked() && TextUtils.isEmpty(etChuan.getText().toString()) && TextUtils.isEmpty(etXi.getText().toString())) {
                    ToastUtils.showShort("请填写内容");
                    return;
                }
                String msg = "";
                if (checkbox.isChecked()) {
                    mMany_time = 1;
                    msg = "多次穿洗";
                } else {
                    if (!TextUtils.isEmpty(etChuan.getText().toString())) {
                        // parseInt throws NumberFormatException for text that is not a whole
                        // number within int range, such as one above 2147483647.
                        mUse_num = Integer.parseInt(etChuan.getText().toString());
                        // Example: wear "3" and wash empty gives the wear label, 3 and two
                        // trailing spaces as the message, with USE_NUM 3 and WASH_NUM 0.
                        msg = msg + "穿：" + etChuan.getText().toString() + "  ";
                    }
                    if (!TextUtils.isEmpty(etXi.getText().toString())) {
                        mWash_num = Integer.parseInt(etXi.getText().toString());
                        msg = msg + "洗：" + etXi.getText().toString();
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("MSG", msg);
                intent.putExtra("MANY_TIME", mMany_time);
                // Counts are sent only when the flag is 0, so after a ticked save the caller finds
                // no USE_NUM or WASH_NUM extra.
                if (mMany_time == 0) {
                    intent.putExtra("USE_NUM", mUse_num);
                    intent.putExtra("WASH_NUM", mWash_num);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }


}
