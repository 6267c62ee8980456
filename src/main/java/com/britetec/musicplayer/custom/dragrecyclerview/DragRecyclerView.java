/*
 * Adds no behaviour to RecyclerView; the constructor only passes the layout's attributes on.
 */
package com.britetec.musicplayer.custom.dragrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DragRecyclerView extends RecyclerView {
    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
