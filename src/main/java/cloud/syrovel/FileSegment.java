package cloud.syrovel;

/**
 * A byte range in a file: offset is where it starts, and length is how many bytes it covers.
 */
public abstract class FileSegment {

    /**
     * 文件段起始位置
     */
    public long offset;

    /**
     * 文件段长度
     */
    public long length;
}
