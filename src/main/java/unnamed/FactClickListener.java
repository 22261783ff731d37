package unnamed;

import android.content.Intent;
import android.net.Uri;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** A tap on a fact: its link opens, or else its query goes to the omnibox. */
public class FactClickListener implements ClickListener {
    private final MainActivity activity;

    public FactClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(FactItem item) {
        if (item.getLink() != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
        } else {
            activity.setQueryText(item.getQuery());
        }
    }
}
