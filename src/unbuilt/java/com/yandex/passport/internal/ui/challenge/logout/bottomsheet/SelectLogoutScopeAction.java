package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.jvm.functions.Function0;
import app.state.derived.CompositionBackHandler;
import kotlin.Unit;

/**
 * Stores the chosen scope in scopeState. Option 0 selects ThisApp, and every other value selects
 * AllAps.
 */
public final
class SelectLogoutScopeAction implements Function0 {
    public final int option;
    public final CompositionBackHandler scopeState;

    public SelectLogoutScopeAction(CompositionBackHandler scopeState, int option) {
        this.option = option;
        this.scopeState = scopeState;
    }

    @Override
    public final Object invoke() {
        switch (option) {
            case 0: {
                LogoutScope thisApp = LogoutScope.ThisApp;
                this.scopeState.setValue(thisApp);
                return Unit.INSTANCE;
            }
            default: {
                LogoutScope allApps = LogoutScope.AllAps;
                this.scopeState.setValue(allApps);
                return Unit.INSTANCE;
            }
        }
    }
}
