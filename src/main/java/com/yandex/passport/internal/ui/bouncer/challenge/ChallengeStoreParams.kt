/*
 * Bundles the store factory and the web case that ChallengeViewModel needs to build its store.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.yandex.passport.internal.ui.challenge.WebCase

internal class ChallengeStoreParams(
    val dependencies: StoreFactory,
    val webCase: WebCase
)
