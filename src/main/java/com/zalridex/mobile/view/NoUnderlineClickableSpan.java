/*
 * ClickableSpan that forwards clicks to a wrapped View.OnClickListener. It draws without an
 * underline. Because updateDrawState does not call super, the default link colour is not applied,
 * and the text keeps its paint's colour.
 */
package com.zalridex.mobile.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class NoUnderlineClickableSpan extends ClickableSpan implements View.OnClickListener {
    private final View.OnClickListener clickListener;

    public NoUnderlineClickableSpan(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(final View widget) {
        clickListener.onClick(widget);
    }

    @Override
    public final void updateDrawState(final TextPaint tp) {
        tp.setUnderlineText(false);
    }
}
