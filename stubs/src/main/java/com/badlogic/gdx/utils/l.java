// Stand-in for libGDX's I18NBundle (obfuscated name l): .properties texts, format a(key, args) through MessageFormat.
package com.badlogic.gdx.utils;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

public class l {
	private final Properties properties;
	private final Locale locale;

	public l(Properties properties, Locale locale) {
		this.properties = properties;
		this.locale = locale;
	}

	private String get(String key) {
		String value = properties.getProperty(key);
		if (value == null)
			throw new MissingResourceException("Can't find bundle key " + key, getClass().getName(), key);
		return value;
	}

	public String a(String key, Object... args) {
		return new MessageFormat(get(key), locale).format(args);
	}
}
