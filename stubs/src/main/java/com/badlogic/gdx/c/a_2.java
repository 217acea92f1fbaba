// Stand-in for libGDX's FileHandle (obfuscated name c.a_2); every handle the stand-ins make is one of these.
package com.badlogic.gdx.c;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

public class a_2 extends FileHandle {
	public a_2(String path, FileType type, AssetManager assets, File root) {
		super(path, type, assets, root);
	}
}
