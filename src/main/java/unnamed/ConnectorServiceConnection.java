/*
 * Receives the binding callbacks for a YPLConnector, writes the results straight into its public
 * fields and then notifies each registered connection listener.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.yandex.promolib.service.ConnectionListener;
import com.yandex.promolib.service.IYPLService;
import com.yandex.promolib.service.YPLConnector;

import java.util.ArrayList;

/**
 * The old promo library's connector's binding (com/yandex/promolib/service/YPLConnector): keeps the
 * bound service and its package, and tells the connector's listeners.
 */
public class ConnectorServiceConnection implements ServiceConnection {
    private final YPLConnector connector;

    public ConnectorServiceConnection(YPLConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The connector's fields are set before the listeners run, so onConnected can already use
        // mService.
        connector.mBound = true;
        // asInterface wraps the binder in the AIDL proxy, or returns the local object when the
        // service runs in this process.
        connector.mService = IYPLService.Stub.asInterface(service);
        connector.mServicePkg = name.getPackageName();
        // Iterates a copy, so a listener that adds or removes listeners during the callback does
        // not disturb the loop.
        for (ConnectionListener listener : new ArrayList<>(connector.mConnectionListeners)) {
            listener.onConnected(connector);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connector.mService = null;
        connector.mServicePkg = null;
        for (ConnectionListener listener : new ArrayList<>(connector.mConnectionListeners)) {
            listener.onDisconnected(connector);
        }
    }
}
