// Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (the library is
// not served here): an item that gives its own text in a wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
