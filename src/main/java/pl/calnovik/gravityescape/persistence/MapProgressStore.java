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
 * Saves and loads per-level progress as XML. save writes one "map" element for each level whose
 * progress is above zero, both to the file and to the returned string. load starts from the
 * registry's chapter list and overwrites the progress, stars and best time of each level found in
 * the file. Any IOException is only logged at debug level.
 */
public class MapProgressStore
{
	private static final String TAG = MapProgressStore.class.getSimpleName();
	/**
	 * Set from the root's version attribute by load, and only when the file parsed.
	 */
	protected String version;
	protected FileHandle file;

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
		return file.exists();
	}

	public String save(ArrayList<ChapterData> chapters)
	{
		StringWriter writer = new StringWriter();
		XmlWriter xml = new XmlWriter(writer);
		try
		{
			xml.element("root").attribute("version", "1.0");

			for (ChapterData chapter : chapters)
			{
				for (int j = 0; j < chapter.getProgressArray().length; j++)
				{
					// Levels at zero progress are left out. For a progress array {0.5, 0, 1}, only
					// levels 0 and 2 get elements.
					if (chapter.getProgressArray()[j] > 0f)
					{
						xml.element("map").attribute("chapter", chapter.getIndex()).attribute("level", j)
								.attribute("bonus", chapter.getStars(j)).attribute("unlockedue", chapter.getBestTime(j))
								.text(chapter.getProgressAt(j)).pop();
					}
				}
			}

			xml.pop();
		}
		catch (IOException e)
		{
			Gdx.app.debug(TAG, "saveAsHashMap IOException: " + e);
		}

		// Overwrites the file (append is false) even after an IOException, writing whatever XML
		// was produced up to that point.
		file.writeString(writer.toString(), false);
		return writer.toString();
	}

	public ArrayList<ChapterData> load()
	{
		// If the file is missing or fails to parse, these registry chapters are returned
		// unchanged.
		ArrayList<ChapterData> chapters = LevelRegistry.getChapters();

		XmlReader.Element root = null;
		XmlReader reader = new XmlReader();
		if (exists())
		{
			try
			{
				root = reader.parse(file);
			}
			catch (IOException e)
			{
				Gdx.app.debug(TAG, "readAsHashMap IOException: " + e);
			}
		}

		if (root != null)
		{
			version = root.getAttribute("version");
			int count = root.getChildCount();
			for (int i = 0; i < count; i++)
			{
				XmlReader.Element map = root.getChild(i);
				// Each child's chapter value indexes straight into the chapters list, so it has to
				// be a valid index.
				int chapter = map.getIntAttribute("chapter");
				int level = map.getIntAttribute("level");
				int bonus = map.getIntAttribute("bonus");
				int escaped = map.getIntAttribute("unlockedue");
				// Progress is the entry's own text value, parsed as a float, matching the unkeyed
				// getProgressAt write in save.
				float number = Float.parseFloat(map.getText());
				chapters.get(chapter).setProgress(level, number);
				chapters.get(chapter).setStars(level, bonus);
				chapters.get(chapter).setBestTime(level, escaped);
			}
		}

		return chapters;
	}
}
