package com.yandex.passport.internal.config.template

import app.dispatch.h_2

/**
 * Written bare (`badges/CoreProviderFactory` kind 9 makes it over the template config's data store,
 * kind 18; no file reads a member): the url templates' config, kept in [dataStore].
 */
class TemplateConfigRepository(val dataStore: h_2)
