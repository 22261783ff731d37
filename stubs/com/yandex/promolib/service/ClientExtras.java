package com.yandex.promolib.service;

import android.os.Bundle;

/**
 * Stand-in for the maker's old promo library (not in the tree): what a client hands the promo
 * service beside its configuration (its campaign filter), kept as given.
 */
public final class ClientExtras {
    public final Bundle values;

    private ClientExtras(Bundle values) {
        this.values = values;
    }

    public static ClientExtras fromBundle(Bundle args) {
        return new ClientExtras(args == null ? new Bundle() : new Bundle(args));
    }
}
