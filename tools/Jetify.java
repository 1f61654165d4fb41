// Minimal "jetifier": rewrites android.support / android.arch references to their androidx
// names in a jar (types, descriptors, and string constants incl. Kotlin @Metadata d2 strings).
// Only the mappings Koin 2.2.2 needs. Run: java -cp asm.jar:asm-tree.jar:asm-commons.jar Jetify.java in.jar out.jar
import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
  static final String[][] MAP = {
    {"android/arch/lifecycle/", "androidx/lifecycle/"},
    {"android/arch/core/", "androidx/arch/core/"},
    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"}, // Fragment, FragmentActivity, FragmentManager
    {"android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"},
  };

  static String map(String s) {
    for (String[] m : MAP) {
      if (s.contains(m[0])) s = s.replace(m[0], m[1]);
      String dotted = m[0].replace('/', '.');
      if (s.contains(dotted)) s = s.replace(dotted, m[1].replace('/', '.'));
    }
    return s;
  }

  public static void main(String[] args) throws IOException {
    Remapper remapper = new Remapper() {
      @Override public String map(String internalName) { return Jetify.map(internalName); }
      @Override public Object mapValue(Object v) { return v instanceof String ? Jetify.map((String) v) : super.mapValue(v); }
    };
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
         ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] b = in.readAllBytes();
        if (e.getName().endsWith(".class")) {
          ClassWriter w = new ClassWriter(0);
          new ClassReader(b).accept(new ClassRemapper(w, remapper), 0);
          b = w.toByteArray();
        }
        out.putNextEntry(new ZipEntry(e.getName()));
        out.write(b);
        out.closeEntry();
      }
    }
  }
}
