// Cases 0-2, 18-22 and the fall-through of app.dispatch.ImmediateAccountsRetriever: Compose's
// content capture session, a focusable view's focus, Compose's focus owner passes and focus
// requester, Room's multi-instance invalidation teardown and a back press: the served libraries'
// own function references that R8 merged into the class (Compose and Room are in the build).
// Nothing in the program makes them and they read those libraries' internals, so this stays out of
// the build (README, "Files out of the build"). The sign-in library's 16 (its sliding dialog) and 17
// (the sloth screen's cancel) are in the class.
package app.dispatch

import android.os.Build
import android.os.RemoteException
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import app.functions.FocusNode
import app.functions.FocusState
import app.functions.FocusTargetNode
import app.functions.FocusTargetNodeHolder
import app.functions.FocusTargetProperties
import app.functions.FocusTraversalUtils
import app.flow3.ConnectionCloseable
import app.passport.misc.throwIllegalState
import metro.surface.DatabaseHandle
import metro.surface.ObserverCleanupAction
import metro.surface.TableObserverEntry
import handles.ConnectionHandle
import contentcapture.ContentCaptureWrapper
import contentcapture.ContentCaptureSessionHelper
import contentcapture.ViewFocusHelper
import events.ButtonClickObservable
import coroutines.CoroutineUtils
import navigation.BackPressHandler
import holders.FocusTargetHolder
import view.text.ComposeAction
import modifier.ModifierNode
import collection.MutableNodeList
import nodes.DelegatingNode
import nodes.NodeChainUtils

/**
 * Dispatches on switchId like ImmediateAccountsRetriever.invoke and covers cases 0-2 and 18-22.
 * Each case casts the bound receiver to the one type it expects, so a receiver of another type
 * throws ClassCastException instead of returning.
 */
