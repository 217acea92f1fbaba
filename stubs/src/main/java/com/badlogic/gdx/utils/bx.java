// Stand-in for libGDX's XmlReader.Element (obfuscated name bx): name, attributes, children, text.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class bx {
	private final String name;
	final Map<String, String> attributes = new LinkedHashMap<String, String>();
	final List<bx> children = new ArrayList<bx>();
	String text;

	public bx(String name) {
		this.name = name;
	}

	public String a(String attribute) {
		String value = attributes.get(attribute);
		if (value == null)
			throw new RuntimeException("Element " + name + " doesn't have attribute: " + attribute);
		return value;
	}

	public String a(String attribute, String defaultValue) {
		String value = attributes.get(attribute);
		return value == null ? defaultValue : value;
	}

	public int e(String attribute) {
		return Integer.parseInt(a(attribute));
	}

	public int b() {
		return children.size();
	}

	public bx a(int index) {
		return children.get(index);
	}

	public String c() {
		return text;
	}

	public List<bx> d(String childName) {
		List<bx> result = new ArrayList<bx>();
		for (bx child : children)
			if (child.name.equals(childName))
				result.add(child);
		return result;
	}
}
