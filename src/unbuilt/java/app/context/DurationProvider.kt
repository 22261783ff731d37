package app.context

import android.content.Context
import com.yandex.passport.internal.ui.sloth.webcard.k0_2

class DurationProvider(val appContext: Context) {
    /**
     * Kotlin lazy computes the value on first access. It must be a Number, or getDurationMillis
     * throws.
     */
    private val durationMillisLazy = lazy(k0_2(10, this))

    fun getDurationMillis(): Long {
        return (durationMillisLazy.value as Number).toLong()
    }
}
