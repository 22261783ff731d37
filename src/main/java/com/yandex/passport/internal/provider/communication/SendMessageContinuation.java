/*
 * Keeps the state of a suspended G6.e_2.j call, namely the message, a pending sender and the
 * result. On resumption it calls j again with itself.
 */
package com.yandex.passport.internal.provider.communication;

import android.os.Message;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendMessageContinuation extends ContinuationImpl {

    public int label;

    public final G6.e_2 sender;

    public Object result;

    public Message message;

    public G6.e_2 pendingSender;

    public SendMessageContinuation(G6.e_2 messageSender, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.sender = messageSender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's top bit marks this as a resume rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return this.sender.j(null, this);
    }
}
