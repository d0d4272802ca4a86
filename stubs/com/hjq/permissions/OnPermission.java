/* Stand-in for XXPermissions (not served here): only the members this app calls. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** @param all true when every requested permission is granted */
    void hasPermission(List<String> granted, boolean all);

    /** @param quick true when a denied permission is denied for good (no rationale is shown any more) */
    void noPermission(List<String> denied, boolean quick);
}
