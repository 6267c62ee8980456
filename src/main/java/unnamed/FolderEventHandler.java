package unnamed;


final class FolderEventHandler {
    private final FolderFragment fragment;
    FolderEventHandler(FolderFragment fragment) { this.fragment = fragment; }
}
