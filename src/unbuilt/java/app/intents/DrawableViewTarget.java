package app.intents;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import imageload.ViewBoundTarget;
import imageload.transition.ResourceTransition;

public final class DrawableViewTarget extends ViewBoundTarget {
    public final View view;
    public final BannerHolder host;

    public DrawableViewTarget(View view, BannerHolder host) {
        super(view);
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onResourceReady(Object resource, ResourceTransition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // Passing host.resources lets the drawable scale for the display density.
        BitmapDrawable drawable = new BitmapDrawable(host.resources, bitmap);
        view.setBackground(drawable);
    }

    @Override
    public final void onResourceCleared() {
        view.setBackground(null);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // 8 is View.GONE: a failed load removes the view from layout entirely.
        view.setVisibility(8);
    }
}
