package com.yandex.passport.internal.ui.bouncer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.router.GlobalRouterActivity

/**
 * The bouncer's host: the sign-in screens that the router sends a request to run in its slot
 * ([BouncerSlotHolder]), one screen at a time.
 */
class BouncerActivity : AppCompatActivity() {

    lateinit var slotHolder: BouncerSlotHolder
        private set

    internal var loginProperties: LoginProperties? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginProperties = intent.extras?.let { extras ->
            extras.classLoader = LoginProperties::class.java.classLoader
            @Suppress("DEPRECATION")
            extras.getParcelable<LoginProperties>(GlobalRouterActivity.KEY_LOGIN_PROPERTIES)
        }
        slotHolder = BouncerSlotHolder(this)
        setContentView(slotHolder.root)
    }
}
