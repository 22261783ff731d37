package rf

/**
 * The count the scheme's alerts stay below, [a] (app.dispatch2.DispatchingListener's alert count
 * check reads it).
 */
class a_2(@JvmField val a: Int)
