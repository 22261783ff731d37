/*
 * Holds a reusable reference that reads a SchemeHolder's scheme.
 */
package app.scheme2

import app.di3.SchemeHolder

object SchemeAccessor2 {

    /**
     * Unbound reference: calling it with a holder returns that holder's current scheme.
     */
    val schemeGetter = SchemeHolder::scheme

}
