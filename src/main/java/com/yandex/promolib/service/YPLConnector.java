/*
 * Keeps one binding from a Context to a YPL service and forwards startUp and report calls to it.
 * bindService binds to the intent that ServiceUtils picks, using a ConnectorServiceConnection
 * built around this connector. Nothing in this class sets mBound to true or mService to non-null,
 * so those public fields are filled in from outside. Before each forwarded call,
 * isConnectedToMaster may drop a connection whose service is not the master. scheduleKill runs
 * KillRunnable three seconds later on a Handler created with the connector.
 */
package com.yandex.promolib.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.yandex.promolib.YPLConfiguration;
import com.yandex.promolib.utils.ServiceUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConnectorServiceConnection;
import unnamed.KillRunnable;

public class YPLConnector {
    private static final String TAG = YPLConnector.class.getSimpleName();

    private Handler mTaskHandler;

    public Context mCtx = null;
    public List<ConnectionListener> mConnectionListeners = null;
    public final ServiceConnection mConnection = new ConnectorServiceConnection(this);
    public boolean mBound = false;
    public IYPLService mService = null;
    public String mServicePkg = null;

    private Runnable mKillRunnable = new KillRunnable(this);

    public YPLConnector(Context ctx) {
        this.mCtx = ctx;
        this.mConnectionListeners = new ArrayList<ConnectionListener>();
        // Handler() attaches to the Looper of the constructing thread, so the connector must be
        // created on a thread that has one, usually the main thread.
        mTaskHandler = new Handler();
    }

    private void forceClearService() {
        mService = null;
        mServicePkg = null;
    }

    /**
     * Finds the master package and stops running YPL services. The current connection is kept only
     * if stopping succeeded and the connected package equals the master. For example, if the
     * connector is bound to package A but the master is B, it unbinds and clears mService, and
     * isConnectedToMaster then returns false.
     */
    private void killImpedingYplServices() {
        if (mService != null) {
            String masterPkg = ServiceUtils.findSuitableYPLMasterPkg(mCtx, null);
            boolean stopped = ServiceUtils.stopYplRunningServicesSelf(mCtx, masterPkg);
            if (!(mServicePkg != null && stopped && mServicePkg.equals(masterPkg))) {
                unbindService();
                forceClearService();
            }
        }
    }
    
    public void addConnectionListener(ConnectionListener listener) {
        mConnectionListeners.add(listener);
    }

    public void bindService() {
        // Skips binding while mBound is already true, so repeated calls do not stack bindings.
        if (!mBound) {
            Intent bindIntent = ServiceUtils.findSuitableYPLService(mCtx);
            try {
                // Any failure to bind is swallowed and leaves the connector's state unchanged.
                mCtx.bindService(bindIntent, mConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                // ignored
            }
        }
    }

    public IYPLService getConnection() {
        return mService;
    }
    
    public boolean isBound() {
    	return mBound;
    }
    
    public boolean isConnected() {
        return (mService != null);
    }
    
    public boolean isConnectedToMaster() {
        // This check has side effects: it may stop services and unbind before it reports whether a
        // service is still held.
        killImpedingYplServices();
        return (mService != null);
    }

    public void removeConnectionListener(ConnectionListener listener) {
        mConnectionListeners.remove(listener);
    }

    public void report(final YPLConfiguration userData, final Bundle report) throws RemoteException {
    	// If no master connection is held, the report is dropped without any error.
    	if (isConnectedToMaster()) {
    		mService.report(userData, report);
    	}
    }
    
    public void scheduleKill(final boolean doIt) {
        // Removing first keeps at most one pending kill, and scheduleKill(false) just cancels a
        // pending one.
        mTaskHandler.removeCallbacks(mKillRunnable);
        if (doIt) {
            mTaskHandler.postDelayed(mKillRunnable, 3000L);
        }
    }

    public void startUp(YPLConfiguration args, Bundle campaignFilter) throws RemoteException {
        if (isConnectedToMaster()) {
            mService.startUp(args, campaignFilter);
        }
    }

    public void unbindService() {
    	if (mBound) {
	        try {
	            mCtx.unbindService(this.mConnection);
	        } catch (Exception e) {
	            // ignored
	        }
	        // mBound is cleared even if unbinding threw. mService is not cleared here;
	        // forceClearService does that.
	        mBound = false;
    	}
    }

}
