/* Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/** The view shown at the top while refreshing. */
public interface RefreshHeader {
    void setPrimaryColors(int... colors);
}
