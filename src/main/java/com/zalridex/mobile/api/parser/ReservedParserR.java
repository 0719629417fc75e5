/*
 * Empty final subclass of BaseParser; it adds no methods or fields.
 */
package com.zalridex.mobile.api.parser;

public final class ReservedParserR extends BaseParser {
}
