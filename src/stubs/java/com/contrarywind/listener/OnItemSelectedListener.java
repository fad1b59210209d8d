// Stand-in for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener (the library is not served here).
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
