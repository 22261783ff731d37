package com.yandex.passport.internal.ui

/**
 * Written (no file holds it): the base that `authbytrack/AuthByTrackWrapper` extends without
 * adding members; no caller reads a member of it.
 */
abstract class BaseUiObject
