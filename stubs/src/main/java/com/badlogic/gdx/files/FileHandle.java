// Stand-in for libGDX's FileHandle: internal files read through Android's AssetManager, local/external ones are java.io.Files.
package com.badlogic.gdx.files;

import com.badlogic.gdx.Files.FileType;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class FileHandle {
	protected final String path;
	protected final FileType type;
	protected final AssetManager assets;
	protected final File root;

	/** assets is used for Internal files, root (the base directory) for the others. */
	public FileHandle(String path, FileType type, AssetManager assets, File root) {
		String p = path.replace('\\', '/');
		while (p.startsWith("/") && type == FileType.Internal)
			p = p.substring(1);
		while (p.length() > 1 && p.endsWith("/"))
			p = p.substring(0, p.length() - 1);
		this.path = p;
		this.type = type;
		this.assets = assets;
		this.root = root;
	}

	public String path() {
		return path;
	}

	public String name() {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public String extension() {
		String name = name();
		int dot = name.lastIndexOf('.');
		return dot == -1 ? "" : name.substring(dot + 1);
	}

	public File file() {
		return root == null ? new File(path) : new File(root, path);
	}

	/**
	 * For a path directly under the filesystem root, such as /a, this gives an empty path, while
	 * libGDX gives / as the parent of an Absolute file.
	 */
	public FileHandle parent() {
		int slash = path.lastIndexOf('/');
		return new FileHandle(slash <= 0 ? "" : path.substring(0, slash), type, assets, root);
	}

	public FileHandle child(String name) {
		return new FileHandle(path.isEmpty() ? name : path + "/" + name, type, assets, root);
	}

	public FileHandle sibling(String name) {
		return parent().child(name);
	}

	public boolean exists() {
		if (type != FileType.Internal)
			return file().exists();
		try {
			assets.open(path).close();
			return true;
		} catch (IOException e) {
			return isDirectory();
		}
	}

	public boolean isDirectory() {
		if (type != FileType.Internal)
			return file().isDirectory();
		try {
			String[] names = assets.list(path);
			return names != null && names.length > 0;
		} catch (IOException e) {
			return false;
		}
	}

	public FileHandle[] list() {
		String[] names;
		try {
			names = type == FileType.Internal ? assets.list(path) : file().list();
		} catch (IOException e) {
			names = null;
		}
		if (names == null)
			names = new String[0];
		FileHandle[] handles = new FileHandle[names.length];
		for (int i = 0; i < names.length; i++)
			handles[i] = child(names[i]);
		return handles;
	}

	public InputStream read() {
		try {
			// Classpath handles are opened as plain files here, where libGDX loads them through
			// the class loader; failures throw RuntimeException, not libGDX's GdxRuntimeException.
			return type == FileType.Internal ? assets.open(path) : new FileInputStream(file());
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path + " (" + type + ")", e);
		}
	}

	public Reader reader() {
		return new InputStreamReader(read(), StandardCharsets.UTF_8);
	}

	public byte[] readBytes() {
		try (InputStream in = read()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path + " (" + type + ")", e);
		}
	}

	public String readString() {
		return readString("UTF-8");
	}

	public String readString(String charset) {
		try {
			return new String(readBytes(), charset == null ? "UTF-8" : charset);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void writeString(String text, boolean append) {
		// Only Internal files are refused here; libGDX also refuses to write to Classpath files.
		if (type == FileType.Internal)
			throw new RuntimeException("Cannot write to an internal file: " + path);
		File file = file();
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
			out.write(text);
		} catch (IOException e) {
			throw new RuntimeException("Error writing file: " + path + " (" + type + ")", e);
		}
	}

	public boolean delete() {
		if (type == FileType.Internal)
			throw new RuntimeException("Cannot delete an internal file: " + path);
		return file().delete();
	}

	public boolean deleteDirectory() {
		if (type == FileType.Internal)
			throw new RuntimeException("Cannot delete an internal file: " + path);
		return deleteTree(file());
	}

	private static boolean deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				deleteTree(child);
		return file.delete();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof FileHandle && ((FileHandle) other).type == type && ((FileHandle) other).path.equals(path);
	}

	@Override
	public int hashCode() {
		return path.hashCode() * 31 + type.hashCode();
	}

	@Override
	public String toString() {
		return path;
	}
}
