package flowconfig

import com.yandex.passport.internal.properties.ProgressProperties
import flowbuilders.AuthFlowPropertiesBuilder

/** The progress properties of a sign-in, from what its builder collected. */
fun buildAuthFlowProperties(builder: AuthFlowPropertiesBuilder): ProgressProperties =
    ProgressProperties(builder.appearance, builder.sizedView, builder.background, builder.showBackButton)

/** A copy of a sign-in's progress properties, as the properties it is handed on in hold their own. */
fun copyAuthFlowProperties(properties: ProgressProperties): ProgressProperties = properties.copy()
