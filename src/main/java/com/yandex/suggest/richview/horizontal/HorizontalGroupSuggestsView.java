/*
 * Hosts a horizontally scrolling RecyclerView of suggest items inside a FrameLayout and tunes the
 * gap between items to the view width. The constructor builds the list, its adapter and an
 * ItemSpacingDecoration. Each width change recomputes the decoration's spacing from itemWidth and
 * minItemMargin, so that a half item shows at the edge. Setters convert dp values to pixels with
 * the display metrics captured at construction, or pass listener, image loader, cropper and icon
 * settings into the adapter's settings object.
 */
package com.yandex.suggest.richview.horizontal;

import views.TextCropper;

import actions.SuggestActionListener;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;


import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.HostCallback;

import images.SuggestImageLoader;

import logging.SdkLog;

public class HorizontalGroupSuggestsView
extends FrameLayout {
    /**
     * Filled once in the constructor and reused by every dp-to-pixel conversion, so a later
     * density change is not picked up.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public final ItemSpacingDecoration itemDecoration = new ItemSpacingDecoration();
    public final HorizontalSuggestsAdapter adapter = new HorizontalSuggestsAdapter(new HostCallback(12, this));
    /**
     * When false, onSizeChanged leaves the spacing at whatever was last set, normally
     * minItemMargin.
     */
    public boolean dynamicMeasuringEnabled = true;
    public int minItemMargin;
    /**
     * Pixel width assumed for each item, used here only in the spacing calculation.
     */
    public int itemWidth;
    /**
     * Height applied to the RecyclerView's layout params: -2 is WRAP_CONTENT, -1 is MATCH_PARENT,
     * and any other value is in pixels.
     */
    public int height;
    public final RecyclerView recyclerView;

    public HorizontalGroupSuggestsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getMetrics(this.displayMetrics);
        // Unit 1 is dip, so the defaults are an 8dp margin and a 64dp item width, converted to
        // pixels.
        this.minItemMargin = (int)TypedValue.applyDimension((int)1, (float)8.0f, (DisplayMetrics)this.displayMetrics);
        this.itemWidth = (int)TypedValue.applyDimension((int)1, (float)64.0f, (DisplayMetrics)this.displayMetrics);
        this.height = -2;
        this.recyclerView = new RecyclerView(context, attributeSet, 0);
        this.recyclerView.setId(2131428013);
        this.recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
        this.recyclerView.setHasFixedSize(true);
        // Mode 2 is OVER_SCROLL_NEVER. Below, 393216 is FOCUS_BLOCK_DESCENDANTS, and orientation 0
        // in the layout manager is horizontal and not reversed.
        this.recyclerView.setOverScrollMode(2);
        this.recyclerView.setDescendantFocusability(393216);
        this.recyclerView.addItemDecoration(this.itemDecoration);
        this.recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(context, 0, false));
        // addViewInLayout adds the child without requesting layout, which is enough during
        // construction. The params are then read back so the stored height can be applied.
        this.addViewInLayout(this.recyclerView, this.getChildCount(), this.generateDefaultLayoutParams());
        ViewGroup.LayoutParams layoutParams = this.recyclerView.getLayoutParams();
        layoutParams.height = this.height;
        this.recyclerView.setLayoutParams(layoutParams);
        // The minimum gap is used until the first width change computes a wider one.
        this.itemDecoration.spacing = this.minItemMargin;
        this.recyclerView.invalidateItemDecorations();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.dynamicMeasuringEnabled) {
            // A change in height only keeps the current spacing.
            if (w == oldw) return;
            int step = 0;
            int spacing;
            // Try to fit 6.5, 5.5, 4.5 or 3.5 items and spread the remaining width over the gaps.
            while (true) {
                // Steps 0 to 3 try 6.5 down to 3.5 items. If none of them leaves a positive
                // remainder, the loop ends at step 4 and falls back to the minimum margin.
                if (6.5 - (double)step < 3.5) {
                    SdkLog.warn((String)"[SSDK:HorizontalView]", (String)"Too small screen width!", (Throwable)new IllegalStateException());
                    spacing = this.minItemMargin;
                    break;
                }
                // The gap count is twice the item count, for example 13 for 6.5 items and 7 for
                // 3.5 items.
                int gaps = (int)(2.0 * ((double)6.5f - (double)step));
                int remaining = (int)((double)w - ((double)6.5f - (double)step) * (double)this.itemWidth - (double)(this.minItemMargin * gaps));
                // At density 1 (itemWidth 64, margin 8), w=600 gives 600-416-104=80 at step 0, so
                // spacing is 8+80/13=14. For w=500, step 0 is negative, and step 1 gives
                // 500-352-88=60, so spacing is 8+60/11=13.
                if (remaining > 0) {
                    spacing = this.minItemMargin + remaining / gaps;
                    break;
                }
                ++step;
            }
            // The decoration applies the new spacing only after item decorations are invalidated.
            this.itemDecoration.spacing = spacing;
            this.recyclerView.invalidateItemDecorations();
            return;
        }
    }

    public void setActionListener(SuggestActionListener actionListener) {
        this.adapter.settings.actionListener = actionListener;
    }

    public void setDynamicMeasuringEnabled(boolean enabled) {
        this.dynamicMeasuringEnabled = enabled;
    }

    public void setHeight(int height) {
        // WRAP_CONTENT and MATCH_PARENT pass through unchanged. Any other value is taken as dp.
        this.height = height == -2 || height == -1 ? (int)height : (int)TypedValue.applyDimension((int)1, (float)height, (DisplayMetrics)this.displayMetrics);
        ViewGroup.LayoutParams layoutParams = this.recyclerView.getLayoutParams();
        layoutParams.height = this.height;
        this.recyclerView.setLayoutParams(layoutParams);
    }

    public void setImageLoader(SuggestImageLoader imageLoader) {
        this.adapter.settings.imageLoader = imageLoader;
    }

    public void setItemWidth(int width) {
        // Nothing is recomputed here. The new width affects spacing only at the next width change
        // that onSizeChanged handles.
        this.itemWidth = (int)TypedValue.applyDimension((int)1, (float)width, (DisplayMetrics)this.displayMetrics);
    }

    public void setMinItemMargin(int margin) {
        // Sets the decoration spacing straight to the new minimum. This replaces any spacing
        // computed for the current width until the next width change.
        this.itemDecoration.spacing = this.minItemMargin = (int)TypedValue.applyDimension((int)1, (float)margin, (DisplayMetrics)this.displayMetrics);
        this.recyclerView.invalidateItemDecorations();
    }

    public void setMinItemMarginRes(int resId) {
        // Works like setMinItemMargin, but reads a dimension resource that is already in pixels.
        this.itemDecoration.spacing = this.minItemMargin = this.getResources().getDimensionPixelSize(resId);
        this.recyclerView.invalidateItemDecorations();
    }

    public void setTextCropper(TextCropper textCropper) {
        HorizontalSuggestsAdapter decoder = this.adapter;
        decoder.settings.textCropper = textCropper;
        // A null cropper is stored only in the settings. The formatter keeps its current cropper
        // and its default flag.
        if (textCropper != null) {
            SuggestTextFormatter textHelper = decoder.textFormatter;
            textHelper.textCropper = textCropper;
            textHelper.useDefaultCropper = false;
        }
    }

    public void setUseRoundIcon(boolean useRoundIcon) {
        this.adapter.settings.useRoundIcon = useRoundIcon;
    }
}
