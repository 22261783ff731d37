package unnamed;

import android.content.Context;
import android.net.Uri;

import ru.yandex.searchlib.R;

/** The search's home page, the result page's address without a query. */
public class UriProvider {
    private final Context context;

    public UriProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public Uri getUri() throws InterruptedException {
        return Uri.parse(context.getString(R.string.searchlib_search_url));
    }
}
