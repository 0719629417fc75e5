/*
 * Empty final subclass of BaseParser; it adds no methods or fields.
 */
package com.zalridex.mobile.api.parser;

public final class ReservedParserC extends BaseParser {
}
