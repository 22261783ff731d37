package rf

/**
 * Written (in no file; app.dispatch2.DispatchingListener's alert count check reads it): the
 * count the scheme's alerts stay below, [a].
 */
class a_2(@JvmField val a: Int)
