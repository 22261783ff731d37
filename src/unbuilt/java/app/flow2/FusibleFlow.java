package app.flow2;

import channels.BufferOverflow;
import flow.Flow;
import kotlin.coroutines.CoroutineContext;

/**
 * Flow that can return a variant of itself with a new context, capacity and overflow policy.
 */
public interface FusibleFlow extends Flow {
    Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
