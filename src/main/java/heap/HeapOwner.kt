package heap

/** Written (scheduling.IndexedHeap's subclasses are one): the heap that holds a HeapNode. */
interface HeapOwner
