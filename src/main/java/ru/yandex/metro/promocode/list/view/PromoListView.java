/*
 * Android view side of the promo list contract: it owns the RecyclerView and toolbar and exposes
 * user events as Rx observables. showPromos builds a fresh adapter for each list, forwards its
 * clicks into itemClicks, and replaces the visible-items tracker, so only the latest list reports
 * impressions. Clicks and visible items pass through PublishSubjects created once per view, so
 * subscribers keep receiving events across repeated showPromos calls. The constructor needs the
 * RecyclerView to already have a LinearLayoutManager.
 */
package ru.yandex.metro.promocode.list.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Set;

import ru.yandex.metro.R;
import ru.yandex.metro.promocode.color.ColorPool;
import ru.yandex.metro.promocode.list.model.ExtendedPromoCode;
import ru.yandex.metro.promocode.list.presenter.PromoItemClick;
import ru.yandex.metro.promocode.list.presenter.PromoListContract;
import ru.yandex.metro.util.android.recycler.SpacingItemDecoration;

public class PromoListView implements PromoListContract {
  @NonNull
  private final rx.subjects.PublishSubject<PromoItemClick> itemClicks = rx.subjects.PublishSubject.create();

  @BindView(R.id.promo_list) RecyclerView promosView;
  @BindView(R.id.toolbar) Toolbar toolbar;

  @NonNull private final LayoutInflater inflater;

  /**
   * Emits one PromoItemClick for each position the tracker reports as shown. A PublishSubject
   * delivers only to current subscribers, so impressions reported before anyone subscribes are
   * dropped.
   */
  @NonNull final rx.subjects.PublishSubject<PromoItemClick> visibleItems = rx.subjects.PublishSubject.create();
  /**
   * Empty until the first showPromos call; afterwards it holds the tracker for the current list.
   */
  @NonNull private com.annimon.stream.Optional<VisibleItemsTracker> scrollTracker = com.annimon.stream.Optional.empty();

  public PromoListView(@NonNull View itemView, @NonNull Context context,
      @NonNull LayoutInflater layoutInflater) {
    ButterKnife.bind(this, itemView);
    inflater = layoutInflater;

    // The spacing decoration follows the layout manager's orientation. The lookup throws when that
    // manager is not linear, so the layout must set it before this constructor runs.
    promosView.addItemDecoration(new SpacingItemDecoration(
        getLinearLayoutManager(promosView).getOrientation(),
        context.getResources().getDimensionPixelOffset(R.dimen.promo_list_item_spacing)));
  }

  //region PromoListContract implementation
  @Override
  public void showPromos(@NonNull List<ExtendedPromoCode> extendedPromoCodes,
      @NonNull ColorPool colorPool) {
    PromoAdapter adapter = new PromoAdapter(colorPool, inflater);
    adapter.setPromoCodes(extendedPromoCodes);
    // Each new adapter's clicks are subscribed into the shared subject, and the returned
    // subscription is not kept.
    adapter.clicks.asObservable().subscribe((rx.Observer<? super PromoItemClick>)itemClicks);

    promosView.setAdapter(adapter);

    // The old tracker is released before the new one is created, so only one tracker watches
    // promosView at a time.
    scrollTracker.ifPresent(VisibleItemsTracker::release);
    scrollTracker = com.annimon.stream.Optional.of(
        new VisibleItemsTracker(promosView, getLinearLayoutManager(promosView)) {
          // Indices are looked up in the extendedPromoCodes list captured by this call. For
          // example, showed = {0, 2} emits items 0 and 2 with their promo codes and indices.
          @Override protected void onItemsShown(@NonNull @Size(min = 1) Set<Integer> showed) {
            com.annimon.stream.Stream
                .of(showed)
                .map((Integer index) -> new PromoItemClick(
                    extendedPromoCodes.get(index).promoCode, index))
                .forEach(visibleItems::onNext);
          }
        });
  }

  @Override @NonNull public rx.Observable<PromoItemClick> getItemClicks() {
    return itemClicks;
  }

  @Override @NonNull public rx.Observable<PromoItemClick> getVisibleItems() {
    return visibleItems;
  }

  @Override @NonNull
  public rx.Observable<Void> getToolbarClicks() {
    // Each subscriber installs the navigation listener and removes it on unsubscribe. The toolbar
    // holds one listener, so a later subscriber replaces an earlier one's. The emitted value is
    // null because the type is Void.
    return rx.Observable.<Void>create(s -> {
      toolbar.setNavigationOnClickListener(v -> s.onNext(null));
      s.add(rx.subscriptions.Subscriptions.create(() -> toolbar.setNavigationOnClickListener(null)));
    });
  }
  //endregion

  //region Static methods
  private static LinearLayoutManager getLinearLayoutManager(@NonNull RecyclerView recyclerView) {
    // A missing manager is null and fails the instanceof check too, so both cases end in this
    // RuntimeException rather than a ClassCastException.
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (!(layoutManager instanceof LinearLayoutManager)) {
      throw new RuntimeException("Expected linear layout manager in recycler view");
    }

    return (LinearLayoutManager) layoutManager;
  }
  //endregion
}
