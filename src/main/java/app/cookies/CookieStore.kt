package app.cookies

/**
 * Written (in no file; `app/di3/BouncerSubcomponent` holds one): the sign-in bouncer's cookie
 * store, handed to its graph. The graph only keeps it; no member of it is read.
 */
interface CookieStore
