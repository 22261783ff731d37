package com.yandex.passport.internal.ui.sloth.plusdevices

/** What the plus devices screen is asked to show (the management page for properties, or its sloth session). */
internal abstract class ManagementWish
