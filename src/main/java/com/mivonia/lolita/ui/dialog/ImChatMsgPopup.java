/*
 * Offers the same message menu as ImChatMsg1Popup, but as a flyco BasePopup, which handles
 * creation and placement. onCreatePopupView inflates and binds the layout, and setUiBeforShow
 * hides the actions that do not apply. onClick copies, opens ComplainListActivity or hands off
 * deletion, then dismisses. Unlike the PopupWindow version, it does not show itself on
 * construction.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.google.gson.Gson;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.ImChatBean;
import com.mivonia.lolita.mode.bean.ImChatImgBean;
import com.mivonia.lolita.ui.activity.ComplainListActivity;
import com.mivonia.lolita.utils.SystemUtil;

public class ImChatMsgPopup extends BasePopup<ImChatMsgPopup> {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;

    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;

    private ImChatBean mImChatBean;
    private int mUserid;

    public ImChatMsgPopup(Context context, long userId, ImChatBean imChatBean) {
        super(context);

        mImChatBean = imChatBean;
        // The long id is narrowed with an int cast, which keeps its low 32 bits.
        this.mUserid = (int) userId;
    }

    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_im_chat_msg, null);
        // Binding here fills the fields that setUiBeforShow reads, so that hook relies on this
        // method having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Type 0 hides the ComplainListActivity entry, and any non-zero message type also hides
        // copy. Example: type 1 with message type 1 leaves the ComplainListActivity entry and
        // delete.
        if (mImChatBean.getType() == 0) {
            tv2.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            // 非文本消息不显示复制
            if(mImChatBean.getMessageType() != 0){
                v2.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
            }
        } else {
            if(mImChatBean.getMessageType() != 0){
                v1.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1: //复制
                SystemUtil.copyContent(mImChatBean.getContent());

                break;
            case R.id.tv_2:
                Intent intent = new Intent(mContext, ComplainListActivity.class);
                intent.putExtra("from_type", 5);
                intent.putExtra("from_id", mUserid);

                intent.putExtra("IM_FROM_CONTENT_TYPE", mImChatBean.getMessageType());
                // For message type 1, the parsed src is sent and also overwrites the content on
                // mImChatBean; if parsing fails, the original content is sent.
                if (mImChatBean.getMessageType() == 1 && !TextUtils.isEmpty(mImChatBean.getContent())) {
                    try {
                        ImChatImgBean mImChatImgBean = new Gson().fromJson(mImChatBean.getContent(), ImChatImgBean.class);
                        mImChatBean.setContent(mImChatImgBean.getSrc());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                intent.putExtra("IM_FROM_CONTENT", mImChatBean.getContent());
                intent.putExtra("from_id", mUserid);

                mContext.startActivity(intent);

                break;
            case R.id.tv_3: //删除
                // With no listener, delete only dismisses.
                if (mPopupChatMsgDelListener != null) {
                    mPopupChatMsgDelListener.setDelClick();
                }

                break;
        }

        // Runs after every action.
        dismiss();
    }

    public interface PopupChatMsgDelListener {
        void setDelClick();
    }

    public PopupChatMsgDelListener mPopupChatMsgDelListener;

    public void setPopupChatMsgDelListener(PopupChatMsgDelListener popupChatMsgDelListener) {
        this.mPopupChatMsgDelListener = popupChatMsgDelListener;
    }
}
