/*
 * Builds one RxDatabase when constructed, from a source wrapping a DispatchCallable bound to the
 * given context. Callers share that instance through database.
 */
package scheme.storage

import android.content.Context
import app.rx.RxDatabase
import app.rx.RxDatabaseSource
import app.tasks.DispatchCallable

class DatabaseHolder(context: Context) {
  val database: RxDatabase = RxDatabase(
      RxDatabaseSource(DispatchCallable(25, context),
                       1))

}
