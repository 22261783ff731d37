/*
 * Opens the search activity's voice search dialog on each click by calling showDialog with id 115.
 */
package unnamed;

import android.view.View;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** The voice button: the voice search dialog (dialog 115). */
public class VoiceClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public VoiceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Activity.showDialog builds the dialog through the activity's onCreateDialog for this id
        // the first time and reuses it afterwards.
        activity.showDialog(115);
    }
}
