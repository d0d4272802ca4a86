/*
 * Gates posting, private chat and commenting behind one shared check: each public method first
 * sets the toast text, then calls manPostAndChatPass. A logged-out user is sent to LoginActivity,
 * and a user with member sex 2 passes at once. For others, send_post_role 0 opens the
 * questionnaire page, 2 shows the toast and any other value passes.
 */
package com.mivonia.lolita.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.ui.activity.LoginActivity;
import com.mivonia.lolita.ui.store.WebH5Activity;

/**
 * 用户问卷测试
 */
public class UserAnswerUtils {

    private static UserAnswerUtils instance;
    /**
     * Read by manPostAndChatPass, so each can method sets it before the call; it keeps the text of
     * the last call.
     */
    private        String          mStrToast = "暂无发帖权限";

    public static UserAnswerUtils getInstance() {
        if (instance == null) {
            synchronized (UserAnswerUtils.class) {
                if (instance == null) {
                    instance = new UserAnswerUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 给男生权限
     */
    private boolean manPostAndChatPass(Context context) {
        // Stays false on every branch that navigates or toasts, so a false return means the user
        // has already been redirected or told why.
        boolean isPass = false;
        if (!App.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        } else if (App.mUserBean.getMember_sex() == 2) {
            isPass = true;
        } else {
            if (App.mUserBean.getSend_post_role() == 0) {
                // 进入到问卷评价界面
                Intent intent = new Intent(context, WebH5Activity.class);
                // The extras mark the page as opened for the posting questionnaire and give the
                // URL; this branch is reached from the chat and comment checks too.
                intent.putExtra(WebH5Activity.BUNDLE_USER_ANSWER,
                                WebH5Activity.BUNDLE_ANSWER_POST);
                intent.putExtra(WebH5Activity.URL, URLConstans.ANSWER_MAN);
                context.startActivity(intent);
            } else if (App.mUserBean.getSend_post_role() == 2) {
                ToastUtils.showLong(mStrToast);
            } else {
                isPass = true;
            }
        }
        return isPass;
    }

    /**
     * 私聊权限
     */
    public boolean canChat(Context context) {
        mStrToast = "暂无私聊权限";
        return manPostAndChatPass(context);
    }

    /**
     * 发帖权限
     */
    public boolean canPost(Context context) {
        mStrToast = "暂无发帖权限";
        return manPostAndChatPass(context);
    }

    /**
     * 评论权限
     */
    public boolean canComment(Context context) {
        mStrToast = "暂无评论权限";
        return manPostAndChatPass(context);
    }
}
