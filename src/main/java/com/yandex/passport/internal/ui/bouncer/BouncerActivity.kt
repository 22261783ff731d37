package com.yandex.passport.internal.ui.bouncer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The bouncer's host: the sign-in request the router sends on (its extras) runs here, its screens
 * shown in the slot of [BouncerSlotHolder], one screen at a time.
 */
class BouncerActivity : AppCompatActivity() {

    lateinit var slotHolder: BouncerSlotHolder
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        slotHolder = BouncerSlotHolder(this)
        setContentView(slotHolder.root)
    }
}
