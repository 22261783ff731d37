/*
 * Adds the spacing before every item except the first, on its leading edge: the top in a vertical
 * list, the left otherwise. So n items get n − 1 gaps and no space at either end.
 */
package ru.yandex.metro.util.android.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a fixed space between the items of a linear list, along its orientation.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  private final int orientation;
  private final int spacing;

  public SpacingItemDecoration(int orientation, int spacing) {
    this.orientation = orientation;
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Both position 0 and RecyclerView.NO_POSITION (-1, a view that is being removed) fall under
    // <= 0 and get no offset.
    if (parent.getChildAdapterPosition(view) <= 0) {
      return;
    }
    if (orientation == RecyclerView.VERTICAL) {
      outRect.top = spacing;
    } else {
      outRect.left = spacing;
    }
  }
}
