/* Stand-in for Alibaba Baichuan trade SDK (not served here): the result type the app's callback receives; it carries nothing here. */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
