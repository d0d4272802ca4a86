/*
 * Shows a brand's RetrunPic list in a vertical list and lets the user add a new entry. newInstance
 * stores the brand id and name, and initView reads them and builds the list. initData shows the
 * loading state, then getData requests the list by brand id alone, with no page number. setData
 * keeps the result in mDataBean and gives its list to the adapter, and the child-click handler
 * reads rows back from mDataBean by position. Tapping ll_add opens SelectReturnPicDialogNew. Its
 * two choices either start a post for this brand or open ReturnPicActivity.
 */
package com.mivonia.lolita.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BrandRetrunPicListBean;
import com.mivonia.lolita.mode.bean.BrandReturnPostPicBean;
import com.mivonia.lolita.mode.bean.RetrunPicBean;
import com.mivonia.lolita.mode.bean.ReturnPicitemBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.BrandDetailActivityNew;
import com.mivonia.lolita.ui.activity.ReturnPicActivity;
import com.mivonia.lolita.ui.adapter.BrandDetailReturnPicAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.dialog.SelectReturnPicDialogNew;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BrandDetailRetrunPicFragment extends BaseFragment {
    /**
     * Set by the static initializer and used by newInstance to report its arguments to
     * MethodParamsAspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_add)
    BLLinearLayout llAdd;
    @BindView(R.id.ll_root)
    BLRelativeLayout llRoot;
    private int mId;
    private String mName;
    private BrandDetailReturnPicAdapter mAdapter;
    private LoadingDialog mLoadDialog;
    /**
     * The last result set by setData. Its list is the one given to the adapter, so its positions
     * match the rows.
     */
    private BrandRetrunPicListBean mDataBean;

    static {
        ajc$preClinit();
    }

    // AspectJ join point describing newInstance(int, String)
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("BrandDetailRetrunPicFragment.java", BrandDetailRetrunPicFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.BrandDetailRetrunPicFragment",
                "int:java.lang.String", "id:brand_name", "", "com.mivonia.lolita.ui.fragment.BrandDetailRetrunPicFragment"),
                58);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_return_pic_layout;
    }

    public static BrandDetailRetrunPicFragment newInstance(int id, String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, Conversions.intObject(id), name);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_brand_id", id);
        bundle.putString("bundle_brand_name", name);
        BrandDetailRetrunPicFragment fragment = new BrandDetailRetrunPicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mId = getArguments().getInt("bundle_brand_id", 0);
            mName = getArguments().getString("bundle_brand_name", "");
        }

        initRv();
        mLoadDialog = new LoadingDialog(mContext);
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data. Rows only arrive through setNewData in setData.
        mAdapter = new BrandDetailReturnPicAdapter(null);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the brand name and id, plus the tapped row's product name and id.
                startReturnPic(mName, mId, mDataBean.getList().get(position).getProduct_name(),
                        mDataBean.getList().get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        showLoading(recyclerView);
        getData();
    }

    @SuppressLint("AutoDispose")
    private void getData() {
        // Every call reloads the whole request, so there is no paging state to reset.
        ServerApi.getBrandRetrunPicList(mId)
                .compose(this.bindToLife())
                .subscribe(new Observer<HttpResponse<BrandRetrunPicListBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<BrandRetrunPicListBean> respons) {
                        showSuccess();
                        if (respons.getCode() == Constant.CODE_SUC) {
                            if (respons.getResult() != null) {
                                setData(respons.getResult());
                            } else {
                                // The empty and error states here are shown even when rows are
                                // already on screen.
                                showEmpty();
                            }
                        } else {
                            ToastUtils.showLong("" + respons.getMessage());
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stream ends with either onError or onComplete, so each path resets
                        // the dialog and the host.
                        showError();
                        resetRefreshState();
                    }

                    @Override
                    public void onComplete() {
                        resetRefreshState();
                    }
                });
    }

    /**
     * There is no refresh layout in this fragment, so only the dialog and the host activity are
     * reset. The cast assumes the host is BrandDetailActivityNew.
     */
    private void resetRefreshState() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
        if (getActivity() != null) {
            ((BrandDetailActivityNew) getActivity()).initRefresh();
        }
    }

    private void setData(BrandRetrunPicListBean response) {
        // Stored before the empty check, so an empty result still replaces mDataBean.
        this.mDataBean = response;
        if (mDataBean.getList() == null || mDataBean.getList().isEmpty()) {
            // An empty list switches to the empty state but leaves the adapter's earlier rows as
            // they were.
            showEmpty();
        } else {
            mAdapter.setNewData(response.getList());
        }
    }

    public void refresh() {
        getData();
    }


    /**
     * The binding class attaches this handler to ll_add, and only the ll_add case is handled.
     */
    @OnClick(2131296906)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                //晒图
                SelectReturnPicDialogNew dialog = new SelectReturnPicDialogNew();
                dialog.setItemClick(new SelectReturnPicDialogNew.ItemClick() {
                    @Override
                    public void clickPostShowPic() {
                        // An empty product name and id 0 start a post that is not tied to any
                        // product.
                        startReturnPic(mName, mId, "", 0);
                    }

                    @Override
                    public void clickWbShowPic() {
                        startActivity(new Intent(mContext, ReturnPicActivity.class));
                    }
                });
                dialog.show(getFragmentManager(), "");
                break;
        }
    }

    /**
     * Groups pictures into rows. Indices 0 and 1 each get a row of their own. Index 2 opens a
     * third row and index 3 fills its second slot. Index 4 opens a fourth row and index 5 fills
     * it. Indices past 5 are ignored. Example: a, b, c, d, e, f gives [a], [b], [c, d], [e, f].
     * Three pictures give [a], [b], [c], and an empty list gives no rows.
     */
    private ArrayList<ReturnPicitemBean> initShowPicData(List<RetrunPicBean> list) {
        ArrayList<ReturnPicitemBean> listItemBean = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0 || i == 1) {
                ReturnPicitemBean returnPicitemBean = new ReturnPicitemBean();
                returnPicitemBean.setShow1(list.get(i));
                returnPicitemBean.setShow2(null);
                listItemBean.add(returnPicitemBean);
            } else if (i == 2 || i == 3) {
                if (listItemBean.size() == 2) {
                    ReturnPicitemBean returnPicitemBean = new ReturnPicitemBean();
                    returnPicitemBean.setShow1(list.get(i));
                    returnPicitemBean.setShow2(null);
                    listItemBean.add(returnPicitemBean);
                } else {
                    listItemBean.get(2).setShow2(list.get(i));
                }
            } else if (i == 4 || i == 5) {
                if (listItemBean.size() == 3) {
                    ReturnPicitemBean returnPicitemBean = new ReturnPicitemBean();
                    returnPicitemBean.setShow1(list.get(i));
                    returnPicitemBean.setShow2(null);
                    listItemBean.add(returnPicitemBean);
                } else {
                    listItemBean.get(3).setShow2(list.get(i));
                }
            }
        }
        return listItemBean;
    }
}
