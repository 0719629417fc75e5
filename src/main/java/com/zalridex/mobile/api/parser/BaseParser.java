/*
 * Common superclass of the parsers, holding one charset name, UTF-8.
 */
package com.zalridex.mobile.api.parser;

public abstract class BaseParser {
	protected final String charset = "UTF-8";
}
