// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.xml;

import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * An XML element: name, attributes, child elements and text.
 */
public class XmlNode {

    private final String name;
    private final LinkedHashMap<String, String> attributes = new LinkedHashMap<String, String>();
    private final Vector<XmlNode> children = new Vector<XmlNode>();
    private String text;

    public XmlNode(String name) {
        this.name = name;
    }

    public void addChild(XmlNode child) {
        children.add(child);
    }

    public String getAttribute(String key) {
        return attributes.get(key);
    }

    public String getAttributeOrDefault(String key, String def) {
        String value = attributes.get(key);
        return value != null ? value : def;
    }

    /**
     * The first child of that name, or null.
     */
    public XmlNode getChild(String childName) {
        for (XmlNode child : children) {
            if (child.name.equals(childName)) {
                return child;
            }
        }
        return null;
    }

    public int getChildCount() {
        return children.size();
    }

    public Vector<XmlNode> getChildNodes() {
        return children;
    }

    public Vector<XmlNode> getChildren(String childName) {
        Vector<XmlNode> found = new Vector<XmlNode>();
        for (XmlNode child : children) {
            if (child.name.equals(childName)) {
                found.add(child);
            }
        }
        return found;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
