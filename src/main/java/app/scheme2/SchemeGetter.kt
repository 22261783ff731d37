/*
 * A function object that returns the scheme held by a SchemeHolder.
 */
package app.scheme2

import app.di3.SchemeHolder
import app.metro.scheme2.SchemeEntry as Scheme

object SchemeGetter : (SchemeHolder) -> Scheme {
    override fun invoke(holder: SchemeHolder): Scheme = holder.scheme
}
