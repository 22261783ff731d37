// Stand-in for the suggest SDK's view helpers (the maker's outside code; R8 left them as
// viewutils.ViewUtils).
package viewutils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The view of the id under {@code parent}; throws when there is none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T requireViewById(View parent, int id) {
        View view = parent.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this View");
        }
        return (T) view;
    }

    /** VISIBLE or GONE. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
