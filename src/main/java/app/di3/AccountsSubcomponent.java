package app.di3;

import com.yandex.passport.internal.core.accounts.CallDispatcher;
import providers.LanguageHolder;
import providers.StyleHolder;

/**
 * The route details card's graph: the app graph, the card's input (route and start time), and the
 * language and style its texts are made in (RoutePresenter builds one for each language or style).
 */
public final class AccountsSubcomponent {

    public final AppComponent component;
    public final CallDispatcher routeInput;
    public final LanguageHolder languageHolder;
    public final StyleHolder styleHolder;

    /**
     * The four arguments are stored as given, with no null checks. The fields never change after
     * construction.
     */
    public AccountsSubcomponent(AppComponent component,
                                CallDispatcher routeInput,
                                LanguageHolder languageHolder,
                                StyleHolder styleHolder) {
        this.component    = component;
        this.routeInput = routeInput;
        this.languageHolder     = languageHolder;
        this.styleHolder   = styleHolder;
    }
}
