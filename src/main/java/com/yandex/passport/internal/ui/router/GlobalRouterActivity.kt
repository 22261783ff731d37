package com.yandex.passport.internal.ui.router

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.util.getTransparentParanjaTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The library's entry activity: the API object's sign-in intent comes here, its view model reads
 * the request ([handleIntentCoroutine]) and routes it to the screen that runs it (the bouncer),
 * whose result becomes this activity's result.
 */
class GlobalRouterActivity : AppCompatActivity() {

    @Suppress("UNCHECKED_CAST")
    internal val viewModel: Lazy<GlobalRouterViewModel> = ViewModelLazy(
        GlobalRouterViewModel::class,
        ViewModelStoreSupplier(this, 0) as () -> ViewModelStore,
        { ViewModelProvider.NewInstanceFactory() },
        ViewModelStoreSupplier(this, 1) as () -> CreationExtras,
    )

    internal val routerView: Lazy<RouterView> = lazy { RouterSupplier(this, 0).invoke() as RouterView }

    /** The request's properties, read from the intent's extras (none when they hold none). */
    internal val loginProperties: Lazy<LoginProperties?> = lazy { RouterSupplier(this, 1).invoke() as LoginProperties? }

    /** What the router's background shows now (`RouterLifecycleCallbacks` switches it while the bouncer is in front). */
    internal val backgroundState = MutableStateFlow<RouterResult>(DefaultBackground)

    private val lifecycleCallbacks = RouterLifecycleCallbacks(this)

    /** Whether the request asks for the background to be switched while the bouncer is in front. */
    internal fun isBackgroundSwitchEnabled(): Boolean = RouterSupplier(this, 2).invoke() as Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        // The request's theme, over the router's see-through background (ui/util/ThemeKt).
        loginProperties.value?.let { setTheme(it.theme.getTransparentParanjaTheme(this)) }
        super.onCreate(savedInstanceState)
        setContentView(routerView.value.root)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        lifecycleScope.launch { viewModel.value.routes.resumeRouterCoroutine(this@GlobalRouterActivity) }
        lifecycleScope.launch { handleIntentCoroutine(savedInstanceState) }
    }

    /** Opens the bouncer on a request's [extras], for its result. */
    internal fun startBouncer(extras: Bundle) {
        val intent = Intent(this, BouncerActivity::class.java).putExtras(extras)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_BOUNCER)
    }

    override fun onDestroy() {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onDestroy()
    }

    @Deprecated("The bouncer's result, told with the platform's activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_BOUNCER) {
            setResult(resultCode, data)
            finish()
        }
    }

    private companion object {
        const val REQUEST_BOUNCER = 1
    }
}
