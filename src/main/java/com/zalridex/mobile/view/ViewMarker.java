package com.zalridex.mobile.view;

/**
 * Declares no methods; it only marks a type.
 */
public interface ViewMarker {
}
