/*
 * Parcelable operation that a Request runs against a Context.
 */
package ru.yandex.metro.common.dialog.domain;

import android.content.Context;
import android.os.Parcelable;

public interface Action extends Parcelable {

    void perform(Context context);
}
