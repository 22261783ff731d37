package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The older version's main fragment: a container of screens whose back stack Back walks first. */
public class MainFragment extends Fragment {
    private final BackHandler backHandler = new BackHandler();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Ready once its view is made and it is attached. */
    public boolean isReady() {
        return isAdded() && getView() != null;
    }

    public BackHandler getBackHandler() {
        return backHandler;
    }

    /** Goes back through the screens opened inside the main fragment. */
    public final class BackHandler {
        public boolean canGoBack() {
            return getChildFragmentManager().getBackStackEntryCount() > 0;
        }

        public void goBack() {
            FragmentManager fragments = getChildFragmentManager();
            fragments.popBackStack();
        }
    }
}
