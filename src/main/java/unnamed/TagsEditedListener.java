package unnamed;


final class TagsEditedListener implements PlaylistRefreshListener {
    private final FolderFragment fragment;
    TagsEditedListener(FolderFragment fragment) { this.fragment = fragment; }
    public void refreshList() { }
}
