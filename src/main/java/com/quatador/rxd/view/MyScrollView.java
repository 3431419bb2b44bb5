/*
 * The vertical scroll container used as the swipe_target of the pull-to-refresh layouts; the
 * refresh layout asks it whether it can still scroll up or down before starting a pull.
 */
package com.quatador.rxd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
