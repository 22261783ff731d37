package app.intents;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import imageload.ViewBoundTarget;
import imageload.transition.ResourceTransition;

public final class ImageViewTarget extends ViewBoundTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void onResourceReady(Object resource, ResourceTransition transition) {
        Bitmap bitmap = (Bitmap) resource;
        ImageView imageView = this.view;
        // 0 is View.VISIBLE, undoing GONE from an earlier clear or failure.
        imageView.setVisibility(0);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onResourceCleared() {
        // Clearing hides the view (GONE) instead of showing an empty image.
        view.setVisibility(8);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        view.setVisibility(8);
    }
}
