/*
 * Declares no methods; ScrollLayout uses it as the type of its listener field.
 */
package com.zalridex.mobile.view;

public interface ScrollLayoutListener {
}
