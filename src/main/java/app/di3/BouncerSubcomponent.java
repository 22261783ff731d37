/*
 * Holds the app and activity graphs with a CookieStore, a LanguageHolder (kept in authFactory) and
 * a StyleHolder (kept in sessionHolder), and does no wiring of its own.
 */
package app.di3;

import app.cookies.CookieStore;
import providers.LanguageHolder;
import providers.StyleHolder;

public final class BouncerSubcomponent {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public final CookieStore cookieStore;
    public final LanguageHolder authFactory;
    public final StyleHolder sessionHolder;

    /**
     * Stores each argument as given; nothing is built or checked here.
     */
    public BouncerSubcomponent(AppComponent appComponent,
                               ActivityComponent activityComponent,
                               CookieStore cookieStore,
                               LanguageHolder authFactory,
                               StyleHolder sessionHolder) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.cookieStore = cookieStore;
        this.authFactory = authFactory;
        this.sessionHolder = sessionHolder;
    }
}
