package unnamed;

import android.view.View;

import ru.yandex.searchlib.lamesearch.MainSettingsActivity;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** The omnibox's menu button: the search settings (their result reloads the providers). */
public class OmniboxClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public OmniboxClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainSettingsActivity.launchSettings(activity, 127);
    }
}
