package com.britetec.musicplayer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import unnamed.SeekArcChangeListener;

public class SeekArc extends View {
    public SeekArc(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setMax(int max) { }
    public void setProgress(int progress) { }
    public void setProgressColor(int color) { }
    public void setStartAngle(int angle) { }
    public void setSweepAngle(int angle) { }
    public void setTouchInSide(boolean touchInside) { }
    public void setOnSeekArcChangeListener(SeekArcChangeListener listener) { }
}
