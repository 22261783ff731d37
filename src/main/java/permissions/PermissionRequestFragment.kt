/*
 * Turns the platform's permission results into Rx answers: each pending subject, keyed by name,
 * gets one answer and completes, and leaves [subjects] before it emits, so a subscriber's new
 * request gets a fresh subject.
 */
package permissions

import android.app.Fragment
import android.content.pm.PackageManager
import io.reactivex.subjects.PublishSubject

/**
 * The headless fragment that a [PermissionRequester] requests permissions through: [subjects]
 * holds, by permission name, where each pending request's answer (granted or not) goes.
 */
@Suppress("DEPRECATION")
class PermissionRequestFragment : Fragment() {
    val subjects = HashMap<String, PublishSubject<Boolean>>()

    init {
        // Kept across configuration changes so the pending subjects still get their answers.
        retainInstance = true
    }

    fun request(permissions: Array<String>) {
        requestPermissions(permissions, REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        // An empty result denies every pending request; the snapshot lets subscribers add new ones
        // meanwhile.
        if (permissions.isEmpty()) {
            val pending = subjects.values.toList()
            subjects.clear()
            pending.forEach { subject ->
                subject.onNext(false)
                subject.onComplete()
            }
            return
        }
        permissions.forEachIndexed { index, name ->
            val subject = subjects.remove(name) ?: return@forEachIndexed
            // A missing result counts as denied.
            subject.onNext(grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED)
            subject.onComplete()
        }
    }

    private companion object {
        const val REQUEST_CODE = 42
    }
}
