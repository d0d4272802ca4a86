/*
 * Lets the user add a shipping address or edit one: recipient name, phone, a province and city
 * picked from a two-level picker, a detail address and a default flag. When a bean is passed in
 * the intent extras under BUNDLE_BEAN, its values fill the form and its id is sent on save;
 * without one, id 0 is sent. The presenter's getArea result reaches onArea, which fills the picker
 * lists. The picker writes mProvince and mCity, and isSave checks every field before
 * updateShippingAddress is called. A successful update posts an EventBusUtil event and closes the
 * screen.
 */
package com.mivonia.lolita.ui.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.AreasBean;
import com.mivonia.lolita.mode.bean.ShippingAddressListBean;
import com.mivonia.lolita.mode.contract.AddShippingAddressContract;
import com.mivonia.lolita.mode.presenter.AddShippingAddressPresenter;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.view.BLLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AddUpdateShippingAddressActivity extends BaseActivtiy<AddShippingAddressPresenter> implements AddShippingAddressContract.View {

    /**
     * Extras key for the ShippingAddressBean that the caller passes as a Serializable; if it is
     * present, the screen opens in edit mode.
     */
    public static final String BUNDLE_BEAN = "bundle_bean";

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_select_area)
    RelativeLayout rlSelectArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.button_default)
    SwitchButton buttonDefault;
    @BindView(R.id.ll_save)
    BLLinearLayout llSave;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    @BindView(R.id.tv_bottom)
    TextView tv_bottom;

    /**
     * Address being edited, or null when adding; whether it is null decides the title, the
     * prefilled fields and the id sent on save.
     */
    private ShippingAddressListBean.ShippingAddressBean mAddressBean;

    /**
     * 省
     */
    private String mProvince;
    /**
     * 市
     */
    private String mCity;

    /**
     * 省级菜单
     */
    private List<AreasBean.AreaListBean> options1Items = new ArrayList<>();

    /**
     * 市级菜单
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * initView reads mAddressBean, so it must be set here first. A missing intent, missing extras
     * or a missing key leaves it null, and the title then reads "add shipping address" instead of
     * "edit shipping address".
     */
    @Override
    protected void initLoadBefore() {
        showLoading(rl_root);
        if (getIntent() != null && getIntent().getExtras() != null) {
            mAddressBean = (ShippingAddressListBean.ShippingAddressBean) getIntent().getExtras().getSerializable(BUNDLE_BEAN);
        }
        if (mAddressBean != null) {
            titleInfo.setText("编辑收货地址");
        } else {
            titleInfo.setText("添加收货地址");
        }
    }

    @Override
    protected void initView() {
        // The presenter is created here, not in initLoadBefore, so initData, which calls
        // mPresenter.getArea, only works after initView has run.
        mPresenter = new AddShippingAddressPresenter();
        iniUI();
    }

    /**
     * Fills the form only in edit mode. mProvince and mCity are copied from the bean so isSave
     * passes without opening the picker again. The area text joins them with one space: province
     * "A" and city "B" show "A B".
     */
    private void iniUI() {
        if (mAddressBean != null) {
            buttonDefault.setTintColor(ContextCompat.getColor(this, R.color.color_app_main));
            etName.setText(mAddressBean.getRealname());
            etPhone.setText(mAddressBean.getPhone());

            tvArea.setText(mAddressBean.getProvince() + " " + mAddressBean.getCity());
            etAddressDetail.setText(mAddressBean.getAddress());

            // Only an is_default of exactly 1 turns the switch on; 0 or any other value leaves it
            // off.
            if (mAddressBean.getIs_default() == 1) {
                buttonDefault.setChecked(true);
            } else {
                buttonDefault.setChecked(false);
            }
            mProvince = mAddressBean.getProvince();
            mCity = mAddressBean.getCity();
        }
    }

    @Override
    protected void initData() {
        // Area data arrives later in onArea; until then options1Items is empty, and tapping the
        // area row only shows the load-failure toast.
        mPresenter.getArea();
    }

    @Override
    public void onAddShippingAddress() {

    }

    @Override
    public void onUpdateShippingAddress() {
        // Posts a one-element String array as the event payload, then closes the screen.
        EventBusUtil.post(new String[]{"刷新收货地址列表"});
        finish();
    }

    /**
     * options1Items holds the provinces, and options2Items gets that province's child area names
     * at the same index, so index i in both lists means the same province. Both lists are appended
     * to, so each call adds its entries after any added before.
     */
    @Override
    public void onArea(List<AreasBean.AreaListBean> list) {
        options1Items.addAll(list);
        for (int i = 0; i < list.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            for (int j = 0; j < list.get(i).getChild().size(); j++) {//遍历该省份的所有城市
                cityList.add(list.get(i).getChild().get(j).getArea_name());
            }
            options2Items.add(cityList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_shipping_address_layout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        SystemUtil.keyboardPackUp(ev,this);
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.rl_select_area,R.id.ll_save,R.id.title_back})
    public void onViewClicked(View v) {
        switch(v.getId()){
            case R.id.rl_select_area:
                selectProvinceCity();
                break;
            case R.id.ll_save:
                // Saving goes ahead only when isSave finds every field filled; the switch becomes
                // is_default 1 when checked and 0 otherwise.
                if (isSave()) {
                    String name = etName.getText().toString();
                    String phone = etPhone.getText().toString();
                    String address = etAddressDetail.getText().toString();
                    int is_default = buttonDefault.isChecked() ? 1 : 0;
                    // Edit mode sends the bean's id and add mode sends 0, both through the same
                    // presenter call, with the province and city from the picker fields.
                    if (mAddressBean != null) {
                        mPresenter.updateShippingAddress(mAddressBean.getId(), name, mProvince, mCity, address, phone, is_default);
                    } else {
                        mPresenter.updateShippingAddress(0, name, mProvince, mCity, address, phone, is_default);
                    }
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }


    }

    /**
     * 选择省份，城市
     */
    private void selectProvinceCity() {
        // Stops the picker from opening before onArea has filled its lists; the toast says system
        // loading failed.
        if (options1Items.isEmpty()) {
            ToastUtils.showShort("系统加载失败");
            return;
        }
        // The callback gets the selected indices. options1 indexes both lists, and options2 picks
        // the city within that province: options1 2 with options2 0 gives the first city of the
        // third province.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String province = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
            // A province with no cities gives an empty city, which isSave then rejects with the
            // "select area" toast.
            String city = (options2Items.size() > 0 && options2Items.get(options1).size() > 0) ? options2Items.get(options1).get(options2) : "";
            mProvince = province;
            mCity = city;
            tvArea.setText(province + " " + city);
        }).setTitleText("城市选择")//标题
                .setDividerColor(ContextCompat.getColor(this, R.color.line))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.black_3b)) //设置选中项文字颜色
                .setContentTextSize(20)//设置滚轮文字大小
                .build();

        // Passing two lists makes a two-level picker, so options3 in the callback is not read.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * 是否能保存收货地址
     */
    private boolean isSave() {
        // Checks run in form order and stop at the first empty value, so each save attempt shows
        // only one toast. Text made only of spaces counts as filled, because TextUtils.isEmpty
        // tests only for null or zero length.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showShort("请填写收货人姓名");
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort("请填写收货人手机号码");
            return false;
        }
        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity)) {
            ToastUtils.showShort("请选择所在地区");
            return false;
        }
        if (TextUtils.isEmpty(etAddressDetail.getText().toString())) {
            ToastUtils.showShort("请填写详细地址");
            return false;
        }
        return true;
    }

}
