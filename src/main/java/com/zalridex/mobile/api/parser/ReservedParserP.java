/*
 * Final BaseParser subclass that adds no fields and no methods.
 */
package com.zalridex.mobile.api.parser;

public final class ReservedParserP extends BaseParser {
}
