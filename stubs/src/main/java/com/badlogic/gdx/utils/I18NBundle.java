// Stand-in for libGDX's I18NBundle (real name); the loaded bundle is one of these, so it is also an l.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.Reader;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

public class I18NBundle extends l {
	public I18NBundle(Properties properties, Locale locale) {
		super(properties, locale);
	}

	/** Reads base.properties, then base_lang, base_lang_COUNTRY, base_lang_COUNTRY_variant, the later overriding the earlier. */
	public static I18NBundle createBundle(FileHandle baseFile, Locale locale) {
		Properties properties = new Properties();
		String[] suffixes = { "", "_" + locale.getLanguage(), "_" + locale.getLanguage() + "_" + locale.getCountry(),
				"_" + locale.getLanguage() + "_" + locale.getCountry() + "_" + locale.getVariant() };
		boolean found = false;
		for (String suffix : suffixes) {
			if (suffix.endsWith("_"))
				continue;
			FileHandle file = baseFile.sibling(baseFile.name() + suffix + ".properties");
			if (!file.exists())
				continue;
			try (Reader reader = file.reader()) {
				properties.load(reader);
				found = true;
			} catch (IOException e) {
				throw new RuntimeException("Error reading " + file.path(), e);
			}
		}
		if (!found)
			throw new MissingResourceException("Can't find bundle for base file handle " + baseFile.path() + ", locale " + locale,
					baseFile.path() + "_" + locale, "");
		return new I18NBundle(properties, locale);
	}
}
