/*
 * Lets the user choose an avatar frame from a grid. initData fetches the user's frames and avatar
 * logo, then fills a three-column grid in which each cell draws the avatar over a frame image. A
 * frame's status drives both its look and what a tap does: 0 shows a lock and only toasts, 1 can
 * be chosen, and 2 marks the current choice, whose id is kept in optId. Save sends optId to
 * getUpdFrame and, on a success code, returns RESULT_OK and finishes.
 */
package com.mivonia.lolita.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.UpdateInfoTxkBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.round.RoundedImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 头像框
 */
public class UpdateInfoTxkActivity extends BaseActivtiy {
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LoadingDialog mLoadingDialog;
    /**
     * Id of the frame picked in this session; it stays 0 until an unlocked frame is tapped, so
     * saving straight away sends 0.
     */
    private int optId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_info_txk;
    }

    @Override
    protected void initLoadBefore() {
        // The loading view covers the content until the initData callback calls showSuccess,
        // showEmpty or showError.
        showLoading(rlLoading);
        mLoadingDialog = new LoadingDialog(this);
        titleInfo.setText("头像框");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ServerApi.getUserFrame()
                .subscribe(new Observer<HttpResponse<UpdateInfoTxkBean>>() {
                    int _talking_data_codeless_plugin_modified;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UpdateInfoTxkBean> data) {
                        if (data.getCode() == Constant.CODE_SUC) {
                            showSuccess();
                            // The adapter is given this same list, so the status changes made in
                            // the click listener are what convert draws after
                            // notifyDataSetChanged.
                            List<UpdateInfoTxkBean.FrameBean> frame = data.getResult().getFrame();
                            String logo = data.getResult().getLogo();
                            recyclerView.setLayoutManager(new GridLayoutManager(UpdateInfoTxkActivity.this, 3));
                            UpdateInfoTxkAdapter updateInfoTxkAdapter = new UpdateInfoTxkAdapter(logo, frame);
                            recyclerView.setAdapter(updateInfoTxkAdapter);
                            updateInfoTxkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only a status-1 frame changes the choice; tapping the frame
                                    // already at status 2 does nothing.
                                    if (frame.get(position).getStatus() == 1) {
                                        // Demotes every non-zero status to 1, clearing the earlier
                                        // choice while locked frames stay at 0. Example: statuses
                                        // [2,0,1], tap position 2 → loop gives [1,0,1], then
                                        // [1,0,2].
                                        for (int i = 0; i < frame.size(); i++) {
                                            if (frame.get(i).getStatus() != 0) {
                                                frame.get(i).setStatus(1);
                                            }
                                        }
                                        frame.get(position).setStatus(2);
                                        // Every cell is rebound, because both the old and the new
                                        // choice change.
                                        updateInfoTxkAdapter.notifyDataSetChanged();
                                        optId = frame.get(position).getId();
                                    } else if (frame.get(position).getStatus() == 0) {
                                        ToastUtils.showShort("未获得头像框");
                                    }

                                }
                            });
                        } else {
                            // A non-success code shows the empty state, while a failed request
                            // shows the error state.
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.title_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_save:
                // The dialog is dismissed by the observer's onError or onComplete.
                mLoadingDialog.show();
                //更新头像框
                ServerApi.getUpdFrame(optId)
                        .subscribe(new Observer<SimpleResponse<Void>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SimpleResponse<Void> data) {
                                if (data.getCode() == Constant.CODE_SUC) {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                                // The server message is shown on success as well as on failure;
                                // the error path dismisses the dialog and shows its own message.
                                ToastUtils.showShort(data.getMessage());
                            }

                            @Override
                            public void onError(Throwable e) {
                                mLoadingDialog.dismiss();
                                ToastUtils.showShort("保存失败");
                            }

                            @Override
                            public void onComplete() {
                                mLoadingDialog.dismiss();
                            }
                        });
                break;
        }
    }

    class UpdateInfoTxkAdapter extends BaseQuickAdapter<UpdateInfoTxkBean.FrameBean, BaseViewHolder> {

        /**
         * The same avatar URL is drawn in every cell, with the item's frame behind it.
         */
        private String mLogo;

        public UpdateInfoTxkAdapter(String logo, @Nullable List<UpdateInfoTxkBean.FrameBean> data) {
            super(R.layout.adapter_update_info_txk, data);
            this.mLogo = logo;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UpdateInfoTxkBean.FrameBean item) {
            RoundedImageView riv = helper.getView(R.id.riv_item_img);
            // The avatar is the image content, with default_head as the placeholder.
            GlideAppUtil.loadImage(mContext, mLogo, R.mipmap.default_head, (ImageView) riv);
            helper.setText(R.id.tv_item_title, item.getName());
            if (!TextUtils.isEmpty(item.getImage())) {
                // The frame image is loaded into the rounded view's background, so it sits behind
                // the avatar content.
                GlideApp.with(mContext)
                        .load(item.getImage())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                riv.setBackground(resource);
                            }
                        });
            } else {
                // Clearing the background keeps a reused cell from showing the previous item's
                // frame.
                riv.setBackground(null);
            }
            // BaseViewHolder.setGone(id, true) makes the view visible, so status 0 shows the lock
            // overlay and icon, 1 shows neither, and 2 shows only the iv_item_xz marker.
            if (item.getStatus() == 0) {
                helper.setGone(R.id.iv_item_xz, false)
                        .setGone(R.id.view_item_suo_bg, true)
                        .setGone(R.id.iv_item_suo, true);
            } else if (item.getStatus() == 1) {
                helper.setGone(R.id.iv_item_xz, false)
                        .setGone(R.id.view_item_suo_bg, false)
                        .setGone(R.id.iv_item_suo, false);
            } else if (item.getStatus() == 2) {
                helper.setGone(R.id.iv_item_xz, true)
                        .setGone(R.id.view_item_suo_bg, false)
                        .setGone(R.id.iv_item_suo, false);
            }

        }
    }
}
