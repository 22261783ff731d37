/*
 * Builds one SlotView for the given activity, wraps it in a SlotViewHolder and serves that
 * holder's view as this LayoutProvider's view.
 */
package com.yandex.passport.internal.ui.challenge;

import android.app.Activity;
import android.view.View;

import com.lightside.slab.SlotView;

import slots.SlotViewHolder;
import views.LayoutProvider;

public final class SlabHolder implements LayoutProvider {
    public final SlotViewHolder slab;

    public SlabHolder(Activity activity) {
        // The constructor is the only place this class creates a SlotView.
        this.slab = new SlotViewHolder(new SlotView(activity, null, 0, 0));
    }

    @Override
    public final View getView() {
        return this.slab.view;
    }
}
