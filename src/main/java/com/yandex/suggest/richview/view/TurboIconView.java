/*
 * Reads the icon and fallback resource ids that FallbackIconView works with from the turboIconView
 * styleable. Once inflation finishes it finds an inner ImageView, and setHistoryIconVisibility
 * shows or hides that view.
 */
package com.yandex.suggest.richview.view;

import styleables.SuggestStyleable;

import views.FallbackIconView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;


import viewutils.ViewUtils;

public class TurboIconView
extends FallbackIconView {
    public ImageView icon;

    public TurboIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Index 1 holds the icon id and index 0 the fallback id. Recycling in finally frees the
        // TypedArray even if reading throws.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, SuggestStyleable.turboIconView, 0, 0);
        try {
            this.iconId = typedArray.getResourceId(1, 0);
            this.fallbackId = typedArray.getResourceId(0, 0);
        }
        finally {
            typedArray.recycle();
        }
        // If either attribute is missing, construction fails, so layouts must set both.
        if (this.iconId == 0 || this.fallbackId == 0) throw new IllegalStateException("iconId and fallbackId attributes must be specified");
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.icon = (ImageView)ViewUtils.requireViewById(this, 2131428017);
    }

    public void setHistoryIconVisibility(boolean visible) {
        // icon is assigned only in onFinishInflate.
        ViewUtils.setVisible(this.icon, visible);
    }
}
