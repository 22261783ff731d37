package app.di3;

import com.yandex.passport.internal.core.accounts.CallDispatcher;
import providers.LanguageHolder;
import providers.StyleHolder;

public final class AccountsSubcomponent {

    public final AppComponent appComponent;
    public final CallDispatcher accountsRegistry;
    public final LanguageHolder authFactory;
    public final StyleHolder sessionHolder;

    /**
     * The four arguments are stored as given, with no null checks. The fields never change after
     * construction.
     */
    public AccountsSubcomponent(AppComponent appComponent,
                                CallDispatcher accountsRegistry,
                                LanguageHolder authFactory,
                                StyleHolder sessionHolder) {
        this.appComponent    = appComponent;
        this.accountsRegistry = accountsRegistry;
        this.authFactory     = authFactory;
        this.sessionHolder   = sessionHolder;
    }
}
