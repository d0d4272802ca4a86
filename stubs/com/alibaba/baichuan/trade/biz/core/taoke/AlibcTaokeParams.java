/* Stand-in for Alibaba Baichuan trade SDK (not served here): only the members this app calls; nothing is opened, so only extraParams is kept. */
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {
    public Map<String, String> extraParams;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {}

    public void setPid(String pid) {}

    public void setAdzoneid(String adzoneid) {}

    public void setExtraParams(Map<String, String> params) { extraParams = params; }
}
