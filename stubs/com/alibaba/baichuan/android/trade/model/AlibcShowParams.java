/* Stand-in for Alibaba Baichuan trade SDK (not served here): only the members this app calls; nothing is opened, so the values are not kept. */
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {
    public void setOpenType(OpenType type) {}

    public void setClientType(String clientType) {}

    public void setBackUrl(String backUrl) {}

    public void setNativeOpenFailedMode(AlibcFailModeType mode) {}
}
