/*
 * Adapts a fixed list of cities for an AdapterView. It reuses recycled TextView rows and names
 * each row by resolving the city's string resource with the stored context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import java.util.List;

/** The city preference's list: one row with each city's name. */
public final class CityAdapter extends BaseAdapter {
    private final List<City> cities;
    private final Context context;

    public CityAdapter(List<City> cities, Context context) {
        this.cities = cities;
        this.context = context;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the city's own id rather than its position, so a click listener's id
        // argument is the city id.
        return cities.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is assumed to be the TextView that simple_list_item_1 inflates.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).getName(context));
        return row;
    }
}
