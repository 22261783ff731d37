package heap

/** Its slot in the heap and the heap that holds it; nodes order the heap (kotlinx's heap node, as scheduling.IndexedHeap keeps them). */
interface HeapNode : Comparable<HeapNode> {
    var index: Int

    fun setOwner(owner: HeapOwner?)
}
