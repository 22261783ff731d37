package com.yandex.passport.internal.config.template

import app.dispatch.h_2

/**
 * The url templates' config, kept in [dataStore] (`badges/CoreProviderFactory` kind 9 makes it over
 * the template config's data store, kind 18; nothing reads a member).
 */
class TemplateConfigRepository(val dataStore: h_2)
