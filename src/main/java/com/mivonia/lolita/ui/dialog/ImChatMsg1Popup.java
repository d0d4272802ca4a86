/*
 * A PopupWindow that builds and shows itself from the constructor. init inflates the chat-message
 * menu, binds its three actions and two dividers, hides the actions that do not apply to the
 * message, and places the window just above the anchor view. A click copies the message text,
 * opens ComplainListActivity with the user id and content, or hands deletion to a registered
 * listener. Every click then dismisses the popup.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.bean.ImChatBean;
import com.mivonia.lolita.mode.bean.ImChatImgBean;
import com.mivonia.lolita.ui.activity.ComplainListActivity;
import com.mivonia.lolita.utils.SystemUtil;

public class ImChatMsg1Popup extends PopupWindow {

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
    private Context mContext;
    private int mUserid;
    private View mView;

    public ImChatMsg1Popup(Context context, View view, long userId, ImChatBean imChatBean) {
        super(context);

        this.mContext = context;
        this.mImChatBean = imChatBean;
        // The (int) cast keeps the low 32 bits of userId, so an id outside the int range reaches
        // the intent with a different value.
        this.mUserid = (int) userId;
        this.mView = view;

        // Runs last, so mContext, mImChatBean and mView are set before init reads them; the window
        // is shown during construction.
        init();

    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_im_chat_msg, null);
        // Binding must come before the visibility logic, because the fields are null until then.
        ButterKnife.bind(this, view);
        setContentView(view);

        // Resulting menus: type 0 with message type 0 shows copy and delete, and type 0 otherwise
        // shows only delete. Any other type with message type 0 shows all three actions, and
        // otherwise shows the ComplainListActivity entry and delete.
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

        // 设置外部可点击
        this.setOutsideTouchable(true);

        // Being focusable lets the window take key events such as back while it is shown; the
        // background is ColorDrawable color 0.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));

        // The view is measured with unspecified bounds because it is not yet attached, which gives
        // its natural size for placement.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = view.getMeasuredHeight();
        int measuredWidth = view.getMeasuredWidth();

        int[] location = new int[2];
        mView.getLocationOnScreen(location);

        // Centres the popup over the anchor and lifts it 5dp above the anchor's top. Example:
        // anchor at (100, 800), 200 px wide, popup 150 by 60, 5dp as 15 px, giving x = 100 + 100 -
        // 75 = 125 and y = 800 - 60 - 15 = 725.
        showAtLocation(mView, Gravity.NO_GRAVITY, location[0] + mView.getWidth() / 2 - measuredWidth / 2, location[1] - measuredHeight - SizeUtils.dp2px(5));

    }


    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1: //复制
                SystemUtil.copyContent(mImChatBean.getContent());

                break;
            case R.id.tv_2:
                // The extras carry the fixed from_type 5, the user id, the message type and the
                // content.
                Intent intent = new Intent(mContext, ComplainListActivity.class);
                intent.putExtra("from_type", 5);
                intent.putExtra("from_id", mUserid);

                intent.putExtra("IM_FROM_CONTENT_TYPE", mImChatBean.getMessageType());
                // For message type 1, content is parsed as JSON into ImChatImgBean and replaced on
                // mImChatBean by its src, so the intent and any later reader of this bean see the
                // src. If parsing fails, the exception is printed and the content is sent
                // unchanged.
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
                // With no listener registered, delete only dismisses.
                if (mPopupChatMsgDelListener != null) {
                    mPopupChatMsgDelListener.setDelClick();
                }

                break;
        }

        // Reached for all three ids, so every action closes the popup.
        this.dismiss();
    }

    @Override
    public void showAsDropDown(View parent) {
        // On API 24 and above, the height becomes the screen height minus the anchor's visible
        // bottom, so the popup fills the space below it. Example: a 2000 px screen with the
        // anchor's bottom at 500 gives 1500.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断是否为7.0(API = 24)
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;//计算出减去偏移量后的正确的高度
            this.setHeight(h);//自定义高度
        }
        super.showAsDropDown(parent);
    }

    public interface PopupChatMsgDelListener {
        void setDelClick();
    }

    /**
     * A public field that can also be set directly; null means deletion is not handled.
     */
    public PopupChatMsgDelListener mPopupChatMsgDelListener;

    public void setPopupChatMsgDelListener(PopupChatMsgDelListener popupChatMsgDelListener) {
        this.mPopupChatMsgDelListener = popupChatMsgDelListener;
    }
}
