/*
 * Callback that receives each offset change as an OffsetChange value.
 */
package unnamed;

public interface OffsetListener {
    void onOffsetChanged(OffsetChange change);
}
