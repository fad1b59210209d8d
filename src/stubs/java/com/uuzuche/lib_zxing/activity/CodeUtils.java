// Stand-in for lib-zxing's com.uuzuche.lib_zxing.activity.CodeUtils (no camera here; see CaptureFragment).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {
    static final String LAYOUT_ID = "layout_id";

    /** There is no torch to switch; the wish is only kept. */
    private static boolean lightEnabled;

    public interface AnalyzeCallback {

        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * Gives the fragment the layout it shows instead of its own.
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    public static void isLightEnable(boolean isEnable) {
        lightEnabled = isEnable;
    }
}
