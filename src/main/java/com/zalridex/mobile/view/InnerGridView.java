/*
 * GridView owned by a PullToRefreshGridView. setEmptyView is passed to the owner's updateEmptyView
 * instead of the framework. onEmptyViewChanged is the route that applies the view through super.
 * getContextMenuInfo is re-declared as public so code outside the View hierarchy can read it.
 */
package com.zalridex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.GridView;

final class InnerGridView extends GridView implements EmptyViewListener {
    final PullToRefreshGridView owner;

    public InnerGridView(final PullToRefreshGridView owner, final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.owner = owner;
    }

    @Override
    public final void onEmptyViewChanged(final View emptyView) {
        super.setEmptyView(emptyView);
    }

    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    @Override
    public final void setEmptyView(final View v) {
        owner.updateEmptyView(v);
    }
}
