/*
 * Holds a reference to the FolderFragment it is given and has no methods.
 */
package unnamed;


/**
 * Belongs to the folder browser, which creates it with itself; nothing sends it events yet.
 */
final class FolderEventHandler {
    private final FolderFragment fragment;

    FolderEventHandler(FolderFragment fragment) {
        this.fragment = fragment;
    }
}
