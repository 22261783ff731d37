package com.yandex.promolib.impl;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the maker's old promo library (not in the tree, an ad service not rebuilt): a
 * command of its commands service, given the service and the intent's extras. The library's
 * campaigns and reports are not here, so a command does nothing when run.
 */
public abstract class CommandHandler implements Runnable {
    protected Context context;
    protected Bundle extras;

    public CommandHandler withContext(Context context) {
        this.context = context;
        return this;
    }

    public CommandHandler withExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    @Override
    public void run() {
    }
}
