package com.yandex.passport.internal.ui.sloth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The library's standalone web sign-in screen (held by no file; written from its users): its extras
 * carry the session's params ([SlothArguments]); [viewModel] runs the session, and the activity
 * finishes with what the session ends in.
 */
internal class StandaloneSlothActivity : AppCompatActivity() {

    val arguments: SlothArguments by lazy { SlothArguments(this, intent.extras ?: Bundle()) }

    val viewModel: SlothViewModel by lazy { ViewModelProvider(this)[SlothViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
