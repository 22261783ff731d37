@file:JvmName("SlothFlagsMaker")

package com.yandex.passport.internal.push

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.sloth.dependencies.SlothFlags

/**
 * Each per-flow switch is the library flag of its name, off until an experiment turns it on (nothing makes a
 * [SlothFlags]; `push/ProviderFactory` 1 hands the web sign-in's host holder the library's flags through
 * it). The registration type stays unset: its enum names no kind yet.
 */
internal fun FlagRepository.toSlothFlags(): SlothFlags = SlothFlags(
    null,
    getBoolean("use_fast_auth_url_account_upgrade", false),
    getBoolean("use_fast_auth_url_phone_confirm", false),
    getBoolean("use_fast_auth_url_auth_qr", false),
    getBoolean("use_fast_auth_url_auth_qr_without_qr_slider", false),
    getBoolean("use_fast_auth_url_web_url_push", false),
    getBoolean("use_fast_auth_url_auth_sdk", false),
    getBoolean("use_fast_auth_url_pay_url", false),
    getBoolean("use_fast_account_delete_forever", false),
    getBoolean("clear_cookie_before_auth", false),
)
