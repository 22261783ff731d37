package com.pushwoosh;

import com.google.android.gms.gcm.GcmListenerService;

/** Stand-in for the Pushwoosh SDK's GCM message listener (outside code): receives nothing. */
public class GCMListenerService extends GcmListenerService {
}
