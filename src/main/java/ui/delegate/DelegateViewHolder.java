package ui.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A list row bound by an {@link AdapterDelegate}. It keeps the subscriptions made while binding,
 * which end when the row is bound again or recycled.
 */
public class DelegateViewHolder extends RecyclerView.ViewHolder {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DelegateViewHolder(View view) {
        super(view);
    }

    /** Shows the item; rows with nothing to show keep this default. */
    public void bind(Object item) {
    }

    /** Shows the item with the change payloads of a partial update. */
    public void bindWithPayloads(Object item, List<Object> payloads) {
        bind(item);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addDisposables(Disposable... items) {
        disposables.addAll(items);
    }

    /** Ends the subscriptions of the last bind. */
    public void dispose() {
        disposables.clear();
    }
}
