package app.network.mapper

/**
 * R8-merged class chosen by [kind]. Kinds 28 and 29 are the dependency graphs' module instances:
 * the activity component's (28, made by the launcher) and the app component's (29, made by the
 * application); the graphs' providers take it only to say which module they belong to.
 */
class ApiResultAdapter(@JvmField val kind: Int)
