/*
 * Bridges metrokit's scheme-usage migration callbacks to an RxJava CompletableEmitter. Both a
 * finish and an error complete the emitter, so subscribers always see success and errors are only
 * logged.
 */
package scheme.storage

import app.log.Logger2
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationError
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSessionListener
import io.reactivex.CompletableEmitter

class MigrationListener(val callback: CompletableEmitter) :
    SchemeUsageMigrationSessionListener {
  override fun onMigrationError(error: SchemeUsageMigrationError) {
    Logger2.logMessage("Error during migration: " + error.message)
    // Completing rather than signalling an error lets the downstream chain continue after a failed
    // migration.
    callback.onComplete()
  }

  override fun onMigrationFinished() {
    callback.onComplete()
  }
}
