package com.yandex.passport.internal.config

/** Names of the preferences files that the config storages keep the server's lists in. */
const val SSO_CONFIG_KEY = "passport_sso_pref"
const val WHITE_LIST_REGEX_CONFIG_KEY = "white_list_pref"
