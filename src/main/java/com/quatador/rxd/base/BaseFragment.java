/*
 * Base of the app's fragments. showLoading/missLoading use the host BaseActivity's spinner and do
 * nothing while the fragment has no such host.
 */
package com.quatador.rxd.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public void showLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    }

    public void missLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).missLoading();
        }
    }
}
