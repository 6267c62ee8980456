/*
 * Callbacks from a SeekArc: progress changes flagged by whether the user made them, and the start
 * and end of a touch.
 */
package unnamed;

import com.britetec.musicplayer.custom.SeekArc;

public interface SeekArcChangeListener {
    void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

    void onStartTrackingTouch(SeekArc seekArc);

    void onStopTrackingTouch(SeekArc seekArc);
}
