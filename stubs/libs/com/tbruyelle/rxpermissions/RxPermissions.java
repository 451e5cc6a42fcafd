package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions (RxJava 1): one Permission per name, granted at once when the app
 * holds it, otherwise after asking the user through the activity (a headless fragment receives
 * the answer).
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                List<Observable<Permission>> answers = new ArrayList<>();
                List<String> ask = new ArrayList<>();
                RequestFragment fragment = null;
                for (String name : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                        // Unlike RxPermissions, where each Permission also carries its
                        // permission's name, these answers carry no name, so a caller can tell
                        // them apart only by their order, which follows the order of the names
                        // passed in.
                        answers.add(Observable.just(new Permission(true, false)));
                    } else {
                        if (fragment == null) {
                            fragment = fragment();
                        }
                        PublishSubject<Permission> subject = PublishSubject.create();
                        // If a name is still waiting for an answer, this gives it a new subject
                        // and asks for it again. RxPermissions instead reuses the pending subject
                        // and asks only for the names not yet requested.
                        fragment.pending.put(name, subject);
                        answers.add(subject);
                        ask.add(name);
                    }
                }
                if (fragment != null) {
                    fragment.requestPermissions(ask.toArray(new String[0]), 42);
                }
                return Observable.concat(Observable.from(answers));
            }
        });
    }

    private RequestFragment fragment() {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** 接收系统权限对话框结果的无界面Fragment */
    public static class RequestFragment extends Fragment {
        final Map<String, PublishSubject<Permission>> pending = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = pending.remove(permissions[i]);
                if (subject != null) {
                    boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    subject.onNext(new Permission(granted,
                            !granted && shouldShowRequestPermissionRationale(permissions[i])));
                    subject.onCompleted();
                }
            }
        }
    }
}
