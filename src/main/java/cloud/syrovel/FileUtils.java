package cloud.syrovel;

import java.io.File;

/**
 * 文件的工具类
 *
 */
public final class FileUtils {
    /**
     * 文件夹大小
     *
     * @param dir 要计算的文件夹
     * @return 文件夹的总大小
     */
    public static long calculateSize(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, so either counts as
        // 0 bytes.
        if (files == null) {
            return 0;
        }

        long size = 0;
        for (final File file : files) {
            size += file.isDirectory() ? calculateSize(file) : file.length();
        }

        return size;
    }
}
