/*
 * Carries the login properties and an optional fragment router, both set once at construction and
 * exposed as plain fields for Java callers.
 */
package com.yandex.passport.internal.ui.domik.di

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.RemoteCommandService

public class DomikDependencies {
    public constructor(activity: DomikActivity, loginProperties: LoginProperties, fragmentRouter: RemoteCommandService?) {
        this.loginProperties = loginProperties
        // May be null, so callers must check it before using it.
        this.fragmentRouter = fragmentRouter
    }

    @JvmField
    public val loginProperties: LoginProperties

    @JvmField
    public val fragmentRouter: RemoteCommandService?
}
