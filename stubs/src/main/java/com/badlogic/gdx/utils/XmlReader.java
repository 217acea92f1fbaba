// Stand-in for libGDX's XmlReader: parses a file into elements (text trimmed, null when empty).
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XmlReader {
	public Element parse(FileHandle file) throws IOException {
		try (InputStream in = file.read()) {
			return convert(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
		} catch (SAXException | ParserConfigurationException | RuntimeException e) {
			throw new IOException("Error parsing file: " + file, e);
		}
	}

	private static Element convert(org.w3c.dom.Element element) {
		Element result = new Element(element.getTagName());
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
			result.attributes.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		StringBuilder text = new StringBuilder();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE)
				result.children.add(convert((org.w3c.dom.Element) node));
			else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
				text.append(node.getNodeValue());
		}
		String trimmed = text.toString().trim();
		result.text = trimmed.isEmpty() ? null : trimmed;
		return result;
	}

	public static class Element {
		private final String name;
		final Map<String, String> attributes = new LinkedHashMap<String, String>();
		final List<Element> children = new ArrayList<Element>();
		String text;

		public Element(String name) {
			this.name = name;
		}

		public String getAttribute(String attribute) {
			String value = attributes.get(attribute);
			// A plain RuntimeException here; libGDX throws its GdxRuntimeException with this
			// message.
			if (value == null)
				throw new RuntimeException("Element " + name + " doesn't have attribute: " + attribute);
			return value;
		}

		public String getAttribute(String attribute, String defaultValue) {
			String value = attributes.get(attribute);
			return value == null ? defaultValue : value;
		}

		public int getIntAttribute(String attribute) {
			return Integer.parseInt(getAttribute(attribute));
		}

		public int getChildCount() {
			return children.size();
		}

		public Element getChild(int index) {
			// An element without children throws IndexOutOfBoundsException here, where libGDX
			// throws a GdxRuntimeException naming the element.
			return children.get(index);
		}

		public String getText() {
			return text;
		}

		/**
		 * Returns java.util.List; libGDX's returns its own Array.
		 */
		public List<Element> getChildrenByName(String childName) {
			List<Element> result = new ArrayList<Element>();
			for (Element child : children)
				if (child.name.equals(childName))
					result.add(child);
			return result;
		}
	}
}
