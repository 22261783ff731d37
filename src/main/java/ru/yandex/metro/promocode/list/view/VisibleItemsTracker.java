/*
 * Registers itself as a scroll listener when constructed. On each onScrolled it takes the first
 * and last visible positions from the layout manager and keeps those not yet in reported. It then
 * hands just those to the subclass's onItemsShown. release unregisters the listener, and nothing
 * reports after that.
 */
package ru.yandex.metro.promocode.list.view;

import android.support.annotation.NonNull;
import android.support.annotation.Size;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Tells which rows of the promo list come on screen, each row once, as the list is laid out and
 * scrolled; release stops it.
 */
abstract class VisibleItemsTracker extends RecyclerView.OnScrollListener {
  @NonNull private final RecyclerView recyclerView;
  @NonNull private final LinearLayoutManager layoutManager;
  /**
   * Never cleared, so a position is reported once for the tracker's lifetime, even if the list's
   * contents later change.
   */
  @NonNull private final Set<Integer> reported = new HashSet<>();

  VisibleItemsTracker(@NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutManager layoutManager) {
    this.recyclerView = recyclerView;
    this.layoutManager = layoutManager;
    recyclerView.addOnScrollListener(this);
  }

  protected abstract void onItemsShown(@NonNull @Size(min = 1) Set<Integer> showed);

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    int first = layoutManager.findFirstVisibleItemPosition();
    int last = layoutManager.findLastVisibleItemPosition();
    // NO_POSITION means no row is laid out, as with an empty list, so there is nothing to report.
    if (first == RecyclerView.NO_POSITION) {
      return;
    }
    Set<Integer> showed = new HashSet<>();
    for (int position = first; position <= last; position++) {
      // Set.add returns false for a known position; e.g. showing 0..3 reports all four, then
      // scrolling to 2..5 reports only 4 and 5.
      if (reported.add(position)) {
        showed.add(position);
      }
    }
    // Skipping empty sets keeps the @Size(min = 1) promise of onItemsShown.
    if (!showed.isEmpty()) {
      onItemsShown(showed);
    }
  }

  void release() {
    recyclerView.removeOnScrollListener(this);
  }
}
