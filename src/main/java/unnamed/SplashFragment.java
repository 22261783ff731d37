/*
 * Inflates the splash layout. Once the view exists, it asks a SplashHost activity to schedule the
 * splash's end. Under any other activity nothing is scheduled, and the splash stays until
 * something else replaces it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import ru.yandex.metro.R;

/** The older version's splash: shown until its host schedules and reaches the splash's end. */
public class SplashFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_splash, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof SplashHost) {
            ((SplashHost) getActivity()).scheduleSplashEnd();
        }
    }
}
