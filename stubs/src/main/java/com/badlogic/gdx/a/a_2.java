// Stand-in for libGDX's AssetDescriptor (obfuscated name a.a_2): a file name, an asset type and optional loader parameters.
package com.badlogic.gdx.a;

public class a_2 {
	public final String fileName;
	public final Class<?> type;
	public final c<?> params;

	public a_2(String fileName, Class<?> type) {
		this(fileName, type, null);
	}

	public a_2(String fileName, Class<?> type, c<?> params) {
		this.fileName = fileName.replace('\\', '/');
		this.type = type;
		this.params = params;
	}

	@Override
	public String toString() {
		return fileName + ", " + type.getName();
	}
}
