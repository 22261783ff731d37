package com.yandex.passport.internal.ui.sloth

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.yandex.passport.sloth.SlothMarker
import androidx.compose.runtime.Composable
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.common.ui.compose.theme.ActivityEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * The library's standalone web sign-in screen drawn with Compose: its extras carry the session's params ([SlothArguments]); the session, made by its
 * component ([StandaloneSlothComponentBuilder]) from the process component and kept across recreation by
 * [SlothSessionHolderViewModel], starts with the screen; its wishes go to [SlothComposeEventHandler]
 * and its ends to [SlothComposeResultHandler], which close the screen with their results. Its content is
 * the Compose screen `SlothRoute` on the component: the session's page in its web view.
 */
internal class StandaloneSlothComposeActivity : AppCompatActivity() {

    /** The screen's component, which its themed content (`ActivityEvent` 6) draws on. */
    lateinit var component: StandaloneSlothComponentBuilder.Component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = SlothArguments(this, intent.extras ?: Bundle()).params
        component = StandaloneSlothComponentBuilder().activity(this).params(params).build()
        val holder = ViewModelProvider(this, component.getViewModelFactory())[SlothSessionHolderViewModel::class.java]
        val reporter = component.getWebAmReporter()
        val wishes = SlothComposeEventHandler(this, reporter)
        val results = SlothComposeResultHandler(this, reporter)
        // A recreated screen keeps the session that its holder kept running.
        if (savedInstanceState == null) holder.viewModelScope.launch { holder.session.resetAndStart(coroutineContext) }
        lifecycleScope.launch { holder.wishFlow.collect { wishes(it) } }
        lifecycleScope.launch { holder.resultFlow.filterIsInstance<SlothMarker>().collect { results(it) } }
        // The content in the passport theme (ActivityEvent 6: SlothRoute on the component); the
        // system's light or dark setting (the params carry no style of the sheet: a guess).
        @Suppress("UNCHECKED_CAST")
        setContent(content = ActivityEvent(UiStyle.FOLLOW_SYSTEM, 6, this) as Any as @Composable () -> Unit)
    }
}
