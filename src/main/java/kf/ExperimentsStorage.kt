package kf

import android.content.Context
import android.content.SharedPreferences

/** The experiment values that the map SDK's experiments service delivered, by experiment key. */
class ExperimentsStorage(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("experiments-mapkit", Context.MODE_PRIVATE)
}
