// Stand-in for libGDX's I18NBundle: .properties texts, format(key, args) through MessageFormat.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.Reader;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

public class I18NBundle {
	private final Properties properties;
	private final Locale locale;

	public I18NBundle(Properties properties, Locale locale) {
		this.properties = properties;
		this.locale = locale;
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
		// Only this locale's files are tried; libGDX's createBundle falls back to the default
		// locale's files before throwing.
		if (!found)
			throw new MissingResourceException("Can't find bundle for base file handle " + baseFile.path() + ", locale " + locale,
					baseFile.path() + "_" + locale, "");
		return new I18NBundle(properties, locale);
	}

	private String get(String key) {
		String value = properties.getProperty(key);
		if (value == null)
			throw new MissingResourceException("Can't find bundle key " + key, getClass().getName(), key);
		return value;
	}

	public String format(String key, Object... args) {
		return new MessageFormat(get(key), locale).format(args);
	}
}
