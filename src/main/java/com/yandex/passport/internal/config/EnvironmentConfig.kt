package com.yandex.passport.internal.config

import com.yandex.passport.common.core.Environment

/**
 * Written (the merged factory `data/network/DependencyFactory` builds the url dispatcher from it):
 * the environments' settings, each environment's backend url as the host sets it.
 */
class EnvironmentConfig(@JvmField val backendUrls: Map<Environment, String>)
