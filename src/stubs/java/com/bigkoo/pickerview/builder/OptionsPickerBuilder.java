// Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.OptionsPickerBuilder (the library is not served here).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Collects options-picker settings, with the context and the selection listener fixed at
 * construction, and passes its one PickerOptions to a new OptionsPickerView in build; each setter
 * writes one field and returns this for chaining.
 */
public class OptionsPickerBuilder {
    private final PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * @param option2 the item of a second-level wheel; the pickers here have one level only
     */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        // Only option1 is stored; option2 is ignored, so whatever is passed for it has no effect
        // on the picker.
        mPickerOptions.option1 = option1;
        return this;
    }

    /**
     * The call site chooses the element type T; the builder itself holds no items.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
