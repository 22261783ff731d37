package com.yandex.passport.internal.ui.bouncer

/** The bouncer's holder of its time tracker across recreation; [TimeTrackerHolder] is made with it. */
internal class TimeTrackerWrapperModel
