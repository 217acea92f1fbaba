// Stand-in for libGDX's Array: a growable array with a public size, get, removeIndex and a removing iterator.
package com.badlogic.gdx.utils;

import java.util.Iterator;

import java.util.NoSuchElementException;

public class Array<T> implements Iterable<T> {
	public Object[] items;
	public int size;
	public boolean ordered;

	public Array() {
		this(true, 16);
	}

	public Array(int capacity) {
		this(true, capacity);
	}

	public Array(boolean ordered, int capacity) {
		this.ordered = ordered;
		items = new Object[Math.max(capacity, 1)];
	}

	public void add(T value) {
		if (size == items.length)
			items = java.util.Arrays.copyOf(items, size * 2);
		items[size++] = value;
	}

	@SuppressWarnings("unchecked")
	public T get(int index) {
		if (index >= size)
			throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		return (T) items[index];
	}

	/** Removes and returns the item; an unordered array moves its last item into the gap. */
	public T removeIndex(int index) {
		T value = get(index);
		size--;
		if (ordered)
			System.arraycopy(items, index + 1, items, index, size - index);
		else
			items[index] = items[size];
		items[size] = null;
		return value;
	}

	@Override
	public Iterator<T> iterator() {
		// A new iterator every call, so nested loops work, unlike libGDX's reused iterators.
		return new Iterator<T>() {
			private int next;

			@Override
			public boolean hasNext() {
				return next < size;
			}

			@Override
			public T next() {
				if (next >= size)
					throw new NoSuchElementException();
				return get(next++);
			}

			@Override
			public void remove() {
				removeIndex(--next);
			}
		};
	}
}
