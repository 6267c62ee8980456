/*
 * Draws an array of gains, one for each frame, as vertical bars scaled between the smallest and
 * the largest gain. Scroll offset and zoom map frames to pixel columns. setSoundFile loads the
 * data and picks a zoom that fits. frameToX and xToFrame are the two conversions the other methods
 * rely on, and each setter calls invalidate so onDraw repaints.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.britetec.musicplayer.R;

/**
 * Draws a sound file's frame gains, one line a pixel column, the selected frames in their own
 * colour and a line at the playback position. At zoom level 3 a frame takes one pixel; each level
 * up doubles that. The offset is how far, in pixels, the drawing is scrolled.
 */
public class WaveformView extends View {
    /**
     * Level 5 gives 4 pixels for each frame; level 0 gives one pixel for every 8 frames.
     */
    public static final int MAX_ZOOM = 5;

    private final Paint paint = new Paint();
    private final int backgroundColor;
    private final int selectedColor;
    private final int unselectedColor;
    private final int playbackColor;
    private int[] gains = new int[0];
    private int minGain;
    private int maxGain;
    private int zoomLevel = MAX_ZOOM;
    private int offset;
    private int selectionStart;
    private int selectionEnd;
    private int playbackPosition = -1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = ContextCompat.getColor(context, R.color.ringtone_waveform_background);
        selectedColor = ContextCompat.getColor(context, R.color.ringtone_waveform_selected);
        unselectedColor = ContextCompat.getColor(context, R.color.ringtone_waveform_unselected);
        playbackColor = ContextCompat.getColor(context, R.color.ringtone_playback_line);
    }

    /** Takes the file's gains and, once laid out, the largest zoom level that shows them all. */
    public void setSoundFile(SoundFile soundFile) {
        gains = soundFile.getFrameGains();
        // min starts at MAX_VALUE and max at 0, so the first gain sets both; with no gains,
        // onDraw's loop stops at once and draws only the background.
        minGain = Integer.MAX_VALUE;
        maxGain = 0;
        for (int gain : gains) {
            minGain = Math.min(minGain, gain);
            maxGain = Math.max(maxGain, gain);
        }
        // Before layout the width is 0 and the zoom is left unchanged. Example: 1000 frames in a
        // 300-pixel view step down 4000, 2000, 1000 and 500 pixels, then stop at level 1 with 250.
        if (getWidth() > 0)
            while (zoomLevel > 0 && gains.length * getPixelsPerFrame() > getWidth())
                zoomLevel--;
        setOffset(0);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    /** Zooms to the level, from 0 to MAX_ZOOM, keeping the frame in the middle where it is. */
    public void setZoomLevel(int zoomLevel) {
        // The middle frame is found at the old zoom, before the level changes.
        int middle = xToFrame(getWidth() / 2f);
        this.zoomLevel = Math.max(0, Math.min(MAX_ZOOM, zoomLevel));
        // Example: going from level 3 to level 4 in a 400-pixel view at offset 0 keeps frame 200
        // in the middle, because the new offset is 200 × 2 − 200 = 200.
        setOffset((int) (middle * getPixelsPerFrame()) - getWidth() / 2);
    }

    public double getPixelsPerFrame() {
        // 2 to the power zoomLevel, divided by 8: from 0.125 up to 4 pixels per frame.
        return (1 << zoomLevel) / 8.0;
    }

    public int frameToX(int frame) {
        return (int) (frame * getPixelsPerFrame()) - offset;
    }

    public int xToFrame(float x) {
        return (int) ((x + offset) / getPixelsPerFrame());
    }

    public int getOffset() {
        return offset;
    }

    /** Scrolls to the offset, kept between the start and the end of the drawing. */
    public void setOffset(int offset) {
        // The upper bound is the drawing width minus the view width; when the drawing is narrower
        // than the view, that bound is negative and the outer max holds the offset at 0.
        this.offset = Math.max(0, Math.min(offset, (int) (gains.length * getPixelsPerFrame()) - getWidth()));
        invalidate();
    }

    public void setSelection(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
        invalidate();
    }

    /** Moves the playback line to the frame; -1 hides it. */
    public void setPlaybackPosition(int position) {
        playbackPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        int middle = getHeight() / 2;
        for (int x = 0; x < getWidth(); x++) {
            int frame = xToFrame(x);
            // Columns past the last frame are left as background.
            if (frame >= gains.length)
                break;
            paint.setColor(frame >= selectionStart && frame < selectionEnd ? selectedColor : unselectedColor);
            // A bar reaches at most half the view height above and below the middle; if every gain
            // is equal, each bar is drawn at half that height.
            float h = maxGain > minGain ? (gains[frame] - minGain) * (float) middle / (maxGain - minGain) : middle / 2f;
            canvas.drawLine(x, middle - h, x, middle + h, paint);
        }
        if (playbackPosition >= 0) {
            paint.setColor(playbackColor);
            int x = frameToX(playbackPosition);
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
