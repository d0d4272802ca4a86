/*
 * Decides a user's verification mark by one rule: the verify type is non-zero and the icon URL is
 * non-empty. setUserAuth shows the icon through GlideAppUtil when the rule holds and hides the
 * view otherwise, and isUserAuth returns the same decision as a boolean.
 */
package com.mivonia.lolita.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

public class UserUtil {

    /**
     * 显示用户认证标记
     */
    public static void setUserAuth(Context context, int memberVerifyType, String memberVerifyIco,
                                   ImageView accreditationView) {
        if (memberVerifyType != 0) {
            //认证的显示图片
            if (!TextUtils.isEmpty(memberVerifyIco)) {
                accreditationView.setVisibility(View.VISIBLE);
                GlideAppUtil.loadImage(context, memberVerifyIco, 0, accreditationView);
            } else {
                // GONE rather than INVISIBLE, so a verified user without an icon gets no reserved
                // space.
                accreditationView.setVisibility(View.GONE);
            }
        } else {
            //未认证
            accreditationView.setVisibility(View.GONE);
        }
    }

    /**
     * 判断用户认证标记
     */
    public static boolean isUserAuth(Context context, int memberVerifyType, String memberVerifyIco) {
        boolean isAuth;
        if (memberVerifyType != 0) {
            //认证且有图标
            if (!TextUtils.isEmpty(memberVerifyIco)) {
                isAuth = true;
            } else {
                isAuth = false;
            }
        } else {
            isAuth = false;
        }
        return isAuth;
    }

}
