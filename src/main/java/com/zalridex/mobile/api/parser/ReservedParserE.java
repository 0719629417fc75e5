/*
 * Final BaseParser subclass with no members beyond the inherited charset.
 */
package com.zalridex.mobile.api.parser;

public final class ReservedParserE extends BaseParser {
}
