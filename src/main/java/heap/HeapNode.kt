package heap

/** Written (kotlinx's heap node, as scheduling.IndexedHeap keeps them): its slot in the heap and the heap that holds it; nodes order the heap. */
interface HeapNode : Comparable<HeapNode> {
    var index: Int

    fun setOwner(owner: HeapOwner?)
}
