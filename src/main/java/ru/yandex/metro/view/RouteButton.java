package ru.yandex.metro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transitionseverywhere.TransitionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.metro.R;
import ru.yandex.metro.util.android.views.ViewTinter;

/**
 * Frame showing an icon and a title that can rotate through extra titles. setTitles stores the
 * main title and the extras. Once the state is a non-NONE type, startRotation runs an Rx timer
 * that fades between two title views on the main thread, one title per swap delay, then pauses
 * before the next cycle. Detaching from the window cancels the timer. The icon can come from a
 * resource, a drawable or a URL loaded with Glide.
 */
public class RouteButton extends FrameLayout {

    public enum RouteType {
        NONE, TAXI
    }

    /**
     * Pause added to each cycle; the period also grows by titleSwapDelay for each extra title.
     */
    private static long cycleDelay = TimeUnit.MILLISECONDS.toMillis(30000);
    static long titleSwapDelay = TimeUnit.MILLISECONDS.toMillis(2500);

    @BindView(R.id.icon) AppCompatImageView icon;
    @BindView(R.id.title1) TextView title1;
    @BindView(R.id.title2) TextView title2;
    @BindView(R.id.title3) TextView title3;

    private RouteType state = RouteType.NONE;
    /**
     * Holds only the extra titles given to setTitles, not the main one.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Holds the rotation subscription; clear() cancels it but leaves the container usable for the
     * next start.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();


    public RouteButton(final Context context) {
        super(context);
        inflateLayout();
    }


    public RouteButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }


    public RouteButton(final Context context,
                       final AttributeSet attrs,
                       final int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }


    private void inflateLayout() {
        inflate(getContext(), R.layout.route_button, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The icon and title fields stay null until this binding has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it no longer posts title changes to a view that is off screen.
        stopRotation();
        super.onDetachedFromWindow();
    }

    public void setState(final RouteType state) {
        this.state = state;
    }

    public RouteType getState() {
        return state;
    }

    public void startRotation() {
        // Cancels any running rotation first, so repeated calls never stack timers.
        stopRotation();
        // Example: three extra titles give 30000 + 3 × 2500 = 37500 ms. Within each period the
        // indices show at 2.5, 5 and 7.5 s, so a cycle ends well before the next tick.
        final long interval = cycleDelay + this.titles.size() * titleSwapDelay;

        // Rotation needs a non-NONE state from setState and at least two extra titles; otherwise
        // nothing starts.
        if (state != RouteType.NONE && titles.size() > 1) {
            subscriptions.add(
                rx.Observable.interval(0L, interval, TimeUnit.MILLISECONDS)
                    .concatMap(this::indexSequence)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::showTitle)
            );
        }
    }


    // Emits every title index, each one after a delay
    rx.Observable<Integer> indexSequence(final Long firstElement) {
        // concatMap delays each index only after the previous one is emitted, so consecutive
        // indices are titleSwapDelay apart. The title count is read when each cycle begins.
        return rx.Observable.range(0, this.titles.size())
            .concatMap(i -> rx.Observable.just(i).delay(titleSwapDelay, TimeUnit.MILLISECONDS));
    }


    void showTitle(final Integer index) {
        // Guards against setTitles shrinking the list while a cycle is still emitting older
        // indices.
        if (index >= titles.size()) {
            return;
        }
        TransitionManager.beginDelayedTransition(
            RouteButton.this,
            new com.transitionseverywhere.Fade().setDuration(600L).setInterpolator(new AccelerateDecelerateInterpolator())
        );

        // Swaps between title1 and title2: the hidden view gets the new text and fades in while
        // the shown one fades out.
        if (title1.getVisibility() != View.GONE) {
            title2.setText(titles.get(index));
            title2.setVisibility(View.VISIBLE);
            title1.setVisibility(View.GONE);
        } else {
            title1.setText(titles.get(index));
            title1.setVisibility(View.VISIBLE);
            title2.setVisibility(View.GONE);
        }
    }


    public void stopRotation() {
        subscriptions.clear();
    }

    /**
     * Loads the URL as a bitmap, caches the downloaded data on disk, and sets the bitmap as the
     * icon once it is ready.
     */
    public void setIcon(@NonNull final String url) {
        com.bumptech.glide.Glide.with(this.getContext())
            .asBitmap()
            .load(url)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
            .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                void setIconBitmap(Bitmap resource) {
                    RouteButton.this.setIcon(new BitmapDrawable(getResources(), resource));
                }


                @Override
                public void onResourceReady(@NonNull final Bitmap resource, @Nullable final com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                    // Posts to the view's message queue so the icon is set on the UI thread.
                    post(() -> setIconBitmap(resource));
                }


                @Override
                public void onLoadCleared(@Nullable final Drawable placeholder) {
                }
            });
    }

    /**
     * Both rotating views start with the main title. title3 gets the longest of all titles by
     * length, and the earlier title wins ties. Example: "Taxi", "3 min", "Order" gives "3 min".
     * Rotation is not restarted here.
     */
    public void setTitles(@NonNull final String title, @Nullable final String... titles) {
        this.titles.clear();
        if (titles != null)
            this.titles.addAll(Arrays.asList(titles));

        title1.setText(title);
        title2.setText(title);

        String maxLine = title;
        for (String s : this.titles) {
            if (s.length() > maxLine.length()) maxLine = s;
        }
        title3.setText(maxLine);

        requestLayout();
    }

    public void setIcon(@DrawableRes final int drawableId) {
        icon.setImageResource(drawableId);
    }


    public void setIcon(final Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setColorText(@ColorInt final int color) {
        // title3 keeps its own color.
        title1.setTextColor(color);
        title2.setTextColor(color);
    }

    public void setColorBackground(@ColorInt final int color) {
        ViewTinter.setBackgroundColor(this, color);
    }

}
