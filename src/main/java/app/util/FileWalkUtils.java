/*
 * Wraps two platform calls: a file-tree walk limited in depth, whose IOException is rethrown as an
 * undeclared checked exception, and a Typeface.Builder built from a file descriptor.
 */
package app.util;

import android.graphics.Typeface;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

final public class FileWalkUtils {
    public static void walkFileTree(Path start,Set<FileVisitOption> options,FileVisitor<?super Path> visitor){
        try{
            // A max depth of 1 visits the start and its direct entries without descending further.
            Files.walkFileTree(start, options, 1, visitor);
        }catch (IOException ex){
            throw rethrow(ex);
        }
    }

    public static Typeface.Builder newTypefaceBuilderFromFd(FileDescriptor fd){
        return new Typeface.Builder(fd);
    }

    // 不声明受检异常而将其原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
