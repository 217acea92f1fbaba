// Stand-in for libGDX's XmlWriter: element, attribute, text and pop.
package com.badlogic.gdx.utils;

import java.io.IOException;
import java.io.Writer;

import java.util.ArrayDeque;

public class XmlWriter {
	private final Writer writer;
	private final ArrayDeque<String> stack = new ArrayDeque<String>();
	private boolean startOpen, hasChildren;

	public XmlWriter(Writer writer) {
		this.writer = writer;
	}

	public XmlWriter element(String name) throws IOException {
		closeStart();
		if (!stack.isEmpty() || hasChildren)
			writer.write('\n');
		for (int i = 0; i < stack.size(); i++)
			writer.write('\t');
		writer.write('<' + name);
		stack.push(name);
		startOpen = true;
		hasChildren = false;
		return this;
	}

	public XmlWriter attribute(String name, Object value) throws IOException {
		if (!startOpen)
			throw new IllegalStateException("No element to add the attribute " + name + " to.");
		writer.write(' ' + name + "=\"" + escape(String.valueOf(value)) + '"');
		return this;
	}

	public XmlWriter text(Object text) throws IOException {
		closeStart();
		writer.write(escape(String.valueOf(text)));
		return this;
	}

	public XmlWriter pop() throws IOException {
		String name = stack.pop();
		if (startOpen) {
			writer.write("/>");
			startOpen = false;
		} else {
			if (hasChildren) {
				writer.write('\n');
				for (int i = 0; i < stack.size(); i++)
					writer.write('\t');
			}
			writer.write("</" + name + '>');
		}
		hasChildren = true;
		// Flushes on every pop; libGDX's pop leaves that to flush or close.
		writer.flush();
		return this;
	}

	private void closeStart() throws IOException {
		if (startOpen) {
			writer.write('>');
			startOpen = false;
		}
	}

	private static String escape(String text) {
		// Escapes &, <, > and quotes; libGDX's XmlWriter writes text and attribute values
		// unescaped.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
