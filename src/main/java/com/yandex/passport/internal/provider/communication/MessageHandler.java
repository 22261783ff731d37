/*
 * One-method contract that turns an Android Message into a result of any type.
 */
package com.yandex.passport.internal.provider.communication;

import android.os.Message;

public interface MessageHandler {

    Object processMessage(Message message);
}
