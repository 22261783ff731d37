package android.support.v4.media.session

import android.content.res.Resources
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.joda.time.Duration
import ru.yandex.metro.R

/**
 * The program's view-lookup delegates (R8 merged them into this class): each finds its view by id
 * on first read and keeps it.
 */
object a_2 {
    /**
     * A text input showing [value] and handing each edit to [onValueChange] (a guess from the pair). The sign-in
     * library's `ComposableDispatch` kind 11 restarts it with a text and a callback.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun b(value: String, onValueChange: (String) -> Unit) =
        androidx.compose.material3.OutlinedTextField(value, onValueChange, androidx.compose.ui.Modifier.fillMaxWidth())

    /** The library's own copy of the uid a host hands in (its environment and value), as properties keep it. */
    @JvmStatic
    fun i1(uid: com.yandex.passport.api.PassportUid): com.yandex.passport.api.PassportUid =
        com.yandex.passport.api.PassportUid(uid.environment, uid.value)

    private class Lookup<T>(private val find: () -> View?, private val id: Int) : ReadOnlyProperty<Any?, T> {
        private var value: Any? = null

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (value == null) {
                value = find()?.findViewById<View>(id)
                    ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
            }
            return value as T
        }
    }

    /** A view inside [view]. */
    @JvmStatic
    fun <T> F(view: View, id: Int): ReadOnlyProperty<Any?, T> = Lookup({ view }, id)

    /** A view inside a list row's view. */
    @JvmStatic
    fun <T> G(holder: RecyclerView.ViewHolder, id: Int): ReadOnlyProperty<Any?, T> = Lookup({ holder.itemView }, id)

    /** A duration as the route screens show it: whole minutes, rounded up, with hours from 60 up. */
    @JvmStatic
    fun q0(resources: Resources, duration: Duration): String {
        val minutes = ((duration.standardSeconds + 59) / 60).toInt()
        return if (minutes < 60) resources.getString(R.string.duration_minutes, minutes)
        else resources.getString(R.string.duration_hours_minutes, minutes / 60, minutes % 60)
    }

    /** A view inside a fragment's view, or inside a dialog fragment's dialog. */
    @JvmStatic
    fun <T> E(fragment: Fragment, id: Int): ReadOnlyProperty<Any?, T> = Lookup({
        fragment.view ?: (fragment as? DialogFragment)?.dialog?.window?.decorView
    }, id)
}

/** A view inside this view, as a delegate (the extension form of [a_2.F]). */
fun <T> View.F(id: Int): ReadOnlyProperty<Any?, T> = a_2.F(this, id)
