package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaveformView extends View {
    public WaveformView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setZoomLevel(int zoomLevel) { }
    public void setPlaybackPosition(int position) { }
}
