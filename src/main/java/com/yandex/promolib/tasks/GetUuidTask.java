/*
 * Asks StartupClientIdentifierProvider for an identifier, passing a UuidCallback built around this
 * task. onStartupComplete sends a non-empty UUID to the ResultReceiver with result code 3 under
 * the key "UUID".
 */
package com.yandex.promolib.tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import unnamed.StartupCallback;
import unnamed.StartupClientIdentifierProvider;
import unnamed.StartupResult;
import unnamed.UuidCallback;

public class GetUuidTask {
    private final ResultReceiver mReceiver;
    private final StartupClientIdentifierProvider mStartupClientIdentifierProvider;
    StartupCallback mCallback = new UuidCallback(this);
    
    public GetUuidTask(ResultReceiver receiver, StartupClientIdentifierProvider identifierProvider) {
        mReceiver = receiver;
        mStartupClientIdentifierProvider = identifierProvider;
    }
    
    public final void onStartupComplete(StartupResult result) {
        String uuid = result.getUuid();
        
        // A null or empty UUID sends nothing, so the receiver gets no reply at all.
        if (!TextUtils.isEmpty(uuid)) {
            // pass the uuid to the receiver
            Bundle resultData = new Bundle();
            resultData.putString("UUID", uuid);
            mReceiver.send(3, resultData);
        }
    }
    
    public void requestUuid(Context ctx) {
        mStartupClientIdentifierProvider.requestIdentifier(ctx, mCallback);
    }
}
