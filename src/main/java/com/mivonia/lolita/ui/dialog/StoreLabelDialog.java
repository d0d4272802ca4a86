/*
 * Lets the user pick tags for a store in a bottom dialog and sends the chosen tag ids to the
 * server. The tag list passed to the constructor appears in a TagFlowLayout as text of the form
 * tag(num), and each label's position matches its index in mTagsList. On submit, the selected
 * positions become a comma-separated id string sent with the store id. On a success code the
 * optional listener is notified and the dialog closes. The submit label is disabled while the
 * request runs and is enabled again when it ends or fails.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.CheckStoreDetailBean;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.noober.background.view.BLTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店添加标签
 */
public class StoreLabelDialog extends BottomBaseDialog<StoreLabelDialog> {

    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_dialog_submit)
    TextView tvDialogSubmit;

    private int mStore_id;
    /**
     * Positions in the flow layout index into this list, so its order must stay fixed while the
     * dialog is open.
     */
    private List<CheckStoreDetailBean.TagsBean> mTagsList;
    private String mLabelOpt;
    /**
     * The last selection count read from the flow layout; it is refreshed only while it is below
     * 3.
     */
    private int labelOptNum = 0;//选中标签数 初始值为零
    /**
     * Optional; it is called only when the server answers with Constant.CODE_SUC.
     */
    public SubmitLabelListener mSubmitLabelListener;

    public interface SubmitLabelListener {
        void onState();
    }

    public StoreLabelDialog(Context context, int store_id, List<CheckStoreDetailBean.TagsBean> tagsList) {
        super(context);

        mStore_id = store_id;
        mTagsList = tagsList;
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_store_label, null);
        ButterKnife.bind(this, inflate);

        List<String> list = new ArrayList<>();
        // Example: a tag "lace" with num 12 appears as "lace(12)".
        for (int i = 0; i < mTagsList.size(); i++) {
            list.add(mTagsList.get(i).getTag() + "(" + mTagsList.get(i).getNum() + ")");
        }
        flowLayout.setAdapter(new TagAdapter(list) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // A fresh view is inflated for each label, and the inner BLTextView is the view
                // that gets returned.
                View mFlowTv = LayoutInflater.from(mContext).inflate(R.layout.view_flowlayout_label, null);
                BLTextView textView = (BLTextView) mFlowTv.findViewById(R.id.tv_flow);
                // Padding is 5dp left and right and 2dp top and bottom, converted to pixels for
                // the screen density.
                textView.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(2), SizeUtils.dp2px(5), SizeUtils.dp2px(2));
                textView.setTextSize(12);
                textView.setText(list.get(position));
                return textView;
            }
        });
        // Once the stored count reaches 3, later clicks only show the limit toast and the count is
        // not read again. Returning true reports the click as handled.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            if (labelOptNum < 3) {//最多可以添加3个标签
                labelOptNum = flowLayout.getSelectedList().size();//每次点击得到现在选中标签数
            } else {
                ToastUtils.showShort("最多可以选择3个标签");
            }
            return true;
        });
        return inflate;
    }

    @OnClick({R.id.tv_dialog_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_submit:
                submitLabel();
                break;
            default:
                break;
        }
    }

    private void submitLabel() {
        // An empty or missing selection shows a toast and sends nothing.
        if (flowLayout.getSelectedList() == null || flowLayout.getSelectedList().isEmpty()) {
            ToastUtils.showShort("请至少选择一个标签");
            return;
        }
        // Disabled before the request so a second tap cannot send a duplicate; onError and
        // onComplete enable it again.
        tvDialogSubmit.setEnabled(false);
        StringBuilder builder = new StringBuilder();
        for (Integer integer : flowLayout.getSelectedList()) {
            builder.append(mTagsList.get(integer).getId() + ",");
        }
        // Drops the trailing comma. Example: selected positions 0 and 2 with ids 4 and 9 give
        // "4,9," and then "4,9". The selection is non-empty here, so the builder holds at least
        // two characters.
        mLabelOpt = builder.subSequence(0, builder.length() - 1).toString();
        ServerApi.getStoreAddTag(mStore_id, mLabelOpt).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
                // On success the listener runs before dismiss; whatever the code, the server's
                // message is shown as a toast.
                if (response.getCode() == Constant.CODE_SUC) {
                    if (mSubmitLabelListener != null) {
                        mSubmitLabelListener.onState();
                    }
                    dismiss();
                }
                ToastUtils.showShort(response.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                tvDialogSubmit.setEnabled(true);
            }

            @Override
            public void onComplete() {
                tvDialogSubmit.setEnabled(true);
            }
        });
    }

    @Override
    public void setUiBeforShow() {

    }

    public void setSubmitLabelListener(SubmitLabelListener listener) {
        this.mSubmitLabelListener = listener;
    }
}
