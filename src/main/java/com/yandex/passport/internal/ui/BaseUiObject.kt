package com.yandex.passport.internal.ui

/**
 * The base that `authbytrack/AuthByTrackWrapper` extends without adding members; no caller reads a
 * member of it.
 */
abstract class BaseUiObject
