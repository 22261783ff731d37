package com.yandex.passport.common.resources

import android.content.res.Resources

/**
 * Written (no file holds it; `di/module/CommonDependencyProvider` wraps the application's
 * resources in one): the library's handle on the host's resources. No caller reads a member yet.
 */
class ResourcesWrapper(val resources: Resources)
