package flowbuilders

import com.yandex.passport.api.PassportParcelable
import com.yandex.passport.api.ParcelableFilter
import com.yandex.passport.api.SizedParcelable

/**
 * Collects what a sign-in's progress screen shows before flowconfig's buildAuthFlowProperties
 * turns it into its progress properties. [defaults] is the mask of the constructor's arguments
 * left to their defaults, as its caller passes it; every field starts at its default (none set,
 * no back button).
 */
class AuthFlowPropertiesBuilder(val defaults: Int) {
    var appearance: PassportParcelable? = null
    var sizedView: SizedParcelable? = null
    var background: ParcelableFilter? = null
    var showBackButton: Boolean = false
}
