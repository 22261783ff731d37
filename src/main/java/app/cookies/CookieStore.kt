package app.cookies

/**
 * The sign-in bouncer's cookie store, handed to its graph (`app/di3/BouncerSubcomponent` holds
 * one). The graph only keeps it; no member of it is read.
 */
interface CookieStore
