/* Stand-in for Android-PickerView (not served here): only the members this app calls. */
package com.contrarywind.interfaces;

/** An option whose shown text is not its toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
