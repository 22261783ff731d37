package com.yandex.passport.internal.ui.sloth

import androidx.appcompat.app.AppCompatActivity

/**
 * The library's standalone web sign-in screen drawn with Compose (held by no file; written from its
 * users): a session's result closes it ([SlothComposeResultHandler]).
 */
internal class StandaloneSlothComposeActivity : AppCompatActivity()
