package com.yandex.passport.sloth.ui

/** The Compose screen's defaults (`slothUiDefaults`); no caller reads one. */
class SlothUiDefaults