internal fun ImmediateAccountsRetriever.libraryInvoke(): Any? {
        when (switchId) {
            0 -> {
                val view = receiver as View
                // The SDK level is read once and compared twice. On 30 and up both steps run, on
                // 29 only the session lookup runs, and below 29 neither runs and null is returned.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) ViewFocusHelper.setFlag(view, 1)
                var result: ContentCaptureWrapper? = null
                if (sdk >= 29) {
                    val delegate: ContentCaptureSession? = ContentCaptureSessionHelper.getSession(view)
                    // A wrapper is made only when the helper returns a session, so a null session
                    // leaves result null and callers must handle a null return even on 29 and up.
                    if (delegate != null) result = ContentCaptureWrapper(delegate, view)
                }
                return result
            }

            1 -> {
                val focusable = receiver as FocusableView
                // Clears only when the view is focused or hasFocus() reports true, so an unfocused
                // view is left as it is; the result is always Unit.
                if (focusable.isFocused || focusable.hasFocus()) focusable.clearFocus()
                return Unit
            }

            // Returns the Boolean from isFocusableNow(), boxed as Any?.
            2 -> return (receiver as FocusableView).isFocusableNow()
            // Cases 18 and 19 run the same refresh on a FocusTargetHolder, so the two ids behave
            // the same.
            18 -> {
                (receiver as FocusTargetHolder).refresh()
                return Unit
            }

            19 -> {
                (receiver as FocusTargetHolder).refresh()
                return Unit
            }

            // Case 20 runs three passes over the holder's sets in a fixed order. Pass one fills
            // focusTargetNodes from propertyNodes. Pass two reads focusTargetNodes to fill
            // targetHolderNodes and set states, and pass three reads targetHolderNodes to decide
            // dispatches. Running them in another order would leave a later pass reading a set
            // that this call has not yet filled.
            20 -> {
                val holder = receiver as FocusTargetNodeHolder

                val propertyNodes = holder.propertyNodes
                val pnValues = propertyNodes.values
                val pnKeys = propertyNodes.keys
                // Each key Long packs eight one-byte slot markers. The limit is size minus two, so
                // the last Long is never read and the Long at the limit supplies only seven slots.
                // With three Longs the limit is 1: Long 0 gives eight slots and Long 1 gives
                // seven. With fewer than two Longs the limit is negative and the loop is skipped.
                val pnLimit = pnKeys.size - 2
                val focusTargetNodes = holder.focusTargetNodes

                var pnChunkIdx = 0
                if (pnLimit >= 0) {
                    while (true) {
                        var pnChunk = pnKeys[pnChunkIdx]
                        // All three passes use the same constant test. A Long that fails it is
                        // skipped whole, with no slot read, and the index still advances.
                        if (pnChunk.inv().shl(7).and(pnChunk).and(-9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 while the index is below the limit and 7 at the limit. With
                            // index 0 and limit 1, 0-1 is -1, its inverse 0, shifted 0, giving 8.
                            // With index 1, 0 inverts to -1, whose top bit shifts down to 1,
                            // giving 7.
                            val pnIterMax = 8 - (pnChunkIdx - pnLimit).inv().ushr(31)
                            var pnSlotIdx = 0
                            while (pnSlotIdx < pnIterMax) {
                                // Each slot is the low byte of the shifted Long; a value below 128
                                // (top bit clear) selects the slot and its value is read, while
                                // other values are passed over.
                                if (pnChunk.and(255L) < 128L) {
                                    // The value index is the Long index times eight plus the slot
                                    // position: Long 2, slot 5 reads value 21.
                                    val focusNode = (pnValues[(pnChunkIdx shl 3) + pnSlotIdx] as FocusNode) as ModifierNode
                                    val focusNodeDelegator = focusNode.head

                                    // Unattached property nodes are skipped whole, so neither
                                    // their delegates nor their children add anything to
                                    // focusTargetNodes.
                                    if (focusNodeDelegator.isAttached) {
                                        // the node's own delegates
                                        var deferredSink: MutableNodeList? = null
                                        var visitedNode: ModifierNode? = focusNodeDelegator
                                        while (visitedNode != null) {
                                            // FocusTargetNode instances are collected; other nodes
                                            // are searched further only when their kindSet has bit
                                            // 1024 and they are DelegatingNode.
                                            if (visitedNode is FocusTargetNode) {
                                                focusTargetNodes.add(visitedNode)
                                            } else if ((visitedNode.kindSet and 1024) != 0 && visitedNode is DelegatingNode) {
                                                // Walks the delegate chain through child links. The
                                                // first delegate with bit 1024 becomes the next node
                                                // to visit. From the second match on, the chosen
                                                // node and each further match go to deferredSink
                                                // instead. With matches A, B and C, A is chosen
                                                // first, then A, B and C all land in deferredSink
                                                // and visitedNode becomes null.
                                                var branch: ModifierNode? = visitedNode.delegate
                                                var branchCount = 0
                                                while (branch != null) {
                                                    if ((branch.kindSet and 1024) != 0) {
                                                        branchCount++
                                                        if (branchCount != 1) {
                                                            // The buffer is created lazily, so chains with at
                                                            // most one match allocate nothing.
                                                            if (deferredSink == null) deferredSink = MutableNodeList(arrayOfNulls<ModifierNode?>(16))
                                                            if (visitedNode != null) {
                                                                deferredSink.add(visitedNode)
                                                                visitedNode = null
                                                            }
                                                            deferredSink.add(branch)
                                                        } else {
                                                            visitedNode = branch
                                                        }
                                                    }
                                                    branch = branch.child
                                                }
                                                // With exactly one match the loop goes straight on
                                                // to that delegate. With none or several, the next
                                                // node comes from deferredSink, and a null from pop
                                                // ends the walk.
                                                if (branchCount == 1) continue
                                            }
                                            visitedNode = NodeChainUtils.pop(deferredSink)
                                        }

                                        // the node's children
                                        val queue = focusNode.head
                                        // Walking children needs an attached head; an unattached
                                        // one throws IllegalStateException instead of returning.
                                        if (!queue.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // pending works as a stack because items are removed from
                                        // its end, so the most recently added subtree is searched
                                        // first.
                                        val pending = MutableNodeList(arrayOfNulls<ModifierNode?>(16))
                                        val firstKid = queue.child
                                        // When the head has no child link, its children are pushed
                                        // through addChildren. Otherwise only the first child is
                                        // pushed, and the chain below it is followed by child
                                        // links.
                                        if (firstKid == null) {
                                            NodeChainUtils.addChildren(pending, queue)
                                        } else {
                                            pending.add(firstKid)
                                        }
                                        while (pending.isNotEmpty()) {
                                            var curr: ModifierNode? = pending.removeAt(pending.size - 1) as ModifierNode
                                            // A node whose aggregateChildKindSet lacks bit 1024 is
                                            // not searched itself; its children are pushed and the
                                            // loop moves on.
                                            if ((curr!!.aggregateChildKindSet and 1024) == 0) {
                                                NodeChainUtils.addChildren(pending, curr)
                                                continue
                                            }
                                            // Otherwise follows the child chain from this node.
                                            // Nodes without bit 1024 are passed over. The first
                                            // node that has the bit gets the same delegate walk as
                                            // above, and then break ends this chain, so nodes
                                            // below it are not searched from here.
                                            while (curr != null) {
                                                if ((curr.kindSet and 1024) != 0) {
                                                    // forkBuffer does the job that deferredSink does for
                                                    // the node's own delegates and is created fresh for
                                                    // each matching node.
                                                    var forkBuffer: MutableNodeList? = null
                                                    var cursor: ModifierNode? = curr
                                                    while (cursor != null) {
                                                        if (cursor is FocusTargetNode) {
                                                            focusTargetNodes.add(cursor)
                                                        } else if ((cursor.kindSet and 1024) != 0 && cursor is DelegatingNode) {
                                                            var probe: ModifierNode? = cursor.delegate
                                                            var intersections = 0
                                                            while (probe != null) {
                                                                if ((probe.kindSet and 1024) != 0) {
                                                                    intersections++
                                                                    if (intersections != 1) {
                                                                        if (forkBuffer == null) forkBuffer = MutableNodeList(arrayOfNulls<ModifierNode?>(16))
                                                                        if (cursor != null) {
                                                                            forkBuffer.add(cursor)
                                                                            cursor = null
                                                                        }
                                                                        forkBuffer.add(probe)
                                                                    } else {
                                                                        cursor = probe
                                                                    }
                                                                }
                                                                probe = probe.child
                                                            }
                                                            if (intersections == 1) continue
                                                        }
                                                        cursor = NodeChainUtils.pop(forkBuffer)
                                                    }
                                                    break
                                                }
                                                curr = curr.child
                                            }
                                        }
                                    }
                                }
                                // Shifting right by eight moves the next slot's byte into the low
                                // position for the check above.
                                pnChunk = pnChunk.shr(8)
                                pnSlotIdx++
                            }
                            // Fewer than eight slots means the Long at the limit was just read, so
                            // the pass ends here.
                            if (pnIterMax != 8) break
                        }
                        // Also ends the pass after the Long at the limit when that Long failed the
                        // test and its slots were skipped.
                        if (pnChunkIdx == pnLimit) break
                        pnChunkIdx++
                    }
                }
                // propertyNodes is emptied once pass one ends, so its entries are not visited
                // again in this call.
                propertyNodes.clear()

                // Pass two checks each node in targetNodes for any target collected in pass one
                // and recomputes the node's state if none is found.
                val targetNodes = holder.targetNodes
                val tnValues = targetNodes.values
                val tnKeys = targetNodes.keys
                val tnLimit = tnKeys.size - 2
                val targetHolderNodes = holder.targetHolderNodes

                var tnChunkIdx = 0
                if (tnLimit >= 0) {
                    while (true) {
                        var tnChunk = tnKeys[tnChunkIdx]
                        if (tnChunk.inv().shl(7).and(tnChunk).and(-9187201950435737472L) != -9187201950435737472L) {
                            val tnIterMax = 8 - (tnChunkIdx - tnLimit).inv().ushr(31)
                            var tnSlotIdx = 0
                            while (tnSlotIdx < tnIterMax) {
                                if (tnChunk.and(255L) < 128L) {
                                    // Each value is used both as FocusTargetProperties, for
                                    // setState, and as ModifierNode, for the tree walk.
                                    val holderNode = tnValues[(tnChunkIdx shl 3) + tnSlotIdx] as FocusTargetProperties
                                    val holderNodeDelegator = holderNode as ModifierNode

                                    val hnHead = holderNodeDelegator.head
                                    val hnAttached = hnHead.isAttached
                                    val inactive = FocusState.Inactive
                                    // An unattached node is set to Inactive with no walk.
                                    if (!hnAttached) {
                                        holderNode.setState(inactive)
                                    } else {
                                        // cycleFlag turns true once a second FocusTargetNode is
                                        // found. invalidation stays true until a found target is
                                        // already in focusTargetNodes. lastTarget keeps the most
                                        // recent target found.
                                        var cycleFlag = false
                                        var invalidation = true
                                        var lastTarget: FocusTargetNode? = null

                                        // the node's own delegates
                                        var deferredSink: MutableNodeList? = null
                                        // Runs the same delegate walk as pass one, but checks each
                                        // target against focusTargetNodes instead of collecting
                                        // it.
                                        var tNode: ModifierNode? = hnHead
                                        while (tNode != null) {
                                            if (tNode is FocusTargetNode) {
                                                val newTarget: FocusTargetNode = tNode
                                                if (lastTarget != null) cycleFlag = true
                                                // A target that pass one also collected goes into
                                                // targetHolderNodes and keeps this node's state from
                                                // being recomputed. The walk still continues, so
                                                // lastTarget and cycleFlag keep tracking later
                                                // targets.
                                                if (focusTargetNodes.contains(newTarget)) {
                                                    targetHolderNodes.add(newTarget)
                                                    invalidation = false
                                                }
                                                lastTarget = newTarget
                                            } else if ((tNode.kindSet and 1024) != 0 && tNode is DelegatingNode) {
                                                var probe: ModifierNode? = tNode.delegate
                                                var intersections = 0
                                                while (probe != null) {
                                                    if ((probe.kindSet and 1024) != 0) {
                                                        intersections++
                                                        if (intersections != 1) {
                                                            if (deferredSink == null) deferredSink = MutableNodeList(arrayOfNulls<ModifierNode?>(16))
                                                            if (tNode != null) {
                                                                deferredSink.add(tNode)
                                                                tNode = null
                                                            }
                                                            deferredSink.add(probe)
                                                        } else {
                                                            tNode = probe
                                                        }
                                                    }
                                                    probe = probe.child
                                                }
                                                if (intersections == 1) continue
                                            }
                                            tNode = NodeChainUtils.pop(deferredSink)
                                        }

                                        // the node's children
                                        val invalidated = holderNodeDelegator.head
                                        // Runs the same children walk and attached check as pass
                                        // one, now feeding the target checks.
                                        if (!invalidated.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val pending = MutableNodeList(arrayOfNulls<ModifierNode?>(16))
                                        val firstKid = invalidated.child
                                        if (firstKid == null) {
                                            NodeChainUtils.addChildren(pending, invalidated)
                                        } else {
                                            pending.add(firstKid)
                                        }
                                        while (pending.isNotEmpty()) {
                                            var curr: ModifierNode? = pending.removeAt(pending.size - 1) as ModifierNode
                                            if ((curr!!.aggregateChildKindSet and 1024) == 0) {
                                                NodeChainUtils.addChildren(pending, curr)
                                                continue
                                            }
                                            while (curr != null) {
                                                if ((curr.kindSet and 1024) != 0) {
                                                    var forkBuffer2: MutableNodeList? = null
                                                    var cursor: ModifierNode? = curr
                                                    while (cursor != null) {
                                                        if (cursor is FocusTargetNode) {
                                                            val newTarget: FocusTargetNode = cursor
                                                            // As in the delegate walk, any target after the
                                                            // first sets cycleFlag, and a target already in
                                                            // focusTargetNodes clears invalidation.
                                                            if (lastTarget != null) cycleFlag = true
                                                            if (focusTargetNodes.contains(newTarget)) {
                                                                targetHolderNodes.add(newTarget)
                                                                invalidation = false
                                                            }
                                                            lastTarget = newTarget
                                                        } else if ((cursor.kindSet and 1024) != 0 && cursor is DelegatingNode) {
                                                            var probe: ModifierNode? = cursor.delegate
                                                            var intersections = 0
                                                            while (probe != null) {
                                                                if ((probe.kindSet and 1024) != 0) {
                                                                    intersections++
                                                                    if (intersections != 1) {
                                                                        if (forkBuffer2 == null) forkBuffer2 = MutableNodeList(arrayOfNulls<ModifierNode?>(16))
                                                                        if (cursor != null) {
                                                                            forkBuffer2.add(cursor)
                                                                            cursor = null
                                                                        }
                                                                        forkBuffer2.add(probe)
                                                                    } else {
                                                                        cursor = probe
                                                                    }
                                                                }
                                                                probe = probe.child
                                                            }
                                                            if (intersections == 1) continue
                                                        }
                                                        cursor = NodeChainUtils.pop(forkBuffer2)
                                                    }
                                                    break
                                                }
                                                curr = curr.child
                                            }
                                        }

                                        // The state is set only when no target found was in
                                        // focusTargetNodes. Two or more targets take their state
                                        // from FocusTraversalUtils.fetchState, exactly one target
                                        // gives its own focusState, and none gives Inactive. For
                                        // example, a node whose single target is outside
                                        // focusTargetNodes copies that target's state.
                                        if (invalidation) {
                                            val rootState: FocusState = if (cycleFlag) {
                                                FocusTraversalUtils.fetchState(holderNode)
                                            } else if (lastTarget != null) {
                                                lastTarget.focusState
                                            } else {
                                                inactive
                                            }
                                            holderNode.setState(rootState)
                                        }
                                    }
                                }
                                tnChunk = tnChunk.shr(8)
                                tnSlotIdx++
                            }
                            if (tnIterMax != 8) break
                        }
                        if (tnChunkIdx == tnLimit) break
                        tnChunkIdx++
                    }
                }
                // targetNodes is emptied after pass two, so each entry is processed once per call.
                targetNodes.clear()

                // Pass three resets the state of each collected target that is still attached.
                // dispatchFocus runs when the reset changed the target's focusState or when pass
                // two put the target in targetHolderNodes.
                val fnValues = focusTargetNodes.values
                val fnKeys = focusTargetNodes.keys
                val fnLimit = fnKeys.size - 2

                var fnChunkIdx = 0
                if (fnLimit >= 0) {
                    while (true) {
                        var fnChunk = fnKeys[fnChunkIdx]
                        if (fnChunk.inv().shl(7).and(fnChunk).and(-9187201950435737472L) != -9187201950435737472L) {
                            // Uses the same eight-or-seven slot count as the first two passes;
                            // here the for loop advances the slot index.
                            val fnIterMax = 8 - (fnChunkIdx - fnLimit).inv().ushr(31)
                            for (fnSlotIdx in 0 until fnIterMax) {
                                if (fnChunk.and(255L) < 128L) {
                                    val focusTarget = fnValues[(fnChunkIdx shl 3) + fnSlotIdx] as FocusTargetNode
                                    // Targets that are no longer attached are left untouched and
                                    // get no dispatch.
                                    if (focusTarget.isAttached) {
                                        // The state is read before resetState so a change can be
                                        // detected. A target whose state stays the same is
                                        // dispatched only if it is in targetHolderNodes.
                                        val priorState = focusTarget.focusState
                                        focusTarget.resetState()
                                        if (priorState != focusTarget.focusState || targetHolderNodes.contains(focusTarget)) {
                                            FocusTraversalUtils.dispatchFocus(focusTarget)
                                        }
                                    }
                                }
                                fnChunk = fnChunk.shr(8)
                            }
                            if (fnIterMax != 8) break
                        }
                        if (fnChunkIdx == fnLimit) break
                        fnChunkIdx++
                    }
                }
                // Both working sets are emptied before onComplete runs, so onComplete sees them
                // empty.
                focusTargetNodes.clear()
                targetHolderNodes.clear()
                holder.onComplete()

                // These checks run after onComplete. Only entries added to a set after that set
                // was cleared can make the call fail with the matching message.
                if (!propertyNodes.isEmpty()) throwIllegalState("Unprocessed FocusProperties nodes")
                if (!targetNodes.isEmpty()) throwIllegalState("Unprocessed FocusEvent nodes")
                if (!focusTargetNodes.isEmpty()) throwIllegalState("Unprocessed FocusTarget nodes")
                return Unit
            }

            // Case 21 acts only when the focusState read through d equals Inactive; otherwise it
            // returns Unit with no effect.
            21 -> {
                val focusRequesterModifier = receiver as androidx.compose.ui.focus.a_2
                if (focusRequesterModifier.d.focusState == FocusState.Inactive) {
                    focusRequesterModifier.b.invoke()
                }
                return Unit
            }

            // Case 22 cancels the handle's coroutine scope and releases its registration if there
            // is one. It then closes the connection manager's closeable and handle.
            22 -> {
                val databaseHandle = receiver as DatabaseHandle
                val coroutineScopeHolder = databaseHandle.coroutineScope
                CoroutineUtils.cancel(coroutineScopeHolder, null)
                val registration = databaseHandle.state().registration
                // compareAndSet lets only the first caller that sees closed as false do the
                // release. Repeated or concurrent calls therefore never remove, call back or
                // unbind twice, and they go straight to closing the connection manager.
                if (registration != null && registration.closed.compareAndSet(false, true)) {
                    val table = registration.table
                    val slothCommandHolder = registration.observer
                    val reentrantLock = table.lock
                    // The lock guards only the removal from table.observers; the cleanup check and
                    // launch below run after it is released. Unlocking in finally means the lock
                    // is never left held if remove throws.
                    reentrantLock.lock()
                    val entry = try {
                        table.observers.remove(slothCommandHolder) as TableObserverEntry?
                    } finally {
                        reentrantLock.unlock()
                    }
                    // When remove returns null, no cleanup is launched.
                    entry?.let {
                        val observerRouter = table.router
                        val tableIds = it.tableIds
                        // ObserverCleanupAction is launched only while the tracker still reports
                        // the entry's table ids as observed.
                        if (observerRouter.tracker.isObserved(tableIds)) {
                            ButtonClickObservable.launch(ObserverCleanupAction(table, null))
                        }
                    }
                    // A RemoteException from the callback is swallowed so unbindService still
                    // runs; any other exception propagates and skips the unbind.
                    try {
                        val remote = registration.callback
                        // A null callback is skipped, and the unbind still follows.
                        remote?.invoke(registration.token, registration.flags)
                    } catch (ignored: RemoteException) {
                    }
                    val connection = registration.connection
                    registration.context.unbindService(connection)
                }
                // Runs whether or not a registration was released, so the connections are closed
                // on every call; the handle is closed only when it is non-null.
                val connectionManager = databaseHandle.connectionManager
                (connectionManager.closeable as ConnectionCloseable).close()
                (connectionManager.handle as ConnectionHandle?)?.close()
                return Unit
            }

            else -> {
                (receiver as BackPressHandler).onBackPressed()
                // Every id not matched above ends here, including 3-17, which invoke handles
                // itself. Such an id calls onBackPressed when the receiver is a BackPressHandler
                // and throws ClassCastException otherwise.
                return Unit
            }
        }
}
