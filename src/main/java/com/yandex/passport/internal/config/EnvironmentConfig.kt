package com.yandex.passport.internal.config

import com.yandex.passport.common.core.Environment

/**
 * The environments' settings, each environment's backend url as the host sets it (the merged
 * factory `data/network/DependencyFactory` builds the url dispatcher from it).
 */
class EnvironmentConfig(@JvmField val backendUrls: Map<Environment, String>)
