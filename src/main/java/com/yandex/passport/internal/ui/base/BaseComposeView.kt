package com.yandex.passport.internal.ui.base

/**
 * Written (in no file; the bouncer's `ComposeChallengeView` extends it): the base of the sign-in
 * screens' views that draw with Compose. Its users call none of its members.
 */
abstract class BaseComposeView
