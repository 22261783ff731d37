package com.yandex.passport.internal.ui.bouncer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.BackAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel
import com.yandex.passport.internal.ui.bouncer.model.Success
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The bouncer's host: the sign-in request the router sends on (its extras) runs here, its screens
 * shown in the slot of [BouncerSlotHolder], one screen at a time, as its [model]'s state says. The
 * request's [LoginProperties] (the extra the router's `RouterSupplier` reads too) say what sign-in runs:
 * the model runs it in the bouncer's store ([BouncerComponent.store]).
 */
class BouncerActivity : AppCompatActivity() {

    lateinit var slotHolder: BouncerSlotHolder
        private set

    internal val model = BouncerModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        slotHolder = BouncerSlotHolder(this)
        setContentView(slotHolder.root)
        val (progressProperties, passportProperties) = BouncerRenderer.defaultProperties()
        val component = BouncerComponent(this, BouncerWishSource(model))
        val renderer = BouncerRenderer(this, model, component.wishSource, progressProperties, passportProperties, component)
        lifecycleScope.launch { renderer.render() }
        lifecycleScope.launch { BouncerDispatchCoroutine(model, component.store).run() }
        lifecycleScope.launch { BouncerInitCoroutine(model, component.events).run() }
        model.start(component.store, loginProperties(), component.deleteAccount, component::mansion)
        lifecycleScope.launch {
            model.result.filterNotNull().collect { result ->
                if (result == BackAction.INSTANCE) {
                    setResult(RESULT_CANCELED)
                    finish()
                } else if (result is Success) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    /** The request's properties; missing or unreadable ones are treated as absent. */
    private fun loginProperties(): LoginProperties? {
        val extras = intent.extras ?: return null
        extras.classLoader = LoginProperties::class.java.classLoader
        return runCatching { extras.getParcelable<LoginProperties>("passport-login-properties") }.getOrNull()
    }
}
