/*
 * Specifies a client by a known client id string, as a ButtonClickObservable that implements
 * ClientSpecifier.
 */
package com.yandex.passport.internal.usecase

import events.ButtonClickObservable

data class ByKnownClientId(val clientId: String) : ButtonClickObservable(), ClientSpecifier
