/*
 * Shows and removes a full-screen loading overlay over the content of an Activity, or over the
 * host activity of a Fragment. displayLoading keeps at most one overlay per content frame, found
 * by R.id.loading and tagged with the caller's simple class name. hideLoading removes the overlay
 * only when the caller's simple class name matches that tag. Any other object type, or a fragment
 * with no activity, is ignored, and exceptions are printed instead of thrown.
 */
package com.lanlalix.park.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.lanlalix.park.R;

public class DisplayUtil {

    public static void displayLoading(Object object) {
        if (object == null) return;
        try {
            Activity activity = null;
            if (object instanceof Activity) {
                activity = (Activity) object;
            }
            // A Fragment is mapped to its host activity. If it is not attached, getActivity()
            // gives null and the method returns early.
            if (object instanceof Fragment) {
                activity = ((Fragment) object).getActivity();
            }
            if (activity == null) return;
            //用Fragment或Activity的类名作标识
            FrameLayout frameLayout = activity.getWindow().findViewById(android.R.id.content);
            // Only the simple class name is used, so two classes with the same simple name in
            // different packages share a tag.
            String tag = object.getClass().getSimpleName();
            View loadingView = frameLayout.findViewById(R.id.loading);
            // The lookup by R.id.loading finds an overlay that already exists, so a second call
            // only re-tags it instead of adding another.
            if (loadingView == null) {
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setTag(R.id.loading, tag);//设置并检查TAG 下次做销毁用的
                linearLayout.setId(R.id.loading);
                // Because it is clickable, the overlay takes the touches, so views underneath do
                // not react while it is shown.
                linearLayout.setClickable(true);
                LinearLayout loadingContent = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.display_loading, null, false);
                ImageView ivLoading = loadingContent.findViewById(R.id.iv_loading);
                linearLayout.addView(loadingContent);
                frameLayout.addView(linearLayout);

                // Spins the loading image around its own centre (pivot 0.5, 0.5 of itself), one
                // full turn every 1000 ms, repeating without end.
                RotateAnimation animation =new RotateAnimation(0f,360f,
                        Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setFillAfter(true);
                animation.setDuration(1000);
                ivLoading.startAnimation(animation);
            } else {
                // Re-tagging hands the overlay to the latest caller. If an activity shows it and
                // then its fragment does too, only the fragment's hideLoading will remove it.
                loadingView.setTag(R.id.loading, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideLoading(Object object) {
        if (object == null) return;
        try {
            Activity activity = null;
            if (object instanceof Activity) {
                activity = (Activity) object;
            }
            if (object instanceof Fragment) {
                activity = ((Fragment) object).getActivity();
            }
            if (activity == null) return;
            FrameLayout frameLayout = activity.getWindow().findViewById(android.R.id.content);
            View loadingView = frameLayout.findViewById(R.id.loading);
            if (loadingView != null) {
                String tag = ((String) loadingView.getTag(R.id.loading));
                // A caller whose class name does not match the current tag leaves the overlay in
                // place.
                if (tag.equals(object.getClass().getSimpleName())) {
                    frameLayout.removeView(loadingView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
