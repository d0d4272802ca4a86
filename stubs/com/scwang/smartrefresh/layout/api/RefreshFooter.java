/* Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/** The view shown at the bottom while loading more. */
public interface RefreshFooter {
    void setPrimaryColors(int... colors);
}
