/*
 * Empty final subclass of BaseParser; it declares no members of its own.
 */
package com.zalridex.mobile.api.parser;

public final class ReservedParserO extends BaseParser {
}
