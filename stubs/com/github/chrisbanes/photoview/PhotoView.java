/*
 * Stand-in for PhotoView, whose own package no registry reachable here serves: an ImageView that
 * hands its zooming and panning to io.getstream:photoview's PhotoViewAttacher.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import io.getstream.photoview.PhotoViewAttacher;

public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        // The attacher draws the zoomed image through the image matrix.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        attacher.update();
    }
}
