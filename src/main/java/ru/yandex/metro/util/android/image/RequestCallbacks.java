/*
 * Turns an image load's outcome into two plain actions: a failure runs only onFinished, a success
 * runs onReady and then onFinished. Either way onFinished runs once for each outcome Glide
 * reports. Both callbacks return false, so Glide goes on to hand the result to the target as
 * usual.
 */
package ru.yandex.metro.util.android.image;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * An image load's listener: the first action runs when the image is ready, the second once the
 * load has ended either way.
 */
public class RequestCallbacks implements RequestListener<Drawable> {
  @NonNull private final Runnable onReady;
  @NonNull private final Runnable onFinished;

  public RequestCallbacks(@NonNull Runnable onReady, @NonNull Runnable onFinished) {
    this.onReady = onReady;
    this.onFinished = onFinished;
  }

  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
      boolean isFirstResource) {
    // Returning false leaves the target's own failure handling in place, such as an error
    // drawable.
    onFinished.run();
    return false;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
      DataSource dataSource, boolean isFirstResource) {
    // onReady runs first, so the finishing action can count on the ready one having already run.
    onReady.run();
    onFinished.run();
    return false;
  }
}
