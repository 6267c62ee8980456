package unnamed;

import java.io.IOException;

public final class SoundFileLoader {
    public static SoundFile load(String path, ProgressListener listener) throws IOException { return null; }
}
