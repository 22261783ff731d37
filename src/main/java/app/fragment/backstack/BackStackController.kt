package app.fragment.backstack

import androidx.fragment.app.FragmentManager
import app.log.Logger2
import app.util.CommonUtils.Companion.checkMainThread
import com.jakewharton.rxrelay2.PublishRelay

/** Applies [BackStackState] changes to the fragments held by a [FragmentManager], from the graph's [initial] state on. */
class BackStackController(
    private val holder: FragmentManagerHolder,
    initial: BackStackState,
    private val fragmentManager: FragmentManager,
) {
    val maxSize = 2
    val historyChanges: PublishRelay<BackStackState> = PublishRelay.create()

    var stack: BackStackState = initial
        private set

    fun popBackStack(): Boolean {
        checkMainThread()
        checkMainThread()
        // At or below minSize the state stays as is and false is returned. Otherwise the last
        // entry is dropped, e.g. 3 entries become 2.
        return if (stack.entries.size <= stack.minSize) {
            false
        } else {
            restoreHistory(
                stack.copy(entries = stack.entries.dropLast(1)),
            )
            true
        }
    }

    /**
     * Commits a fragment transaction that moves the fragments from the current state to [history]:
     * fragments of entries that are gone are removed, the last entry of each group is added or
     * attached, and all other entries are detached. Afterwards [history] becomes the current state.
     */
    fun restoreHistory(history: BackStackState) {
        checkMainThread()

        val fragmentFrom = stack
        val fragmentManager = holder.fragmentManager
        val fromIds = fragmentFrom.entries.map { it.entryId }
        val toIds = history.entries.map { it.entryId }
        val from = fragmentFrom.entries
        val to = history.entries

        // Same ids in the same order means nothing is committed and neither stack nor
        // historyChanges changes.
        if (fromIds == toIds) return

        val transaction = fragmentManager.beginTransaction()
        // Nothing goes onto the FragmentManager's own back stack, so this class's state is the
        // only history.
        transaction.disallowAddToBackStack()

        // Remove the fragments whose entries are no longer part of the target state.
        val toSet = toIds.toSet()
        from.forEach { stackEntry ->
            val id = stackEntry.entryId
            val existing = fragmentManager.findFragmentByTag(id)
            if (existing != null && !toSet.contains(id)) {
                transaction.setCustomAnimations(0, stackEntry.animations?.popExitAnim ?: 0, 0, 0)
                transaction.remove(existing)
            }
        }

        // Only the last entry of each group stays attached; the others are detached.
        val latestInGroupMap = LinkedHashMap<Int?, ArrayList<StackEntry>>()
        to.forEach {
            latestInGroupMap.getOrPut(it.groupId) { arrayListOf() }.add(it)
        }

        val latestInGroup = arrayListOf<StackEntry>()
        for (value in latestInGroupMap.values) {
            // Each list got an element when it was created, so this is never null. E.g. a(g1),
            // b(g1), c(g2) keeps b and c attached.
            val second = value.lastOrNull()
            latestInGroup.addAll(listOfNotNull(second))
        }
        val latestInGroupIds = latestInGroup.map { it.entryId }.toSet()

        to.indices.forEach { index ->
            val toEntry = to[index]
            val id = toEntry.entryId
            val existingFragment = fragmentManager.findFragmentByTag(id)

            if (id in latestInGroupIds) {
                if (existingFragment == null) {
                    val fragment = toEntry.createFragment()
                    val enterAnim = toEntry.animations?.enterAnim ?: 0
                    transaction.setCustomAnimations(enterAnim, 0, 0, 0)
                    // The tag is the entryId, so findFragmentByTag(id) finds this fragment on
                    // later calls.
                    val tag = toEntry.entryId.toString()

                    val containerId = toEntry.groupId
                    if (containerId != null) {
                        transaction.add(containerId, fragment, tag)
                    } else {
                        transaction.add(0, fragment, tag)
                    }
                } else if (existingFragment.isDetached) {
                    transaction.setCustomAnimations(toEntry.animations?.popEnterAnim ?: 0, 0, 0, 0)
                    @Suppress("DEPRECATION") transaction.attach(existingFragment)
                }
            } else {
                if (existingFragment == null || existingFragment.isDetached) {
                    // Fragment is not present or already detached. No need to detach
                    return@forEach
                }
                transaction.setCustomAnimations(0, toEntry.animations?.exitAnim ?: 0, 0, 0)
                @Suppress("DEPRECATION") transaction.detach(existingFragment)
            }
        }

        // Runs at once, so the next call's tag lookups see these fragments. A change after state
        // save is allowed here and reported below.
        transaction.commitNowAllowingStateLoss()

        // Report back stack changes made after the state was saved.
        if (this.fragmentManager.isStateSaved) {
            // Throwing inside runCatching gives capture an exception with a stack trace; nothing
            // reaches the caller.
            runCatching {
                throw IllegalArgumentException("Changing fragment back stack after state save")
            }.onFailure { Logger2.logThrowable(it) }
        }

        // The state is replaced only after the commit has run.
        stack = history
        historyChanges.accept(history)
    }
}
