/*
 * Dagger provider whose kind selects the value: 0 returns the holder's activity and any other kind
 * returns its input params.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import dagger.internal.Provider;

public final class WebCardProvider implements Provider {
    public final int kind;
    public final WebCardSlothHolder owner;

    public WebCardProvider(WebCardSlothHolder holder, int i) {
        this.kind = i;
        this.owner = holder;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                WebCardComposeActivity webCardSlothActivity = this.owner.activity;
                // checkNotNullFromComponent throws a NullPointerException if the holder field was
                // never set.
                dagger.internal.Preconditions.checkNotNullFromComponent(webCardSlothActivity);
                return webCardSlothActivity;
            default:
                WebCardInputParams webCardInputParams = this.owner.inputParams;
                dagger.internal.Preconditions.checkNotNullFromComponent(webCardInputParams);
                return webCardInputParams;
        }
    }
}
