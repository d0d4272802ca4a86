/* Stand-in for Alibaba Baichuan trade SDK (not served here): the callback the app implements. */
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int loginResult, String openId, String nickName);

    void onFailure(int code, String msg);
}
