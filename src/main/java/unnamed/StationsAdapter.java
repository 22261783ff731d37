package unnamed;

import android.content.Context;

/** The older list of all the loaded scheme's stations. */
public final class StationsAdapter extends ItemListAdapter<Station> {
    public StationsAdapter(Context context) {
        super(context, StationsLoader.getInstance().getStations());
    }
}
