/*
 * Shows a bottom-anchored dialog that lists pre-sale date entries (SkirtDetailBean.DateListBean)
 * in a vertical RecyclerView, with a close label that dismisses it. newInstance reports the call
 * to MethodParamsAspect and returns a fresh fragment, and the caller supplies the rows with
 * setData before the dialog is created. onCreateDialog builds the Dialog once, binds views with
 * ButterKnife and sets up the list only while no adapter exists. onDestroyView releases the
 * bindings.
 */
package com.mivonia.lolita.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtDetailBean;
import com.mivonia.lolita.ui.adapter.SkirtPreSaleDateAdapter;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SkirtPreSaleDetailsDialog  extends DialogFragment {
    private static JoinPoint.StaticPart newInstanceJoinPoint = null;
    private Dialog dialog;
    private Unbinder unbinder;
    /**
     * The caller's list as passed to setData; it is copied into the adapter's own list on first
     * setup.
     */
    private List<SkirtDetailBean.DateListBean> mData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Non-null once the list has been set up; it also acts as the flag that stops initUI from
     * adding a second divider or adapter.
     */
    private SkirtPreSaleDateAdapter mAdapter;

    static {
        initJoinPoints();
    }

    public SkirtPreSaleDetailsDialog() {
    }

    // Describes newInstance for the method tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SkirtPreSaleDetailsDialog.java", SkirtPreSaleDetailsDialog.class);
        newInstanceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.dialog.SkirtPreSaleDetailsDialog", "", "",
                        "", "com.mivonia.lolita.ui.dialog.SkirtPreSaleDetailsDialog"), 47);
    }

    public static SkirtPreSaleDetailsDialog newInstance() {
        // The join point carries no this or target, since newInstance is static; the aspect sees
        // it before the fragment is constructed.
        JoinPoint point = Factory.makeJP(newInstanceJoinPoint, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        return new SkirtPreSaleDetailsDialog();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cached Dialog keeps its inflated content, so configDialog runs only on the first
        // call for this fragment.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
            configDialog(dialog);
        }
        // Rebinds on each call. With the cached dialog the same RecyclerView is found again, which
        // is why initUI can skip setup when mAdapter already exists.
        unbinder = ButterKnife.bind(this, dialog);
        initUI();
        return dialog;
    }

    private void configDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_skirt_presale_details_layout, null));
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // BOTTOM gravity anchors the window to the bottom edge of the screen.
        layoutParams.gravity = Gravity.BOTTOM;
    }
    private void initUI() {
        // Example: the first onCreateDialog finds mAdapter null and adds the divider and adapter;
        // a later call on the same fragment sees mAdapter set and leaves the RecyclerView as it
        // is.
        if (mAdapter==null){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            MyRVItemDivider myRVItemDivider = new MyRVItemDivider(getContext(),LinearLayoutManager.VERTICAL);
            myRVItemDivider.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_v_line));
            recyclerView.addItemDecoration(myRVItemDivider);

            List<SkirtDetailBean.DateListBean> mList = new ArrayList<>();
            // setData must have been called before this point, because addAll with null throws
            // NullPointerException.
            mList.addAll(mData);

            mAdapter = new SkirtPreSaleDateAdapter(mList);
            recyclerView.setAdapter(mAdapter);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Depends on onCreateDialog having assigned unbinder for this instance.
        unbinder.unbind();
    }

    public void setData(List<SkirtDetailBean.DateListBean> data) {
        mData = data;
    }

    /**
     * Bound to tv_close; the generated binding calls this through a debouncing listener.
     */
    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }
}
