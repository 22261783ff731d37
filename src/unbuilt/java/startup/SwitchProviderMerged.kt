// SwitchProvider's kinds that are out of the build: 7 (the rate-app opener: a second copy, the built
// SchemeViewModel.updateState opens it through rating/RatingPrompter.openWhenReady) and 8 (SQLCipher's
// encrypted open helper: the served library's own code, the program opens no encrypted database); the
// others are in SwitchProvider (README, "Files out of the build").
package startup
import android.database.sqlite.SQLiteOpenHelper
import app.overlay.parcel.ArgAdapter
import com.yandex.passport.internal.ui.bouncer.roundabout.l_2
import dispatching.Dispatcher
import io.reactivex.internal.functions.Functions
import sqlite.DatabaseConfig
import sqlite.SqliteHelper
import stream.DoOnEachSource
import stream.EmptySource
import app.driving.summary.CallbackAdapter
import app.scheme4.SchemeViewModel
import java.io.File

internal fun SwitchProvider.outOfBuildKind(): Any? {
        return when (kind) {
            7 -> {
                val viewModel = value as SchemeViewModel
                val opener = viewModel.rateAppScreenOpener
                val empty = EmptySource.INSTANCE
                val openAction = l_2(17, opener)
                val callback = CallbackAdapter(22, openAction)
                val emptyConsumer = Functions.emptyConsumer<Any?>()
                val emptyAction = Functions.EMPTY_ACTION
                val withCallback = DoOnEachSource(empty, callback, emptyConsumer, emptyAction, emptyAction)
                val finallyAction = ArgAdapter(21, opener)
                DoOnEachSource(withCallback, emptyConsumer, emptyConsumer, emptyAction, finallyAction)
            }
            8 -> {
                val cfg = value as DatabaseConfig
                // Only a named database can go under noBackupFilesDir. A null name is passed on
                // unchanged.
                val factoryOrFile: SQLiteOpenHelper = if (cfg.name != null && cfg.useNoBackupFilesDir) {
                    val backupDir = cfg.context.noBackupFilesDir
                    // Android leaves noBackupFilesDir out of backups, so this file is never
                    // restored onto another device.
                    val fullPath = File(backupDir, cfg.name).absolutePath
                    SqliteHelper(
                        cfg.context,
                        fullPath,
                        Dispatcher(13),
                        cfg.callbacks,
                        cfg.passphrase,
                    )
                } else {
                    SqliteHelper(
                        cfg.context,
                        cfg.name,
                        Dispatcher(13),
                        cfg.callbacks,
                        cfg.passphrase,
                    )
                }
                // Both branches get the write-ahead logging setting after the helper is built.
                factoryOrFile.setWriteAheadLoggingEnabled(cfg.writeAheadLogging)
                factoryOrFile
            }
            else -> throw AssertionError(kind)
        }
}
