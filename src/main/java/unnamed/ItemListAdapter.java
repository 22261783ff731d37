/*
 * Copies the given items into its own list at construction and serves them to a list view. Each
 * row is the platform's one-line text view showing String.valueOf of its item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/** The older station lists' common base: a list of items, each a one-line row with its name. */
public abstract class ItemListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> items = new ArrayList<>();

    protected ItemListAdapter(Context context, List<? extends T> items) {
        this.context = context;
        // Because the items are copied, later changes to the caller's list do not show here.
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id does not stay with its item if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. The cast relies on convertView coming from
        // this same layout, whose root is a TextView.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        // String.valueOf shows "null" for a null item instead of throwing.
        row.setText(String.valueOf(items.get(position)));
        return row;
    }
}
