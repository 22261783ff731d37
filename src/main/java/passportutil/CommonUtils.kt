package passportutil

import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.r_2

/** Turns the host's builder into the library's start properties. */
object CommonUtils {
    @JvmStatic
    fun toPassportProperties(builder: r_2): PassportProperties2 = PassportProperties2(LinkedHashMap(builder.a), builder.k)

    /** A copy for the library's component, so that the host's later changes don't reach it. */
    @JvmStatic
    fun toPassportProperties(properties: PassportProperties2): PassportProperties2 =
        PassportProperties2(LinkedHashMap(properties.credentials), properties.p)
}
