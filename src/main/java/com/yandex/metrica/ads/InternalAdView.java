/*
 * RelativeLayout that forwards every public ad call to a delegate built by createDelegate in each
 * constructor. Attaching to a window registers the view with AdViewTracker and attaches the
 * delegate; detaching or destroy unregisters it. Window visibility is translated to the delegate's
 * codes, 1 for visible and 2 otherwise.
 */
package com.yandex.metrica.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

class InternalAdView extends RelativeLayout {
    private final AdViewDelegate delegate;

    public InternalAdView(final Context context) {
        super(context);
        // createDelegate is overridable and runs before subclass fields are set, so overrides must
        // not rely on them.
        delegate = createDelegate(context);
    }

    public InternalAdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        delegate = createDelegate(context);
    }

    public InternalAdView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        delegate = createDelegate(context);
    }

    public void loadAd(final AdRequest adRequest) {
        delegate.loadAd(adRequest);
    }

    public void setAdListener(final AdListener adListener) {
        delegate.setAdListener(adListener);
    }

    public AdListener getAdListener() {
        return delegate.getAdListener();
    }

    public void setAdSize(final AdSize adSize) {
        delegate.setAdSize(adSize);
    }

    public AdSize getAdSize() {
        // The delegate returns the base size type; the cast expects an AdSize to have been stored
        // through setAdSize.
        return (AdSize) delegate.getAdSize();
    }

    public void setAdUnitId(final String adUnitId) {
        delegate.setAdUnitId(adUnitId);
    }

    public String getAdUnitId() {
        return delegate.getAdUnitId();
    }

    public void destroy() {
        // Untracking runs even when the delegate is null, so destroy removes the view from the
        // tracker in every case.
        new AdViewTracker().untrack(getContext(), this);
        if (!AdUtils.isNull(delegate)) {
            delegate.destroy();
        }
    }

    public void pause() {
        if (!AdUtils.isNull(delegate)) {
            delegate.pause();
        }
    }

    public void resume() {
        if (!AdUtils.isNull(delegate)) {
            delegate.resume();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new AdViewTracker().track(getContext(), this);
        if (!AdUtils.isNull(delegate)) {
            delegate.attach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        new AdViewTracker().untrack(getContext(), this);
        if (!AdUtils.isNull(delegate)) {
            // The delegate is told the view is no longer visible (GONE maps to 2) before it is
            // detached.
            updateVisibility(View.GONE);
            delegate.detach();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateVisibility(visibility);
    }

    // 1 - visible, 2 - not visible
    void updateVisibility(final int visibility) {
        // Example: VISIBLE gives 1; INVISIBLE and GONE both give 2.
        setDelegateVisibility(visibility == View.VISIBLE ? 1 : 2);
    }

    void setDelegateVisibility(final int visibility) {
        if (!AdUtils.isNull(delegate)) {
            delegate.setVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!AdUtils.isNull(delegate)) {
            // After a configuration change the layout's own visibility follows the delegate:
            // VISIBLE if it reports visible, GONE otherwise.
            setVisibility(delegate.isVisible() ? View.VISIBLE : View.GONE);
        }
    }

    AdViewDelegate createDelegate(final Context context) {
        return new AdViewDelegate(context, this);
    }
}
