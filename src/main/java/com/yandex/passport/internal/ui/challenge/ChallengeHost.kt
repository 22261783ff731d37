package com.yandex.passport.internal.ui.challenge

import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent

/**
 * The host of a challenge screen: the library's process component ([globalComponent]) and the
 * screen's graph ([getComponent]: its loader, slot UI and web page; `ChallengeDependencyProvider`
 * names it). Nothing extends it yet.
 */
abstract class ChallengeHost : AppCompatActivity() {

    @JvmField
    val globalComponent: PassportProcessGlobalComponent = PassportDi.getPassportProcessGlobalComponent()

    abstract fun getComponent(): ChallengeView
}
