/*
 * No-argument callback that writes a LogoutMode into a Compose mutable state. Option 0 selects
 * ThisApp, and any other option selects AllAps.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final
class SelectLogoutScopeAction implements Function0 {
    public final int option;
    public final MutableState scopeState;

    public SelectLogoutScopeAction(MutableState scopeState, int option) {
        this.option = option;
        this.scopeState = scopeState;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special, so 1, -1 and 5 all pick AllAps.
        switch (option) {
            case 0: {
                LogoutMode thisApp = LogoutMode.ThisApp;
                // Setting the state lets readers of scopeState recompose with the new scope.
                this.scopeState.setValue(thisApp);
                return Unit.INSTANCE;
            }
            default: {
                LogoutMode allApps = LogoutMode.AllAps;
                this.scopeState.setValue(allApps);
                return Unit.INSTANCE;
            }
        }
    }
}
