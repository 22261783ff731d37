// The sign-in library's own bindings that R8 merged into ProviderFactory (its kinds 2-4: a helper
// over the library's properties, a sloth command performer and the sloth URL provider over its
// params). The library's graph keeps them; nothing in the program builds these kinds, so this
// stays out of the build (README, "Files out of the build").
package app.config

import com.yandex.passport.internal.helper.h_2
import com.yandex.passport.internal.properties.s_2
import com.yandex.passport.sloth.command.performers.J_2
import com.yandex.passport.sloth.data.m_2
import javax.inject.Provider

internal fun signInBinding(index: Int, holder: Provider<*>): Any = when (index) {
    2 -> h_2(holder.get() as s_2)
    3 -> J_2(holder.get() as m_2)
    4 -> com.yandex.passport.sloth.url.a_2(holder.get() as m_2)
    else -> throw AssertionError(index)
}
