package com.yandex.passport.sloth.ui

/** The Compose screen's module, that its [SlothUiComponent] is made with (`SlothRoute`); it provides nothing of its own. */
class SlothUiModule
