/*
 * Holds fixed page-name strings as constants; changing a value changes the text at every place
 * that uses the constant.
 */
package com.mivonia.lolita.constant;

/**
 * TalkingData 页面名称
 */
public class TdConstant {

    public static final String HOME_GZ = "首页-关注";
    public static final String HOME_FX = "首页-发现";
    public static final String HOME_CZ = "首页-圈子";
    public static final String HOME_XJTZ = "首页-新建帖子";
    public static final String CIRCLE_XJTZ = "圈子-新建帖子";
    public static final String LOGIN = "登录";
    public static final String MY_YQM = "我的邀请码";
}
