/*
 * Builds the result page address from the base URL in a string resource. The query goes in as the
 * text parameter, followed by at most one from parameter.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import ru.yandex.searchlib.R;

/** The older search's result page address for a query, marked with how the query was made. */
public class SearchUrlBuilder {
    private final Context context;

    public SearchUrlBuilder(Context context) {
        // Keeps the application context, so an activity passed in is not held by the builder.
        this.context = context.getApplicationContext();
    }

    public String buildUrl(String query, boolean voice, boolean fromHistory, boolean fromInput)
            throws InterruptedException {
        final Uri.Builder builder = Uri.parse(context.getString(R.string.searchlib_search_url)).buildUpon()
                .appendQueryParameter("text", query);
        // Voice wins over history and history over input. With voice and fromHistory both true,
        // only from=voice is added. With all three flags false, no from parameter is added.
        if (voice) {
            builder.appendQueryParameter("from", "voice");
        } else if (fromHistory) {
            builder.appendQueryParameter("from", "history");
        } else if (fromInput) {
            builder.appendQueryParameter("from", "input");
        }
        return builder.build().toString();
    }
}
