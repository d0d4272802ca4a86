/* Stand-in for Alibaba Baichuan trade SDK (not served here): only the constant this app uses. */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType { Auto }
