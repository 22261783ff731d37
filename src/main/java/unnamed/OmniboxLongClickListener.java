package unnamed;

import android.content.Intent;
import android.view.View;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** A long press on the omnibox's menu button: the search's home page in a browser. */
public class OmniboxLongClickListener implements View.OnLongClickListener {
    private final MainActivity activity;

    public OmniboxLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, SearchLib.getComponents().getUriProvider().getUri()));
        } catch (InterruptedException e) {
            SearchLib.logException(e);
        }
        return true;
    }
}
