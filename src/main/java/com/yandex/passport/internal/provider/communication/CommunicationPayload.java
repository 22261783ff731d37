/*
 * Abstract Parcelable base with no members; concrete subclasses do the parceling.
 */
package com.yandex.passport.internal.provider.communication;

import android.os.Parcelable;

public abstract class CommunicationPayload implements Parcelable {
}
