/*
 * On tap, it shows the progress bar and starts an asynchronous download of the URL through the
 * PosterAudioAdapter's imageLoader. The bar and image view go to an ImageLoadCallback that
 * receives the result. The tapped view argument is ignored, because the target image view was
 * fixed at construction.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class ImagePlayClickListener implements View.OnClickListener {
    final PosterAudioAdapter adapter;

    private final ProgressBar progressBar;
    private final String url;

    private final ImageView imageView;

    ImagePlayClickListener(final PosterAudioAdapter ad, final ProgressBar progress, final String turl,
                           final ImageView iv) {
        this.adapter = ad;
        this.progressBar = progress;
        this.url = turl;
        this.imageView = iv;
    }

    @Override
    public void onClick(final View v) {
        progressBar.setVisibility(View.VISIBLE);

        adapter.imageLoader.downloadFileAsync(adapter.context, url, new ImageLoadCallback(this, progressBar, imageView));
    }
}
