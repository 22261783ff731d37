package app.intents;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageViewTarget extends CustomViewTarget<ImageView, Bitmap> {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        ImageView imageView = this.view;
        // 0 is View.VISIBLE, undoing GONE from an earlier clear or failure.
        imageView.setVisibility(0);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    protected final void onResourceCleared(Drawable placeholder) {
        // Clearing hides the view (GONE) instead of showing an empty image.
        view.setVisibility(8);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        view.setVisibility(8);
    }
}
