/*
 * Shows a bottom-anchored dialog that lists SkirtInfoBean rows in a vertical RecyclerView with
 * divider lines. A caller gets an instance from newInstance, which first reports the call to
 * MethodParamsAspect. The caller then passes the rows through setData before the dialog is
 * created. onCreateDialog builds and configures the Dialog once per fragment instance, binds the
 * view fields with ButterKnife and fills the list; onDestroyView releases those bindings.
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
import butterknife.Unbinder;

import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.SkirtInfoBean;
import com.mivonia.lolita.ui.adapter.SkirtInfoAdapter;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SkirtParameterDialog  extends DialogFragment {
    /**
     * Static description of newInstance, built once in the class initializer; newInstance hands it
     * to the aspect, so it must exist before any call.
     */
    private static JoinPoint.StaticPart newInstanceJoinPoint = null;
    private Unbinder unbinder;
    private Dialog dialog;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<SkirtInfoBean> mData;

    static {
        initJoinPoints();
    }

    public SkirtParameterDialog() {
    }

    // Describes newInstance for the method tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SkirtParameterDialog.java", SkirtParameterDialog.class);
        newInstanceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.dialog.SkirtParameterDialog", "", "", "",
                        "com.mivonia.lolita.ui.dialog.SkirtParameterDialog"), 39);
    }

    public static SkirtParameterDialog newInstance() {
        // Builds a join point with no this or target object, because newInstance is static, and
        // gives it to the aspect before the fragment is created.
        JoinPoint point = Factory.makeJP(newInstanceJoinPoint, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(point);
        return new SkirtParameterDialog();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog is cached in a field, so a repeated onCreateDialog on the same fragment
        // reuses the configured window and content instead of inflating again.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyDialogStyleBottom);
            configDialog(dialog);
        }
        // Binding runs on every call and after setContentView, because recyclerView is looked up
        // inside the dialog's content.
        unbinder = ButterKnife.bind(this, dialog);
        initUI();
        return dialog;
    }

    private void configDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_skirt_parameter_layout, null));
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // BOTTOM gravity anchors the dialog window to the bottom edge of the screen.
        layoutParams.gravity = Gravity.BOTTOM;
    }

    private void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyRVItemDivider myRVItemDivider = new MyRVItemDivider(getContext(),LinearLayoutManager.VERTICAL);
        myRVItemDivider.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_v_line));
        recyclerView.addItemDecoration(myRVItemDivider);

        // The rows are copied into a new list, so the adapter does not hold the caller's list.
        // mData must be set through setData first, because addAll with null throws
        // NullPointerException.
        List<SkirtInfoBean> mList = new ArrayList<>();
        mList.addAll(mData);

        SkirtInfoAdapter adapter = new SkirtInfoAdapter(mList);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateDialog, so this relies on that method having run for
        // this instance.
        unbinder.unbind();
    }

    /**
     * Stores the reference as given, without copying; it is read only when initUI runs.
     */
    public void setData(List<SkirtInfoBean> data) {
        mData = data;
    }
}
