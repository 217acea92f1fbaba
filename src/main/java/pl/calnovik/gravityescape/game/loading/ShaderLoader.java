package pl.calnovik.gravityescape.game.loading;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public class ShaderLoader extends AsynchronousAssetLoader<String, ShaderParameters>
{
	private String source;

	public ShaderLoader(FileHandleResolver resolver)
	{
		super(resolver);
	}

	@Override
	public void loadAsync(AssetManager assetManager, String path, FileHandle file, ShaderParameters parameter)
	{
		source = file.readString("UTF-8");
		int dotIndex = path.lastIndexOf(".");
		if (dotIndex != -1)
		{
			// Only .frag and .vert are minified; other extensions, and paths with no dot, pass
			// through unchanged.
			if (!path.substring(dotIndex).equals(".frag") && ! path.substring(dotIndex).equals(".vert"))
				return;
			
			// Remove comments
			source = source.replaceAll("(\\/\\/[^\n]*)", "");
			// Remove tabulation and carriage return
			source = source.replaceAll("[\t\r]", "");
			// Look whether if any ifdef exists
			int ifdefIndex = source.indexOf("#ifdef");
			String ifdefs = "";
			// Only the first #ifdef block is lifted out, because directives need their own line
			// and the rest is flattened to one.
			if (ifdefIndex != -1)
			{
				// Extract the #ifdef block from the rest of shader code
				String temp = source;
				ifdefIndex = source.indexOf("#ifdef");
				int endifIndex = source.indexOf("#endif");
				// Needs an #endif after the first #ifdef. For "A#ifdef X..#endifB", ifdefs becomes
				// "#ifdef X..#endif" and source "AB".
				ifdefs = temp.substring(ifdefIndex, endifIndex + "#endif".length());
				source = temp.substring(0, ifdefIndex) + temp.substring(endifIndex + "#endif".length(), temp.length());
			}
			// Remove line breaks
			source = source.replaceAll("\n", " ");
			// Remove multiple white spaces
			source = source.replaceAll(" {2,}", " ");
			// Remove white space after ;
			source = source.replaceAll("; ", ";");
			
			// Put the #ifdef block back at the beginning
			if (ifdefIndex != -1)
				source = ifdefs + "\n" + source;
		}
	}

	@Override
	public String loadSync(AssetManager assetManager, String path, FileHandle file, ShaderParameters parameter)
	{
		// Hands over the processed text and clears the field for the next load.
		String source = this.source;
		this.source = null;
		return source;
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, ShaderParameters parameter)
	{
		return null;
	}
}
