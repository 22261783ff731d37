package com.pushwoosh;

import com.google.android.gms.iid.InstanceIDListenerService;

/** Stand-in for the Pushwoosh SDK's token listener (outside code): registers nothing. */
public class GCMInstanceIDListenerService extends InstanceIDListenerService {
}
