package com.yandex.passport.internal.ui.sloth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothUi
import kotlinx.coroutines.launch

/**
 * The library's standalone web sign-in screen, view-based:
 * its extras carry the session's params ([SlothArguments]); [component] holds them and the screen's
 * lazily built UI, whose view is the content; [StandaloneSlothStartAction] starts the session in
 * [viewModel] and hands it to the UI, and closes the screen on the session's wishes and results.
 * Its dependencies come from [slothComponent].
 */
internal class StandaloneSlothActivity : AppCompatActivity() {

    val arguments: SlothArguments by lazy { SlothArguments(this, intent.extras ?: Bundle()) }

    val viewModel: SlothViewModel by lazy { ViewModelProvider(this)[SlothViewModel::class.java] }

    /** The screen's dependencies ([SlothComponent]), made by its builder from the screen and its params. */
    val slothComponent by lazy { StandaloneSlothComponentBuilder().activity(this).params(arguments.params).build() }

    val webAmReporter get() = slothComponent.getWebAmReporter()

    val component: SlothUiHolder by lazy {
        val ui = SlothUiProvider(SlothDependencies(slothComponent.standalone, ActivitySlothDependencies(this), SlothDependencies2(0)))
        object : SlothUiHolder {
            override fun getParams(): SlothParams = arguments.params
            override fun getUi() = ui
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView((component.getUi().delegate as SlothUi).root)
        lifecycleScope.launch { StandaloneSlothStartAction(this@StandaloneSlothActivity)() }
    }
}
