package app.scheme2

import app.di3.SchemeHolder
import ru.yandex.metro.scheme.domain.model.Scheme
import kotlin.jvm.functions.Function1

/**
 * Stateless function that returns the scheme held by the given holder.
 */
object SchemeGetter : Function1<SchemeHolder, Scheme> {
    override fun invoke(holder: SchemeHolder): Scheme = holder.scheme
}
