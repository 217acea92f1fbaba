// Stand-in for libGDX's Texture: no pixels, only the image size read from the PNG/JPEG header.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import java.io.DataInputStream;
import java.io.IOException;

import java.io.InputStream;

public class Texture implements Disposable {
	public enum TextureFilter {
		Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear
	}

	private final FileHandle file;
	private int width, height;
	private TextureFilter minFilter = TextureFilter.Nearest, magFilter = TextureFilter.Nearest;

	/**
	 * A missing or unreadable file gives a 0x0 texture here, where libGDX's Texture throws
	 * GdxRuntimeException; no pixels or GL texture are made, and filters are only stored.
	 */
	public Texture(FileHandle file) {
		this.file = file;
		if (file != null && file.exists()) readSize();
	}

	/** Width and height from the file header; both stay 0 when the header is not PNG or JPEG. */
	private void readSize() {
		try (InputStream in = file.read()) {
			DataInputStream data = new DataInputStream(in);
			int first = data.readUnsignedShort();
			if (first == 0x8950) {
				data.skipBytes(14);
				width = data.readInt();
				height = data.readInt();
			} else if (first == 0xFFD8) {
				while (true) {
					int marker = data.readUnsignedShort();
					int len = data.readUnsignedShort();
					if (marker >= 0xFFC0 && marker <= 0xFFCF && marker != 0xFFC4 && marker != 0xFFC8 && marker != 0xFFCC) {
						data.skipBytes(1);
						height = data.readUnsignedShort();
						width = data.readUnsignedShort();
						return;
					}
					data.skipBytes(len - 2);
				}
			}
		} catch (IOException | RuntimeException e) {
			width = height = 0;
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
	}

	@Override
	public void dispose() {
	}

	@Override
	public String toString() {
		return file == null ? "Texture" : file.path();
	}
}
