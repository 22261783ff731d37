package com.yandex.passport.internal.ui.domik

/**
 * The optional router of the domik screens that the host hands to its dependencies
 * (`di/DomikDependencies.fragmentRouter`); no caller reads a member of it yet.
 */
interface RemoteCommandService
