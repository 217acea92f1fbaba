// Stand-in for libGDX's AssetDescriptor: a file name, an asset type and optional loader parameters.
package com.badlogic.gdx.assets;

public class AssetDescriptor {
	public final String fileName;
	public final Class<?> type;
	public final AssetLoaderParameters<?> params;

	public AssetDescriptor(String fileName, Class<?> type) {
		this(fileName, type, null);
	}

	public AssetDescriptor(String fileName, Class<?> type, AssetLoaderParameters<?> params) {
		this.fileName = fileName.replace('\\', '/');
		this.type = type;
		this.params = params;
	}

	@Override
	public String toString() {
		return fileName + ", " + type.getName();
	}
}
