/*
 * Binds the settings activity to the update service. On connect it unwraps the local binder,
 * registers the activity as the service's listener and stores the service in the activity. On
 * disconnect it clears the stored reference.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import ru.yandex.metro.SettingsActivity;
import ru.yandex.metro.update.UpdateService;

/** The older settings screen's binding to the update service: the service tells the screen of its requests. */
public final class SettingsServiceConnection implements ServiceConnection {
    private final SettingsActivity activity;

    public SettingsServiceConnection(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds only when the service returns an UpdateService.LocalBinder, that is, when
        // it runs in the same process.
        UpdateService service = ((UpdateService.LocalBinder) binder).getService();
        service.setListener(activity);
        SettingsActivity.setUpdateService(activity, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the stored service is cleared here; the listener set on connect is left as it was.
        SettingsActivity.setUpdateService(activity, null);
    }
}
