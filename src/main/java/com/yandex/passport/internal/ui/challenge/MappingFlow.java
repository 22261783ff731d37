/*
 * A Flow that forwards collection to a SlothFlowCollector source. It wraps the downstream
 * collector in an IndexedMiddlewareCollector whose code is chosen by index: 0x1a for index 0 and
 * 0x1b for any other index.
 */
package com.yandex.passport.internal.ui.challenge;

import bouncer.middleware.IndexedMiddlewareCollector;
import flows.SlothFlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    public final int index;
    public final SlothFlowCollector source;

    public MappingFlow(SlothFlowCollector source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Both branches pass COROUTINE_SUSPENDED through unchanged, so the caller suspends as
        // well. Any other return becomes Unit.INSTANCE, since Flow.collect completes with Unit.
        switch (this.index) {
            case 0:
                IndexedMiddlewareCollector collecting = new IndexedMiddlewareCollector(collector, 0x1a);
                Object mapping = this.source.collect(collecting, continuation);
                // For example, a source that returns Unit or any other value yields Unit; only the
                // suspension marker passes through as is.
                return mapping != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : mapping;
            default:
                IndexedMiddlewareCollector collectingDefault = new IndexedMiddlewareCollector(collector, 0x1b);
                Object mappingDefault = this.source.collect(collectingDefault, continuation);
                return mappingDefault != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : mappingDefault;
        }
    }
}
