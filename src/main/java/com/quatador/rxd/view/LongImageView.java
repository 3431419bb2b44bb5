/*
 * Image view for a tall picture shown whole inside a scroll view (the home banner details page,
 * ActivityHometopBinding). setImage takes a drawable resource.
 */
package com.quatador.rxd.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LongImageView extends AppCompatImageView {

    public LongImageView(Context context) {
        super(context);
    }

    public LongImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(int resId) {
        setImageResource(resId);
    }
}
