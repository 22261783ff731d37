package app.intents;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableViewTarget extends CustomViewTarget<View, Bitmap> {
    public final View view;
    public final BannerHolder host;

    public DrawableViewTarget(View view, BannerHolder host) {
        super(view);
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Passing the host's resources lets the drawable scale for the display density.
        BitmapDrawable drawable = new BitmapDrawable(host.getResources(), bitmap);
        view.setBackground(drawable);
    }

    @Override
    protected final void onResourceCleared(Drawable placeholder) {
        view.setBackground(null);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // 8 is View.GONE: a failed load removes the view from layout entirely.
        view.setVisibility(8);
    }
}
