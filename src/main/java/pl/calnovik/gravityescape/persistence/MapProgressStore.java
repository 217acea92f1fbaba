package pl.calnovik.gravityescape.persistence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;

import com.badlogic.gdx.utils.XmlWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import pl.calnovik.gravityescape.utils.ChapterData;
import pl.calnovik.gravityescape.utils.LevelRegistry;

/**
 * Keeps per-level chapter progress in one file whose location is chosen once at construction.
 */
public class MapProgressStore
{
	private static final String TAG = MapProgressStore.class.getSimpleName();
	protected String version;
	protected FileHandle file;

	/**
	 * Each FileLocation constant needs its own branch here to pick the matching FilePaths lookup.
	 */
	public MapProgressStore(String path, FileLocation location)
	{
		if (location == FileLocation.LOCAL)
		{
			file = FilePaths.getLocal(path);
		}
		else if (location == FileLocation.INTERNAL)
		{
			file = FilePaths.getInternal(path);
		}
		else if (location == FileLocation.EXTERNAL)
		{
			file = FilePaths.getExternal(path);
		}
	}

	public boolean exists()
	{
		return file.d();
	}

	public String save(ArrayList<ChapterData> chapters)
	{
		StringWriter writer = new StringWriter();
		XmlWriter json = new XmlWriter(writer);
		try
		{
			json.a("root").a("version", "1.0");

			for (ChapterData chapter : chapters)
			{
				for (int j = 0; j < chapter.getProgressArray().length; j++)
				{
					// Only levels with progress above zero get an entry, so untouched levels are
					// left out of the file.
					if (chapter.getProgressArray()[j] > 0f)
					{
						// Key strings written here must stay identical to the ones load reads
						// back.
						json.a("map").a("chapter", chapter.getIndex()).a("level", j)
								.a("bonus", chapter.getStars(j)).a("unlockedue", chapter.getBestTime(j))
								.a(chapter.getProgressAt(j)).a();
					}
				}
			}

			json.a();
		}
		catch (IOException e)
		{
			Gdx.a.c(TAG, "saveAsHashMap IOException: " + e);
		}

		file.a(writer.toString(), false);
		return writer.toString();
	}

	public ArrayList<ChapterData> load()
	{
		// Levels absent from the file keep whatever values the registry returned.
		ArrayList<ChapterData> chapters = LevelRegistry.getChapters();

		XmlReader.Element root = null;
		XmlReader reader = new XmlReader();
		if (exists())
		{
			try
			{
				root = reader.a(file);
			}
			catch (IOException e)
			{
				Gdx.a.c(TAG, "readAsHashMap IOException: " + e);
			}
		}

		// A missing file or a failed read leaves root null, so the registry chapters come back
		// unchanged.
		if (root != null)
		{
			version = root.a("version");
			int count = root.b();
			for (int i = 0; i < count; i++)
			{
				XmlReader.Element map = root.a(i);
				int chapter = map.e("chapter");
				int level = map.e("level");
				int bonus = map.e("bonus");
				int unlockedue = map.e("unlockedue");
				// Progress is the entry's own text value, parsed as a float, matching the unkeyed
				// getProgressAt write in save.
				float number = Float.parseFloat(map.c());
				// The stored chapter index is used directly as a list position, so it must be
				// within the chapter count.
				chapters.get(chapter).setProgress(level, number);
				chapters.get(chapter).setStars(level, bonus);
				chapters.get(chapter).setBestTime(level, unlockedue);
			}
		}

		return chapters;
	}
}
