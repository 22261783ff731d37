package scheme.storage

import callbacks.MigrationCallback
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationError
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSessionListener
import logging.Logger

class MigrationListener(val callback: MigrationCallback) :
    SchemeUsageMigrationSessionListener {
  /**
   * Errors are logged and still reported as completion, so the callback cannot tell failure from
   * success.
   */
  override fun onMigrationError(error: SchemeUsageMigrationError) {
    Logger.log("Error during migration: " + error.message)
    callback.onComplete()
  }

  override fun onMigrationFinished() {
    callback.onComplete()
  }
}
