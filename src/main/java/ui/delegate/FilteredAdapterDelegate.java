package ui.delegate;

import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * An {@link AdapterDelegate} that shows the items its filter accepts, with plain
 * {@link DelegateViewHolder} rows unless a subclass makes its own.
 */
public class FilteredAdapterDelegate extends AdapterDelegate {
    private final Function1<Object, Boolean> filter;

    public FilteredAdapterDelegate(LayoutInflater inflater, int layoutResource, Function1<Object, Boolean> filter) {
        super(inflater, layoutResource);
        this.filter = filter;
    }

    public FilteredAdapterDelegate(LayoutInflater inflater, int layoutResource) {
        this(inflater, layoutResource, null);
    }

    @Override
    public boolean isForViewType(Object item) {
        return filter != null && filter.invoke(item);
    }

    @Override
    public DelegateViewHolder createViewHolder(View view) {
        return new DelegateViewHolder(view);
    }
}
