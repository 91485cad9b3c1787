package org.anddev.andengine.util;

import org.xml.sax.Attributes;

/**
 * Stand-in for AndEngine's SAXUtils: reads an attribute, or its default where it is missing.
 */
public class SAXUtils {

	public static String getAttribute(Attributes pAttributes, String pName, String pDefaultValue) {
		final String value = pAttributes.getValue(pName);
		return value != null ? value : pDefaultValue;
	}

	public static float getFloatAttribute(Attributes pAttributes, String pName, float pDefaultValue) {
		final String value = pAttributes.getValue(pName);
		return value != null ? Float.parseFloat(value) : pDefaultValue;
	}
}
