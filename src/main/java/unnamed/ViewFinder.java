package unnamed;

import android.app.Activity;
import android.view.View;

/** Looks up a view that the screen's layout must hold. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findView(Activity activity, int id) {
        final View view = activity.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view " + activity.getResources().getResourceName(id));
        }
        return view;
    }
}
