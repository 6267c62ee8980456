/*
 * Lets an object receive a back press; it takes nothing and returns nothing.
 */
package unnamed;

public interface BackPressListener {
    void onBackPressed();
}
