/*
 * Station picker that saves a tapped station as a bookmark and closes with RESULT_OK. The list is
 * shown by a StationsFragment placed in fragment_container, and onItemClick maps a tapped position
 * to a Station in the underlying adapter.
 */
package ru.yandex.metro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import unnamed.AppSettings;
import unnamed.BookmarkItem;
import unnamed.Station;
import unnamed.StationsFragment;

public class AddToFavoritesActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_to_fav);

        // Only on first creation: after a recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, StationsFragment.newInstance(null, false))
                    .commit();
        }

    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Adapter adapter = adapterView.getAdapter();
        // With a header row, positions count the header, so the wrapped adapter's index is one
        // less; for example, a tap at 3 reads item 2. Exactly one is subtracted, whatever the
        // header count.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            i--;
        }

        BookmarkItem pair = new BookmarkItem((Station) adapter.getItem(i), 0);
        AppSettings.getInstance(getApplicationContext()).addBookmark(pair);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
