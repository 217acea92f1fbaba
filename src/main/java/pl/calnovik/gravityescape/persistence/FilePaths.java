/*
 * Resolves relative paths to libGDX FileHandles in local, internal or external storage. On the
 * desktop backend, local and external paths get a prefix that climbs two directories into
 * desktop/files/local or desktop/files/external; elsewhere, and for internal files, the path
 * passes through unchanged. The backend check reads Gdx.app, so these calls need a running libGDX
 * application.
 */
package pl.calnovik.gravityescape.persistence;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.Gdx;

import java.io.File;

public class FilePaths {
    /**
     * Resolved against the process working directory, with the host's separator between every
     * part.
     */
    private static final String basePath =
            ".." + File.separator +
            ".." + File.separator +
            "desktop" + File.separator + "files" + File.separator;
    private static final String localDir = basePath + "local" + File.separator;
    private static final String internalDir = basePath + "internal" + File.separator;
    private static final String externalDir = basePath + "external" + File.separator;
    public static FileHandle getLocal(String path) {
        return Gdx.files.local(localPath(path));
    }
    public static FileHandle getInternal(String path) {
        return Gdx.files.internal(internalPath(path));
    }
    public static FileHandle getExternal(String path) {
        return Gdx.files.external(externalPath(path));
    }
    public static void deleteLocal(String path) {
        Gdx.files.local(localPath(path)).deleteDirectory();
    }

    public static String internalPath(String path) {
        return path;
    }
    public static String localPath(String path) {
        // if desktop
        return Gdx.app.getType() == Application.ApplicationType.Desktop ?
                localDir + path : path;
    }
    public static String externalPath(String path) {
        // if desktop
        return Gdx.app.getType() == Application.ApplicationType.Desktop ?
                externalDir + path : path;
    }
}
