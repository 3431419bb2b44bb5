/*
 * Stand-in for com.aspsine.swipetoloadlayout.SwipeToLoadLayout, written from its callers (the
 * app's layouts and ui/ screens). It holds up to three children found by id: the refresh header
 * (swipe_refresh_header), the scrolling target (swipe_target) and the load-more footer
 * (swipe_load_more_footer). Header and footer stay GONE except while refreshing / loading more,
 * when they show above / below the target. Pulling down while the target is at its top starts a
 * refresh, pulling up while it is at its bottom starts a load-more; setRefreshing(true) and
 * setLoadingMore(true) start them from code. Starting one calls its listener; callers end it with
 * setRefreshing(false) / setLoadingMore(false).
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private final int mTouchSlop;
    /**
     * A pull must travel this far (pixels) before release to start a refresh or load-more.
     */
    private final int mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = findChildById("swipe_refresh_header");
        mTargetView = findChildById("swipe_target");
        mFooterView = findChildById("swipe_load_more_footer");
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    /**
     * The ids belong to the app's resources (the layouts declare them), so they are resolved by
     * name in the app's package.
     */
    private View findChildById(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * true shows the header and calls the refresh listener (once, if not already refreshing);
     * false hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mRefreshing || !mRefreshEnabled) {
                return;
            }
            mRefreshing = true;
            showPart(mHeaderView, true);
            if (mRefreshListener != null) {
                // In this stub the listener runs inside setRefreshing(true). The library first
                // scrolls the header into its refreshing position and calls the listener when that
                // scroll ends.
                mRefreshListener.onRefresh();
            }
        } else {
            mRefreshing = false;
            showPart(mHeaderView, false);
        }
    }

    /**
     * true shows the footer and calls the load-more listener (once, if not already loading);
     * false hides the footer.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mLoadingMore || !mLoadMoreEnabled) {
                return;
            }
            mLoadingMore = true;
            showPart(mFooterView, true);
            if (mLoadMoreListener != null) {
                // As with refresh, the listener runs at once here. The library calls it only after
                // the footer has scrolled into place.
                mLoadMoreListener.onLoadMore();
            }
        } else {
            mLoadingMore = false;
            showPart(mFooterView, false);
        }
    }

    private void showPart(View part, boolean show) {
        if (part != null) {
            part.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mTargetView == null || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && canPullUp()) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            // Nothing moves while dragging, unlike the library, which moves the header or footer
            // with the finger. Here the pull is judged only on release.
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                mDragging = false;
                if (dy >= mTriggerDistance && canPullDown()) {
                    setRefreshing(true);
                } else if (dy <= -mTriggerDistance && canPullUp()) {
                    setLoadingMore(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPullDown() {
        return mRefreshEnabled && !mTargetView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mLoadMoreEnabled && !mTargetView.canScrollVertically(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int available = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int used = 0;
        if (mHeaderView != null && mHeaderView.getVisibility() != GONE) {
            mHeaderView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST));
            used += mHeaderView.getMeasuredHeight();
        }
        if (mFooterView != null && mFooterView.getVisibility() != GONE) {
            mFooterView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, available - used), MeasureSpec.AT_MOST));
            used += mFooterView.getMeasuredHeight();
        }
        boolean unbounded = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        if (mTargetView != null && mTargetView.getVisibility() != GONE) {
            if (unbounded) {
                // Inside a scrolling parent the target takes its own height.
                mTargetView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                used += mTargetView.getMeasuredHeight();
            } else {
                mTargetView.measure(childWidthSpec,
                        MeasureSpec.makeMeasureSpec(Math.max(0, available - used), MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, unbounded ? used + getPaddingTop() + getPaddingBottom() : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (mHeaderView != null && mHeaderView.getVisibility() != GONE) {
            mHeaderView.layout(left, top, left + mHeaderView.getMeasuredWidth(), top + mHeaderView.getMeasuredHeight());
            top += mHeaderView.getMeasuredHeight();
        }
        if (mFooterView != null && mFooterView.getVisibility() != GONE) {
            mFooterView.layout(left, bottom - mFooterView.getMeasuredHeight(), left + mFooterView.getMeasuredWidth(), bottom);
        }
        if (mTargetView != null && mTargetView.getVisibility() != GONE) {
            mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), top + mTargetView.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
