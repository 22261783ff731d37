package com.yandex.passport.internal

/**
 * The backend's answer on linking two accounts, its state code (4 allowed, 3 denied, 2 neither), the
 * reasons it gave and, empty as the answer brings none, the candidates and the uids already linked
 * (`CheckLinkageMethodPerformer` builds it).
 */
internal data class LinkageStatus(
    val state: Int,
    val refusalReasons: MutableList<String>,
    val candidates: ArrayList<String>,
    val linkedUids: HashSet<Long>,
) {
    /** The linkage as the host gets it: its state. */
    fun toLinkage(): LinkageState = LinkageState.entries.firstOrNull { it.code == state } ?: LinkageState.NONE
}

/** A linkage's state as the host reads it, by the state codes of [LinkageStatus]. */
enum class LinkageState(val code: Int) {
    NONE(2),
    DENIED(3),
    ALLOWED(4),
}
