package com.yandex.passport.internal.social.esia

import androidx.activity.ComponentActivity

/**
 * Written (no file holds it): the ESIA binding screen's host activity; its view model store and
 * creation extras are what `EsiaBindStoreProvider` hands to the screen's store. Nothing in the
 * program starts it yet, so it is in no manifest.
 */
class EsiaBindActivity : ComponentActivity()
