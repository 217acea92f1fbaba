// Stand-in for libGDX's Files (unnamed in the code): internal = the app's assets, local = files dir, external = external files dir.
package com.badlogic.gdx;

import android.content.Context;

import com.badlogic.gdx.c.a_2;

public class Files {
	public enum FileType {
		Internal, External, Local
	}

	private final Context context;

	public Files(Context context) {
		this.context = context;
	}

	public a_2 b(String path) {
		return new a_2(path, FileType.Internal, context.getAssets(), null);
	}

	public a_2 c(String path) {
		return new a_2(path, FileType.External, null, context.getExternalFilesDir(null));
	}

	public a_2 d(String path) {
		return new a_2(path, FileType.Local, null, context.getFilesDir());
	}
}
