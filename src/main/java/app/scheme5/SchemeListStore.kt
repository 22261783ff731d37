package app.scheme5

import app.holder.TaggedHolder
import app.main.PreferencesProvider
import app.metro.scheme2.SchemeInfo
import permissionstate.PermissionsViewModel
import scheme.SchemeRepository

/**
 * What the scheme screen waits for with no scheme yet (SchemeFunctionDispatcher 1): the scheme list
 * from [source] (its schemes kept in [schemes]) and the user's answer on the location permission
 * in [store]; the preferred scheme's id is in [preferencesProvider].
 */
class SchemeListStore(
    val source: SchemeRepository,
    val store: PermissionsViewModel,
    val preferencesProvider: PreferencesProvider,
) {
    val schemes = TaggedHolder<List<SchemeInfo>>(emptyList())
}
