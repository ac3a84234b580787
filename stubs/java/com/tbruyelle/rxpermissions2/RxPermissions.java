// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, com.tbruyelle.rxpermissions2.RxPermissions),
// written from the app's callers: request(permissions...) emits true when all of them are granted (at once when
// they already are, else after the system's permission request, made through a headless child fragment),
// false otherwise.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissionsRequest";

    private final Fragment fragment;

    public RxPermissions(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                Context context = fragment.getContext();
                if (context == null) {
                    emitter.onError(new IllegalStateException("The fragment is not attached"));
                    return;
                }
                // With no permissions at all, allGranted returns true and this emits true at once,
                // unlike RxPermissions, which throws IllegalArgumentException when request gets no
                // permission.
                if (allGranted(context, permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                requestFragment().request(permissions, new Callback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(granted);
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = fragment.getChildFragmentManager();
        RequestFragment request = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (request == null) {
            request = new RequestFragment();
            manager.beginTransaction().add(request, FRAGMENT_TAG).commitNow();
        }
        return request;
    }

    interface Callback {
        void onResult(boolean granted);
    }

    /** Headless fragment that asks the system for permissions and reports the answer. */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;
        private Callback pending;
        private String[] pendingPermissions;

        public RequestFragment() {
        }

        void request(String[] permissions, Callback callback) {
            // A new request replaces the one still waiting, so an earlier Observable never emits.
            // RxPermissions instead keeps one subject per permission and answers every caller.
            pending = callback;
            pendingPermissions = permissions;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (getContext() != null && pendingPermissions != null) {
                granted = granted && allGranted(getContext(), pendingPermissions);
            }
            Callback callback = pending;
            pending = null;
            pendingPermissions = null;
            callback.onResult(granted);
        }
    }
}
