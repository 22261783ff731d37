package kf

import android.content.Context
import android.content.SharedPreferences

/** The experiment values set on this device (the debug experiments screen writes them). */
class LocalSource(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("experiments-local", Context.MODE_PRIVATE)
}
