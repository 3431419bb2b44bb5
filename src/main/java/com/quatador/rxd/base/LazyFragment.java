/*
 * Base of the pager pages that load on demand. onCreateView inflates getLayoutId() and hands the
 * view to initView; onDataLoad runs once per fragment, the first time it is resumed while visible
 * to the user (current pager page, not hidden), whichever pager behaviour hosts it.
 */
package com.quatador.rxd.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LazyFragment extends BaseFragment {

    /**
     * Set when onDataLoad has run; kept across view re-creation, so a page loads once.
     */
    private boolean dataLoaded = false;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    /**
     * The first-visible hook; subclasses start their first request here.
     */
    public void onDataLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadIfVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            loadIfVisible();
        }
    }

    @SuppressWarnings("deprecation")
    private void loadIfVisible() {
        if (!dataLoaded && getView() != null && getUserVisibleHint() && !isHidden()) {
            dataLoaded = true;
            onDataLoad();
        }
    }
}
