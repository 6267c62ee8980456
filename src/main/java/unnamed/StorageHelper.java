package unnamed;


public final class StorageHelper {
    public static String getTmpDir() { return null; }
}
