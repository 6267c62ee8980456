/*
 * Callback that a loader calls again and again while it works.
 */
package unnamed;

/**
 * Reports how far a load has come, from 0 to 1. Returning false asks the loader to stop.
 */
public interface ProgressListener {
    boolean onProgress(double fraction);
}
