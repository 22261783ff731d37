/*
 * Fills the list page once its view is made, with an adapter over the saved route pairs.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

/** The older route history page: the From/To pairs picked before. */
public class RouteHistoryFragment extends ListFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireContext throws when the fragment is not attached; by the time its view exists, it
        // is.
        setListAdapter(new RouteAdapter(requireContext()));
        ListFragments.forwardClicks(this, true);
    }
}
