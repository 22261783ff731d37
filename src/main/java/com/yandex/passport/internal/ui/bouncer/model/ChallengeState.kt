package com.yandex.passport.internal.ui.bouncer.model

/**
 * How far the bouncer's account challenge has come (`BouncerState2.challengeState` names it and the
 * route actor reads its ordinal). The route actor challenges the
 * current (or requested) account at [NONE], [STARTED] and [FAILED], and goes on to the accounts at
 * [PASSED] and [CANCELLED]. The names are this build's.
 */
internal enum class ChallengeState { NONE, STARTED, PASSED, FAILED, CANCELLED }
