/*
 * Lets the user pick a province, city and district by drilling down through one RecyclerView, or
 * take the device's current location, and returns the choice as a dash-joined string in the
 * activity result. The area tree is loaded from the server in initData, and the adapter is only
 * built once that request answers, whether it succeeds or fails. Which level is shown is kept in
 * mProvinceBean and mCityBean: both null means provinces, and each tap fills the next one. back()
 * clears them in reverse. The current location arrives separately as a GetLocationBean event on
 * the main thread, requested by posting a message when the screen opens.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.AreasNewBean;
import com.mivonia.lolita.mode.bean.GetLocationBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.SelectLocationAdapter;
import com.mivonia.lolita.utils.EventBusUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectLocationActivity extends BaseActivtiy {



    /**
     * Top-level province list from the server. back() restores it when leaving the city level, and
     * it stays null if the request failed.
     */
    private List<AreasNewBean.AreaListBean> mAreaList;

    /**
     * Backing list shared with the adapter; each level change clears it, refills it in place and
     * then calls notifyDataSetChanged.
     */
    List<AreasNewBean.AreaListBean> mAdapterList = new ArrayList<>();

    private SelectLocationAdapter mAdapter;

    /**
     * The three parts written into the result by selectLocation, copied either from the picked
     * beans or from the located values.
     */
    private String mProvince;

    private String mCity;

    private String mDistrict;

    /**
     * The picked entry at each level; null means that level has not been chosen yet.
     */
    private AreasNewBean.AreaListBean mProvinceBean;
    private AreasNewBean.AreaListBean mCityBean;
    private AreasNewBean.AreaListBean mDistrictBean;


    /**
     * Last values reported by the location event, used when the current-location row is tapped.
     */
    private String mLocationProvince;
    private String mLocationCity;
    private String mLocationDistrict;

    private View mHeadView;


    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rl_current_location)
    RelativeLayout rl_current_location;


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_location)
    TextView tv_location;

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location_layout;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("选择地区");
        // Registering before posting the request lets a reply posted in response be delivered to
        // onMessageEventLocation.
        EventBus.getDefault().register(this);
        EventBusUtil.post(new String[]{"获取位置"});
    }

    @Override
    protected void initView() {

    }


    /**
     * Called from both onNext and onError, so the adapter and its empty view are set up only after
     * the area request has answered.
     */
    private void initRv() {
        mAdapter = new SelectLocationAdapter(mAdapterList);
        mAdapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Province level: the tapped province's children replace the list.
                if (mProvinceBean == null) {
                    mProvinceBean = mAdapterList.get(position);
                    mAdapterList.clear();
                    mAdapterList.addAll(mProvinceBean.getChild());
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (mCityBean == null) {
                        mCityBean = mAdapterList.get(position);
                        // A city without children ends the drill-down. The province name fills
                        // both province and city and the city name becomes the district, so
                        // province A with city B gives "A-A-B".
                        if (!mCityBean.getChild().isEmpty()) {
                            mAdapterList.clear();
                            mAdapterList.addAll(mCityBean.getChild());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mProvince = mProvinceBean.getArea_name();
                            mCity = mProvinceBean.getArea_name();
                            mDistrict = mCityBean.getArea_name();
                            selectLocation();
                        }
                    } else {
                        // District level: the district comes from the adapter item, and all three
                        // picked names form the result.
                        mDistrictBean = mAdapter.getItem(position);

                        mProvince = mProvinceBean.getArea_name();
                        mCity = mCityBean.getArea_name();
                        mDistrict = mDistrictBean.getArea_name();
                        selectLocation();
                    }
                }
            }
        });
    }

    /**
     * Returns RESULT_OK with "bundle_location" set to province-city-district, for example "A-B-C",
     * and closes the screen.
     */
    private void selectLocation() {
        Intent mIntent = new Intent();
        mIntent.putExtra("bundle_location", mProvince + "-" + mCity + "-" + mDistrict);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    private View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.loading_empty, null);
    }

    @Override
    protected void initData() {
        getAreaData();
    }

    private void getAreaData() {
        ServerApi.getUserLocationArea()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<AreasNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<AreasNewBean> response) {
                        // On a success code the province list is kept and copied into the adapter
                        // list only when it is non-empty; a failed code leaves the list empty,
                        // showing the empty view.
                        if (response.getCode() == Constant.CODE_SUC) {
                            mAreaList = response.getResult().getArea_list();
                            if (!mAreaList.isEmpty()) {
                                mAdapterList.addAll(mAreaList);
                            }
                        }
                        initRv();
                    }

                    @Override
                    public void onError(Throwable e) {
                        initRv();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through back() and consumed, so it steps up one level instead of
        // closing the screen while inside a province.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initLoadBefore so events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_current_location, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_current_location:
                // The located address is used only when all three parts are known; otherwise the
                // location is requested again and the row stays on screen.
                if (!TextUtils.isEmpty(mLocationProvince) && !TextUtils.isEmpty(mLocationCity) && !TextUtils.isEmpty(mLocationDistrict)) {
                    mProvince = mLocationProvince;
                    mCity = mLocationCity;
                    mDistrict = mLocationDistrict;
                    selectLocation();
                } else {
                    EventBusUtil.post(new String[]{"获取位置"});
                }
                break;
            case R.id.title_back:
                back();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventLocation(GetLocationBean getLocationBean) {
        // Only a non-empty province counts as a result; city and area are taken as they come, so
        // they may still be empty, which makes a later tap on the row ask again.
        if (!TextUtils.isEmpty(getLocationBean.getProvince())) {
            mLocationProvince = getLocationBean.getProvince();
            mLocationCity = getLocationBean.getCity();
            mLocationDistrict = getLocationBean.getArea();

            tv_location.setText(mLocationProvince + " " + mLocationCity + " " + mLocationDistrict);
        } else {
            tv_location.setText("无法获取");
        }
    }

    //返回
    private void back() {
        // At province level this closes the screen; at city level it returns to the saved province
        // list; at district level it drops the city and shows the province's children again.
        if (mProvinceBean == null) {
            finish();
        } else if (mProvinceBean != null && mCityBean == null) {
            initView();
            mProvinceBean = null;
            mAdapterList.clear();
            mAdapterList.addAll(mAreaList);
            mAdapter.notifyDataSetChanged();
        } else if (mProvinceBean != null && mCityBean != null) {
            mCityBean = null;
            mAdapterList.clear();
            mAdapterList.addAll(mProvinceBean.getChild());
            mAdapter.notifyDataSetChanged();
        }
    }

}
