package mappers

import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import conversion.toCoreEnvironment as coreEnvironment
import conversion.uidToCore as coreUid

/** The sign-in performers' uid and environment conversions under the names they import. */
fun PassportUid.uidToCore(): Uid = coreUid()

fun com.yandex.passport.api.impl.Environment.toCoreEnvironment(): Environment = coreEnvironment()

/** The look [builder] holds (the delete screen's relogin names it). */
fun buildAppearance(builder: appearance.AppearanceBuilder): appearance.PassportAppearance =
    appearance.PassportAppearance(builder.windowMode, builder.animation, builder.enabled)

/** The look as the login's visual properties keep it (a copy). The delete screen's relogin names it. */
fun copyAppearance(appearance: appearance.PassportAppearance): appearance.PassportAppearance = appearance.copy()
