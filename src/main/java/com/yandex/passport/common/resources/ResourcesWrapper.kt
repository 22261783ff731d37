package com.yandex.passport.common.resources

import android.content.res.Resources

/**
 * The library's handle on the host's resources (`di/module/CommonDependencyProvider` wraps the
 * application's resources in one). No caller reads a member yet.
 */
class ResourcesWrapper(val resources: Resources)
