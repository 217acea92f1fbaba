// Stand-in for libGDX's Files (unnamed in the code): internal = the app's assets, local = files dir, external = external files dir.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

import android.content.Context;

public class Files {
	public enum FileType {
		Internal, External, Local
	}

	private final Context context;

	public Files(Context context) {
		this.context = context;
	}

	public FileHandle internal(String path) {
		return new FileHandle(path, FileType.Internal, context.getAssets(), null);
	}

	public FileHandle external(String path) {
		return new FileHandle(path, FileType.External, null, context.getExternalFilesDir(null));
	}

	public FileHandle local(String path) {
		return new FileHandle(path, FileType.Local, null, context.getFilesDir());
	}
}
