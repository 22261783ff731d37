/*
 * Wraps an androidx WorkManager so it can be passed around as one value.
 */
package app.scheme.update

import androidx.work.WorkManager as J_2

class WorkManagerHolder(val workManager: J_2)
