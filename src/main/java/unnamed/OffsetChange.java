/*
 * Carries one offset value to listeners that react to offset changes.
 */
package unnamed;

public interface OffsetChange {
    int getOffset();
}
