// Stand-in for libGDX's Array (obfuscated name a_2): add a(T), get a(int), size field b.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

public class a_2<T> implements Iterable<T> {
	private final ArrayList<T> items;
	public int b;

	public a_2() {
		this(16);
	}

	public a_2(int capacity) {
		items = new ArrayList<T>(capacity);
	}

	public void a(T value) {
		items.add(value);
		b = items.size();
	}

	public T a(int index) {
		return items.get(index);
	}

	@Override
	public Iterator<T> iterator() {
		return items.iterator();
	}
}
