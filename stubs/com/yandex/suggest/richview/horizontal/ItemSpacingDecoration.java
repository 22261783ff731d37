// Stand-in for the suggest SDK's item spacing of the horizontal suggests (the maker's outside
// code): each item gets the spacing on its left and right.
package com.yandex.suggest.richview.horizontal;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, 0, spacing, 0);
    }
}
