package unnamed;

import android.view.View;

import ru.yandex.searchlib.MainSettingsActivity;

/** The settings' OK button: the switches are saved and the screen closes. */
public class SaveOnClickListener implements View.OnClickListener {
    private final MainSettingsActivity activity;

    public SaveOnClickListener(MainSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainSettingsActivity.saveSettings(activity);
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }
}
