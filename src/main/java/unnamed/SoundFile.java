package unnamed;

import java.io.File;
import java.io.IOException;

public class SoundFile {
    public void writeCut(File file, int startFrame, int numFrames) throws IOException { }
    public void writeCutFaded(File file, int startFrame, int numFrames, int fadeStart, int fadeFrames) throws IOException { }
    public void writeCutMode(File file, int startFrame, int numFrames, int secondStart, int secondFrames) throws IOException { }
}
