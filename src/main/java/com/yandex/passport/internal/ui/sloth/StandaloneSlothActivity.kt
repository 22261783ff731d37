package com.yandex.passport.internal.ui.sloth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The library's standalone web sign-in screen (held by no file; written from its users): its extras
 * carry the session's params ([SlothArguments]); [viewModel] is the session's view model. What
 * starts the session on create (StandaloneSlothStartAction) is not in the build yet: its params
 * loader hands the session to a screen UI that no file holds.
 */
internal class StandaloneSlothActivity : AppCompatActivity() {

    val arguments: SlothArguments by lazy { SlothArguments(this, intent.extras ?: Bundle()) }

    val viewModel: SlothViewModel by lazy { ViewModelProvider(this)[SlothViewModel::class.java] }
}
