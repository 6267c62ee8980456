/*
 * Supplies a short title for the list section at a given adapter position.
 */
package unnamed;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
