/* Stand-in for the DCloud uni-MP SDK (not served here): only the members this app calls; no runtime shows the menu, so nothing is kept. */
package io.dcloud.feature.sdk;

public class MenuActionSheetItem {
    public MenuActionSheetItem(String title, String id) {}
}
