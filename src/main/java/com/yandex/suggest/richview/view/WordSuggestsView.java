/*
 * Lays out one group of text suggests as word items and reuses item views through a pool of 20.
 * The constructor reads line, spacing and padding settings from the wordSuggestsView styleable
 * with a default style, and resets negative values. populateSuggests returns the current children
 * to the pool, then reuses or inflates one view per suggest. It binds each view's text and click
 * listener with the suggest's position, and ends with one layout request.
 */
package com.yandex.suggest.richview.view;

import styleables.SuggestStyleable;

import actions.SuggestActionListener;

import views.SuggestClickListener;
import views.WordViewHolder;
import views.WordsLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yandex.suggest.richview.R;

import java.util.ArrayList;

import pools.ViewPool;

import positions.SuggestPosition;

import suggests.BaseSuggest;
import suggests.TextSuggest;

public class WordSuggestsView
extends WordsLayout {
    public final ViewPool viewPool = new ViewPool(20);

    public WordSuggestsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.singleLine = false;
        this.maxLines = 1;
        this.horizontalSpacing = 0;
        this.verticalSpacing = 0;
        this.itemPadding = 0;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, SuggestStyleable.wordSuggestsView, 0, R.style.SuggestRichviewWordSuggests);
        try {
            this.singleLine = typedArray.getBoolean(38, false);
            this.maxLines = typedArray.getInt(37, 1);
            this.horizontalSpacing = typedArray.getDimensionPixelSize(36, 0);
            this.verticalSpacing = typedArray.getDimensionPixelSize(40, 0);
            // Integer.MIN_VALUE marks an unset padding, which leaves each item's inflated
            // horizontal padding unchanged.
            this.itemPadding = typedArray.getDimensionPixelSize(41, Integer.MIN_VALUE);
        }
        finally {
            typedArray.recycle();
        }
        // Negative attribute values are reset: maxLines to 1 and the spacings to 0.
        if (this.maxLines < 0) {
            this.maxLines = 1;
        }
        if (this.horizontalSpacing < 0) {
            this.horizontalSpacing = 0;
        }
        if (this.verticalSpacing < 0) {
            this.verticalSpacing = 0;
        }
    }

    public final void removeViewsFrom(int start) {
        int childCount = this.getChildCount();
        // A start at or past the child count removes nothing.
        if (childCount > 0 && childCount > start) {
            // Removed views go back to the pool, except those with this id.
            for (int i = start; i < childCount; ++i) {
                if (this.getChildAt(i).getId() != 2131428007) {
                    this.viewPool.release(this.getChildAt(i));
                }
            }
            // Removing in layout avoids a layout request for each call; populateSuggests requests
            // one layout at the end.
            this.removeViewsInLayout(start, childCount - start);
        }
    }

    public final void populateSuggests(ArrayList suggests, SuggestPosition groupPosition, SuggestActionListener actionListener) {
        int count = suggests.size();
        // Clearing everything first returns reusable views to the pool before any are acquired.
        this.removeViewsFrom(0);
        for (int i = 0; i < count; ++i) {
            BaseSuggest suggest = (BaseSuggest)suggests.get(i);
            View view = null;
            // Only views of type 0 are taken from the pool.
            if (suggest.getType() == 0) {
                // If acquire yields nothing, the branch below inflates a new view.
                view = (View)this.viewPool.acquire();
            }
            WordViewHolder holder;
            if (view != null) {
                holder = (WordViewHolder)view.getTag();
            } else {
                // The layout resource depends on the suggest type. The holder is stored as the
                // view's tag, so a pooled view comes back with its holder.
                view = LayoutInflater.from((Context)this.getContext()).inflate(suggest.getType() == 0 ? 2131624282 : 2131624275, this, false);
                holder = new WordViewHolder(view);
                view.setTag((Object)holder);
            }
            if (this.itemPadding != Integer.MIN_VALUE) {
                view.setPadding(this.itemPadding, view.getPaddingTop(), this.itemPadding, view.getPaddingBottom());
            }
            this.addViewInLayout(view, this.getChildCount(), this.generateDefaultLayoutParams());
            // Positions continue from the group's start index: with startIndex 10, the third
            // suggest gets index 12 and in-group index 2.
            SuggestPosition position = new SuggestPosition(groupPosition.startIndex + i, groupPosition.groupId, i);
            // Every suggest must be a TextSuggest, or this cast throws.
            String text = ((TextSuggest)suggest).getText();
            TextView textView = holder.textView;
            textView.setText((CharSequence)text);
            textView.requestLayout();
            SuggestClickListener clickListener = null;
            // A null listener is still set below, which clears any listener left on a reused view.
            if (actionListener != null) {
                clickListener = new SuggestClickListener(suggest, actionListener, position);
            }
            holder.container.setOnClickListener((View.OnClickListener)clickListener);
        }
        this.removeViewsFrom(count);
        // The views were added in layout, so this single request triggers the layout pass.
        this.requestLayout();
    }
}
