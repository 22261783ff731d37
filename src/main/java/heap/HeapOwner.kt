package heap

/** The heap that holds a HeapNode (scheduling.IndexedHeap's subclasses are one). */
interface HeapOwner
