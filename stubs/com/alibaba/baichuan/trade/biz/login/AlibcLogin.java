/* Stand-in for Alibaba Baichuan trade SDK (not served here): only the members this app calls.
 * There is no Taobao account here: showLogin answers onFailure. */
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() { return INSTANCE; }

    public void showLogin(AlibcLoginCallback callback) { callback.onFailure(-1, "淘宝登录不可用"); }
}
