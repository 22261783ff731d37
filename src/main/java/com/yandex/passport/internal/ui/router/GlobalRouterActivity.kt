package com.yandex.passport.internal.ui.router

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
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

    internal val routerView: Lazy<RouterView> = lazy { RouterView(this, 12) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(routerView.value.root)
        lifecycleScope.launch {
            viewModel.value.routes.collect { extras ->
                val intent = Intent(this@GlobalRouterActivity, BouncerActivity::class.java).putExtras(extras)
                @Suppress("DEPRECATION")
                startActivityForResult(intent, REQUEST_BOUNCER)
            }
        }
        lifecycleScope.launch { handleIntentCoroutine(savedInstanceState) }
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
