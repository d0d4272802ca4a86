/* Stand-in for Alibaba Baichuan trade SDK (not served here): only the constant this app uses. */
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType { AlibcNativeFailModeJumpH5 }
