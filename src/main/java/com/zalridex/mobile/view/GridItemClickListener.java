/*
 * Click handler bound to one fixed grid position; each click reports that stored position to the
 * grid view's clickListener through onIndexChanged.
 */
package com.zalridex.mobile.view;

import android.view.View;

final class GridItemClickListener implements View.OnClickListener {
    final MyImgGridView gridView;
    private final int position;

    GridItemClickListener(final MyImgGridView gridView, final int position) {
        this.gridView = gridView;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        gridView.clickListener.onIndexChanged(position);
    }
}
