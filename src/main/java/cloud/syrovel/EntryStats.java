package cloud.syrovel;

public abstract class EntryStats {
	public long offset;
	public long size;
	public long compressedSize;
	public long checksum;
}
