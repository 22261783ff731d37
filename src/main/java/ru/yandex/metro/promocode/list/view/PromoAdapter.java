/*
 * Binds ExtendedPromoCode items to rows inflated from promo_list_item, and every holder shares the
 * one ColorPool. setPromoCodes swaps the whole backing list and redraws every row. Each bind
 * attaches a click listener that pushes the row's code and position into clicks for whoever
 * subscribes.
 */
package ru.yandex.metro.promocode.list.view;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.metro.R;
import ru.yandex.metro.promocode.color.ColorPool;
import ru.yandex.metro.promocode.list.model.ExtendedPromoCode;
import ru.yandex.metro.promocode.list.presenter.PromoItemClick;
import rx.subjects.PublishSubject;

/**
 * The promo list's rows; a click on a row is told through clicks with the row's code and position.
 */
class PromoAdapter extends RecyclerView.Adapter<PromoItemViewHolder> {
  /**
   * Package-visible so the owning view can subscribe; a PublishSubject passes on only the clicks
   * made after someone subscribes.
   */
  @NonNull final PublishSubject<PromoItemClick> clicks = PublishSubject.create();

  @NonNull private final ColorPool colorPool;
  @NonNull private final LayoutInflater inflater;
  /**
   * Starts empty, so getItemCount is 0 before the first setPromoCodes; later lists are kept by
   * reference as passed in.
   */
  @NonNull private List<ExtendedPromoCode> promoCodes = new ArrayList<>();

  PromoAdapter(@NonNull ColorPool colorPool, @NonNull LayoutInflater inflater) {
    this.colorPool = colorPool;
    this.inflater = inflater;
  }

  void setPromoCodes(@NonNull List<ExtendedPromoCode> promoCodes) {
    this.promoCodes = promoCodes;
    // No diff of the old and new lists is made, so every row is rebound.
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public PromoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new PromoItemViewHolder(inflater.inflate(R.layout.promo_list_item, parent, false),
        colorPool);
  }

  @Override
  public void onBindViewHolder(@NonNull PromoItemViewHolder holder, int position) {
    ExtendedPromoCode item = promoCodes.get(position);
    // The listener is replaced on each bind, so a recycled row reports the item and position of
    // its latest bind; position is captured here, not looked up at click time.
    holder.bind(item, position);
    holder.itemView.setOnClickListener(
        v -> clicks.onNext(new PromoItemClick(item.promoCode, position)));
  }

  @Override
  public int getItemCount() {
    return promoCodes.size();
  }
}
