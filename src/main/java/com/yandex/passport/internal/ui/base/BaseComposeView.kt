package com.yandex.passport.internal.ui.base

/**
 * The base of the sign-in screens' views that draw with Compose (the bouncer's
 * `ComposeChallengeView` extends it). Its users call none of its members.
 */
abstract class BaseComposeView
