package app.scheme2

import app.di3.SchemeHolder
import ru.yandex.metro.scheme.domain.model.Scheme

/**
 * Stateless function that returns the scheme held by the given holder.
 */
object SchemeGetter : (SchemeHolder) -> Scheme {
    override fun invoke(holder: SchemeHolder): Scheme = holder.scheme
}
