// Stand-in for libGDX's XmlReader (obfuscated name bw): parses a file into bx elements (text trimmed, null when empty).
package com.badlogic.gdx.utils;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class bw {
	public bx a(com.badlogic.gdx.c.a_2 file) throws IOException {
		try (InputStream in = file.read()) {
			return convert(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
		} catch (SAXException | ParserConfigurationException | RuntimeException e) {
			throw new IOException("Error parsing file: " + file, e);
		}
	}

	private static bx convert(Element element) {
		bx result = new bx(element.getTagName());
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
			result.attributes.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		StringBuilder text = new StringBuilder();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE)
				result.children.add(convert((Element) node));
			else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
				text.append(node.getNodeValue());
		}
		String trimmed = text.toString().trim();
		result.text = trimmed.isEmpty() ? null : trimmed;
		return result;
	}
}
