/*
 * Collects a price and a freight choice and returns them to the caller. initLoadBefore styles the
 * save button and picks the price label from TYPE, and initView ties the 包邮 checkbox to the
 * freight box. On save, onClick parses both amounts with parseMoney, builds the display label from
 * the raw text, and puts every extra before finishing.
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

/**
 * 价格与运费 for IssuedSkirtBuyActivity. TYPE 1 is a sale (出售价格), TYPE 2 a wanted post (期望价格).
 * Returns MSG (the label shown by the caller), PRICE (float), FREIGHT (int: 1 包邮, 0 the freight
 * amount in FREIGHT_MONEY applies) and, for FREIGHT 0, FREIGHT_MONEY (float).
 */
public class IssuedSkirtPriceActivity extends BaseActivtiy {
    /**
     * Only changes the price label: 2 gives 期望价格, and any other value, including the default 1,
     * gives 出售价格.
     */
    public static final String TYPE = "TYPE";
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;

    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issued_skirt_price;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("价格");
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
        mType = getIntent().getIntExtra(TYPE, 1);
        tvPriceType.setText(mType == 2 ? "期望价格" : "出售价格");
    }

    @Override
    protected void initView() {
        checkbox.setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 包邮 clears and locks the freight amount.
                if (isChecked) {
                    // Clearing the box means that unchecking shows an empty freight field rather
                    // than an old amount.
                    etFreight.setText("");
                    etFreight.setEnabled(false);
                } else {
                    etFreight.setEnabled(true);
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
                String price = etPrice.getText().toString().trim();
                // parseMoney gives -1 for empty or unparsable text and passes negatives through,
                // so both are refused here, while "0" is accepted. "12.5" gives 12.5 and
                // continues; "" gives -1 and shows the toast.
                float priceValue = parseMoney(price);
                if (priceValue < 0) {
                    ToastUtils.showShort("请输入价格");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("PRICE", priceValue);
                // The label uses the typed text, not the parsed value: "012" shows ¥012 while
                // PRICE holds 12.0.
                String msg = "¥" + price;
                if (checkbox.isChecked()) {
                    // With 包邮 checked, no FREIGHT_MONEY extra is put.
                    intent.putExtra("FREIGHT", 1);
                    msg = msg + "  包邮";
                } else {
                    String freight = etFreight.getText().toString().trim();
                    // Empty, unparsable or negative freight is clamped to 0. Price "88" with an
                    // empty freight box returns FREIGHT_MONEY 0.0 and the label "¥88  运费¥0".
                    float freightMoney = Math.max(parseMoney(freight), 0f);
                    intent.putExtra("FREIGHT", 0);
                    intent.putExtra("FREIGHT_MONEY", freightMoney);
                    msg = msg + "  运费¥" + (TextUtils.isEmpty(freight) ? "0" : freight);
                }
                intent.putExtra("MSG", msg);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Parses a decimal amount; empty or unparsable text (such as a lone ".") gives -1.
     */
    private float parseMoney(String text) {
        // TextUtils.isEmpty also covers null, so null returns the -1 marker without parsing.
        if (TextUtils.isEmpty(text)) return -1;
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
