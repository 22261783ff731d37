package com.yandex.passport.internal.ui.domik

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The host of the domik (login and registration) screens, whose dependencies
 * (`di/DomikDependencies`) it hands on with the login properties and its router; its steps read
 * their graph from [component]. A sign-in's result ([DomikRouter.onAuthorized]) finishes
 * it with that result.
 */
class DomikActivity : AppCompatActivity(), com.yandex.passport.internal.ui.domik.samlsso.SamlSsoRouter {

    internal lateinit var component: DomikComponent

    /** The progress of the step shown, which a step hides when its sign-in ends (the SAML step). */
    val progressHolder = ProgressHolder(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.domikRouter.commonViewModel.successEvent.observe(this) { result ->
            setResult(Activity.RESULT_OK, Intent().putExtras(result.toBundle()))
            finish()
        }
    }
}

/** The domik steps' progress view ([com.yandex.passport.R.id.progress]) in the host. */
class ProgressHolder(private val activity: Activity) {
    fun hide() {
        activity.findViewById<android.view.View>(com.yandex.passport.R.id.progress)?.visibility = android.view.View.GONE
    }
}
