package com.yandex.passport.internal.properties

import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.entities.AccountFilter

/**
 * What a login is asked for: the accounts' [filter], the screens' [visualProperties] and the
 * account to preselect ([selectedUid]); `login.buildLoginProperties` makes the library's properties
 * of it (the delete screen's relogin fills it, `DeleteScreen`).
 */
class LoginPropertiesBuilder {
    var filter: AccountFilter? = null
    var visualProperties: VisualProperties? = null
    var selectedUid: PassportUid? = null
}
