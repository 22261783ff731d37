package com.yandex.passport.internal.ui.bouncer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.ui.bouncer.model.BackAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The bouncer's host: the sign-in request the router sends on (its extras) runs here, its screens
 * shown in the slot of [BouncerSlotHolder], one screen at a time, as its [model]'s state says.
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
        val renderer = BouncerRenderer(this, model, BouncerWishSource(model), progressProperties, passportProperties)
        lifecycleScope.launch { renderer.render() }
        lifecycleScope.launch {
            model.result.filterNotNull().collect { result ->
                if (result == BackAction.INSTANCE) {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
    }
}
