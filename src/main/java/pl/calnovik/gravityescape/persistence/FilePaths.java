package pl.calnovik.gravityescape.persistence;

import com.badlogic.gdx.h;

import java.io.File;

/**
 * On desktop, local and external paths go into a files tree two directories above the working
 * directory. Internal paths are never rewritten.
 */
public class FilePaths {
    private static final String basePath =
            ".." + File.separator +
            ".." + File.separator +
            "desktop" + File.separator + "files" + File.separator;
    private static final String localDir = basePath + "local" + File.separator;
    private static final String internalDir = basePath + "internal" + File.separator;
    private static final String externalDir = basePath + "external" + File.separator;
    public static com.badlogic.gdx.c.a_2 getLocal(String path) {
        return h.e.d(localPath(path));
    }
    public static com.badlogic.gdx.c.a_2 getInternal(String path) {
        return h.e.b(internalPath(path));
    }
    public static com.badlogic.gdx.c.a_2 getExternal(String path) {
        return h.e.c(externalPath(path));
    }
    /**
     * Goes through localPath like getLocal, so it targets the same file.
     */
    public static void deleteLocal(String path) {
        h.e.d(localPath(path)).q();
    }

    public static String internalPath(String path) {
        return path;
    }
    /**
     * On desktop, "saveFile" becomes ../../desktop/files/local/saveFile. On other platforms it
     * stays "saveFile".
     */
    public static String localPath(String path) {
        // if desktop
        return h.a.c() == com.badlogic.gdx.b_2.Desktop ?
                localDir + path : path;
    }
    public static String externalPath(String path) {
        // if desktop
        return h.a.c() == com.badlogic.gdx.b_2.Desktop ?
                externalDir + path : path;
    }
}
