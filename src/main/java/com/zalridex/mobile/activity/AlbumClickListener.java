package com.zalridex.mobile.activity;

import android.view.View;

/**
 * Click listener holding an AlbumActivity; a click changes no state and starts nothing.
 */
final class AlbumClickListener
    implements android.view.View.OnClickListener
{
    AlbumClickListener(AlbumActivity albumactivity)
    {
        super();
        activity = albumactivity;
    }

    @Override
    public final void onClick(View view)
    {
    }

    final AlbumActivity activity;
}
