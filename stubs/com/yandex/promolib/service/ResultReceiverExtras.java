package com.yandex.promolib.service;

import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stand-in for the maker's old promo library (not in the tree): the result receiver that a client
 * may put in its start-up arguments.
 */
public final class ResultReceiverExtras {
    public static final String KEY = "RESULT_RECEIVER";

    private ResultReceiverExtras() {
    }

    public static ResultReceiver fromBundle(Bundle args) {
        return args == null ? null : (ResultReceiver) args.getParcelable(KEY);
    }
}
