package converters

import com.yandex.passport.api.ScreenStyle
import com.yandex.passport.internal.properties.BindPhoneProperties
import com.yandex.passport.internal.properties.UiProperties
import screenconfig.ScreenPropertiesBuilder

/** The screen properties of a sign-in, from what its builder collected: a full-screen style shows expanded. */
fun buildScreenProperties(builder: ScreenPropertiesBuilder): UiProperties =
    UiProperties(builder.screenMode, null, builder.isEnabled, builder.screenStyle == ScreenStyle.FULLSCREEN)

/** A copy of a sign-in's screen properties, as the properties it is handed on in hold their own. */
fun copyScreenProperties(properties: UiProperties): UiProperties = properties.copy()

/** The phone-binding properties a sign-in is handed on with: a copy that holds its own web settings. */
object BindPhoneConverter {
    @JvmStatic
    fun convert(properties: BindPhoneProperties): BindPhoneProperties =
        properties.copy(webAmProperties = properties.webAmProperties?.copy())
}
