/*
 * Keeps HeapNode items in an array as a binary min-heap, ordered by the nodes' own comparison.
 * Each node stores its owner and its current array index, and push, swap and removeAt keep these
 * up to date. This lets any node be removed from its position without a search. The size lives in
 * a volatile field that is read and written only through sizeUpdater.
 */
package scheduling

import heap.HeapNode
import heap.HeapOwner

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Binary heap-based priority queue.
 */
internal open class IndexedHeap {

    companion object {
        @JvmField
        val sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap::class.java, "_size\$volatile")
    }

    @Volatile private var `_size$volatile` = 0 // use sizeUpdater
    @JvmField var items: Array<HeapNode?>? = null

    /**
     * The array starts at 4 slots and doubles when full: pushing a fifth node copies the 4 slots
     * into 8.
     */
    fun push(node: HeapNode) {
        node.setOwner(this as HeapOwner)
        var itemsCopy = items
        if (itemsCopy == null) {
            itemsCopy = arrayOfNulls<HeapNode>(4)
            items = itemsCopy
        } else if (sizeUpdater.get(this) >= itemsCopy.size) {
            itemsCopy = itemsCopy.copyOf(sizeUpdater.get(this) * 2)
            items = itemsCopy
        }

        val index = sizeUpdater.get(this)
        sizeUpdater.set(this, index + 1)
        itemsCopy[index] = node

        node.index = index
        siftUp(index)
    }

    /**
     * The last node is moved into the hole, then sifted up if it is smaller than its parent,
     * otherwise sifted down. Example: with 5 nodes, removing index 1 drops the size to 4 and swaps
     * slots 1 and 4. Removing the last index skips all of this.
     */
    fun removeAt(index: Int): HeapNode {
        val itemsCopy = items!!

        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        var i = index
        if (i < sizeUpdater.get(this)) {
            swap(i, sizeUpdater.get(this))
            val parentI = (i - 1) / 2
            if (i > 0 && itemsCopy[i]!! < itemsCopy[parentI]!!) {
                swap(i, parentI)
                siftUp(parentI)
            } else {
                while (true) {
                    val leftChildI = 2 * i + 1
                    val rightChildI = leftChildI + 1
                    if (leftChildI >= sizeUpdater.get(this))
                        break
                    var minChildI = leftChildI
                    // Picks the smaller child; on a tie, or when there is no right child, the left
                    // one is kept.
                    val rightChild = rightChildI.let {
                        if (rightChildI < sizeUpdater.get(this)) {
                            if (itemsCopy[rightChildI]!! < itemsCopy[leftChildI]!!) it
                            else leftChildI
                        } else {
                            null
                        }
                    }
                    rightChild?.let { minChildI = it }
                    if (itemsCopy[i]!! <= itemsCopy[minChildI]!!) {
                        break
                    }
                    swap(i, minChildI)
                    i = minChildI
                }
            }
        }

        // After the swaps, the removed node sits in the old last slot. That slot is cleared and
        // the node is detached with index -1.
        val node = itemsCopy[sizeUpdater.get(this)]!!
        node.setOwner(null)
        node.index = -1
        itemsCopy[sizeUpdater.get(this)] = null
        return node
    }

    fun siftUp(index: Int) {
        val itemsCopy = items!!
        var i = index
        while (i > 0) {
            val parentI = (i - 1) / 2
            if (itemsCopy[parentI]!! > itemsCopy[i]!!) {
                swap(i, parentI)
                i = parentI
            } else {
                return
            }
        }
    }

    fun swap(i: Int, j: Int) {
        val itemsCopy = items!!
        val first = itemsCopy[j]!!
        val second = itemsCopy[i]!!
        itemsCopy[i] = first
        itemsCopy[j] = second
        first.index = i
        second.index = j
    }
}
