/*
 * Controls the recording of one indoor path, obtained from an assignment's
 * createIndoorPathExecutionSession. The caller starts and stops execution, marks labelled barriers
 * and checkpoints, adds timed checkpoint pauses, and saves the track. Events arrive through
 * subscribed IndoorPathExecutionListener objects, which the subscription hook converts into native
 * listeners via the static factory.
 */
package com.yandex.mrc.indoor.internal;

import com.yandex.mrc.indoor.IndoorPathExecutionListener;
import com.yandex.mrc.indoor.IndoorPathExecutionSession;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class IndoorPathExecutionSessionBinding implements IndoorPathExecutionSession
{
    private final NativeObject nativeObject;

    private native static NativeObject createIndoorPathExecutionListener(IndoorPathExecutionListener listener);
    public IndoorPathExecutionSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void start();

    @Override
    public native void stop();

    @Override
    public native void addBarrier(String label);

    @Override
    public native void addCheckPoint();

    /**
     * The seconds count is passed through as given, with no range check on the Java side.
     */
    @Override
    public native void addCheckPointPause(int seconds);

    @Override
    public native void saveTrack();

    /**
     * Maps each Java execution listener to a native listener object by calling
     * createIndoorPathExecutionListener.
     */
    private Subscription<IndoorPathExecutionListener> indoorPathExecutionListenerSubscription =
        new Subscription<IndoorPathExecutionListener>() {
            @Override
            public NativeObject createNativeListener(final IndoorPathExecutionListener listener) {
                return createIndoorPathExecutionListener(listener);
            }
        };

    @Override
    public native void subscribe(IndoorPathExecutionListener listener);

    @Override
    public native void unsubscribe(IndoorPathExecutionListener listener);
}
