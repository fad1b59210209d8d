// Stand-in for lib-zxing's com.uuzuche.lib_zxing.activity.CaptureFragment (no camera here). What
// the camera sees is the picture file named by the setting park.qr.picture: each time the fragment
// resumes it decodes that picture with zxing and hands the text to the AnalyzeCallback, or reports
// a failed decode. Without the setting the camera sees nothing and nothing is reported.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class CaptureFragment extends Fragment {
    /**
     * Read only when the posted result runs, so a callback set after onResume but before that run
     * still receives it.
     */
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // No arguments or a layout id of 0 both mean an empty FrameLayout is shown;
        // CodeUtils.setFragmentArgs is what stores the id.
        int layoutId = args == null ? 0 : args.getInt(CodeUtils.LAYOUT_ID, 0);
        if (layoutId == 0) {
            return new FrameLayout(inflater.getContext());
        }
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so the picture can be changed between resumes; the empty default
        // means nothing is reported at all.
        String picture = System.getProperty("park.qr.picture", "");
        if (TextUtils.isEmpty(picture)) {
            return;
        }
        // decodeFile gives null for a missing or unreadable file, which leaves text null and ends
        // in onAnalyzeFailed.
        final Bitmap bitmap = BitmapFactory.decodeFile(picture);
        final String text = bitmap == null ? null : decode(bitmap);
        // The result is posted rather than delivered inline, so the callback runs after onResume
        // returns; the isAdded check drops it if the fragment was removed in between.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (analyzeCallback == null || !isAdded()) {
                    return;
                }
                if (TextUtils.isEmpty(text)) {
                    analyzeCallback.onAnalyzeFailed();
                } else {
                    analyzeCallback.onAnalyzeSuccess(bitmap, text);
                }
            }
        });
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // getPixels fills ARGB ints row by row with a stride of width, the layout
        // RGBLuminanceSource takes; a 200 by 100 picture gives 20000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes zxing search the picture more thoroughly at the cost of speed.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
