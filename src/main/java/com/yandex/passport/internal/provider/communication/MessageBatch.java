/*
 * Mutable holder of one untyped message list, null until a caller assigns it.
 */
package com.yandex.passport.internal.provider.communication;

import java.util.List;

public final class MessageBatch {

    public List messages;
}
