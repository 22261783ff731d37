// Stand-in for the suggest SDK's suggest helpers (the maker's outside code; R8 left them as
// suggesthelpers.SuggestHelper).
package suggesthelpers;

import suggests.BaseSuggest;
import suggests.NavigationSuggest;

public final class SuggestHelper {
    private SuggestHelper() {
    }

    public static boolean isNavigationSuggest(BaseSuggest suggest) {
        return suggest instanceof NavigationSuggest;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
