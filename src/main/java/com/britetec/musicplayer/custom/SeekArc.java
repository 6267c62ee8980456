/*
 * Draws a ring or arc as a seek bar and turns touches on it into a progress value between 0 and
 * max. The setters store a value and call invalidate, so onDraw repaints the grey track and, over
 * it, a coloured part whose sweep grows with progress / max. onTouchEvent accepts a drag on
 * ACTION_DOWN, after which each down and move event goes through seek, which maps the touch angle
 * to a progress value and reports it to the listener. Start and stop callbacks frame each drag.
 */
package com.britetec.musicplayer.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import unnamed.SeekArcChangeListener;

/**
 * A seek bar bent into an arc. Angles run clockwise from the top; the arc starts at startAngle
 * and spans sweepAngle, and a drag along it sets the progress.
 */
public class SeekArc extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int max = 100;
    private int progress;
    /**
     * Degrees clockwise from twelve o'clock; 0 starts the arc at the top.
     */
    private int startAngle;
    /**
     * The default of 360 makes a full ring with no gap.
     */
    private int sweepAngle = 360;
    /**
     * Whether a touch inside the ring, off the arc, also seeks.
     */
    private boolean touchInside = true;
    private SeekArcChangeListener listener;

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 4 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{arcPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        arcPaint.setColor(Color.GRAY);
        progressPaint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        // A floor of 1 keeps the divisions by max in onDraw and seek from dividing by zero.
        this.max = Math.max(max, 1);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..max, for example 150 becomes 100 with the default max; this setter never
        // calls the listener, only seek does.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setStartAngle(int angle) {
        startAngle = angle;
        invalidate();
    }

    public void setSweepAngle(int angle) {
        sweepAngle = angle;
        invalidate();
    }

    public void setTouchInSide(boolean touchInside) {
        this.touchInside = touchInside;
    }

    public void setOnSeekArcChangeListener(SeekArcChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = arcPaint.getStrokeWidth();
        // Inset by one stroke width on every side so the rounded stroke stays inside the view's
        // bounds.
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Canvas angles start at three o'clock; the arc's at twelve.
        canvas.drawArc(arcRect, startAngle - 90, sweepAngle, false, arcPaint);
        // The progress sweep is the share of the full sweep, e.g. 360 * 50 / 100 = 180 degrees,
        // half the ring.
        canvas.drawArc(arcRect, startAngle - 90, (float) sweepAngle * progress / max, false, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Offsets from the view's centre, which is also the centre of the arc.
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                // Without touchInside only the outer third of the radius takes touches.
                if (!touchInside && Math.hypot(dx, dy) < Math.min(getWidth(), getHeight()) / 3f) {
                    return false;
                }
                // Stops a scrolling parent from taking over the gesture once the drag has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                seek(event);
                // Returning true on the down event is what makes the move and up events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                seek(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the progress to the touched angle; touches in the arc's gap are ignored.
     */
    private void seek(MotionEvent event) {
        // atan2 measures from three o'clock, so adding 90 moves zero to twelve o'clock; a touch
        // straight right of the centre gives 0 + 90 = 90 degrees.
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f)) + 90;
        // The double modulo brings negative angles into 0..360, e.g. -30 gives (-30 + 360) % 360 =
        // 330.
        angle = ((angle - startAngle) % 360 + 360) % 360;
        // With a 270 degree sweep, a touch at 300 degrees falls in the gap and leaves the progress
        // unchanged.
        if (angle > sweepAngle) {
            return;
        }
        // For example 90 / 360 * 100 rounds to 25; setProgress then clamps and redraws before the
        // listener hears of it.
        setProgress((int) Math.round(angle / sweepAngle * max));
        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
        }
    }
}
