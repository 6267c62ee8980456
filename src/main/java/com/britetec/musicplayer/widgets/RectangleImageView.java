/*
 * Derives the view's height from its measured width, ignoring the height the parent offers.
 */
package com.britetec.musicplayer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view as tall as a screen of its width: 3 high to 2 wide, the shape of a background preview.
 */
public class RectangleImageView extends ImageView {
    public RectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width 200 gives height 300; integer division rounds down, so width 201 gives 301.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 3 / 2);
    }
}
