// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (not served here): asks Android for the
// permissions and emits once whether all of them were granted.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Asks permissions through a FragmentActivity or a Fragment, whichever the constructor got;
 * exactly one of the two fields is non-null, and each method takes its Context and FragmentManager
 * from the one that is set.
 */
public class RxPermissions {
    /**
     * Tag for the headless requester fragment, so each later request finds and reuses the one
     * already added instead of adding another.
     */
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Emits true at once when every permission is already granted; otherwise asks for the
     * missing ones and emits when Android answers.
     */
    public Observable<Boolean> request(final String... permissions) {
        // defer postpones the check until subscription, so grants are read when the Observable is
        // subscribed, not when request is called.
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                Context context = activity != null ? activity : fragment.requireContext();
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    // Only the missing permissions go to Android; with CAMERA granted and
                    // CALL_PHONE not, only CALL_PHONE is asked, and the emitted answer covers all
                    // of them because the rest were already granted.
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                // Also true when no permissions are passed at all, since the list then stays
                // empty.
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                return requestFragment().request(missing.toArray(new String[0]));
            }
        });
    }

    private RxPermissionsFragment requestFragment() {
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RxPermissionsFragment requester = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (requester == null) {
            requester = new RxPermissionsFragment();
            // Adds the fragment at once rather than on a later frame, so it is attached when
            // request calls requestPermissions on it and the next findFragmentByTag sees it.
            manager.beginTransaction().add(requester, TAG).commitNowAllowingStateLoss();
        }
        return requester;
    }
}
