/*
 * Public expandable ad view with the same API as InternalAdView, differing only in the delegate it
 * builds.
 */
package com.yandex.metrica.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class ExpandableAdView extends InternalAdView {

    public ExpandableAdView(final Context context) {
        super(context);
    }

    public ExpandableAdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableAdView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called from each InternalAdView constructor, so the delegate is an ExpandableAdViewDelegate
     * from the start.
     */
    @Override
    AdViewDelegate createDelegate(Context context) {
        return new ExpandableAdViewDelegate(context, this);
    }
}
