package cloud.syrovel;

import java.io.IOException;

public abstract class ArchiveReader {
    public long totalLength;
    public long position;
    public boolean finished;

    public int flags;

    public int version;

    public abstract ResultInfo readHeader() throws IOException;

    /**
     * The flags parameter is passed per call and is separate from the flags field.
     */
    public abstract FileSegment readSegment(int flags, long segmentSize) throws IOException;

    public abstract EntryStats readEntry(long entrySize) throws IOException;
}
