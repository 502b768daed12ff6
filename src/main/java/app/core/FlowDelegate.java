/*
 * Wraps another b0.i_2 and passes both of its calls through to it. The only change is that a(...)
 * first puts the given collector inside a CollectWrapper.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FlowDelegate implements b0.i_2 {
    public final b0.i_2 delegate;

    public FlowDelegate(b0.i_2 flow) {
        this.delegate = flow;
    }

    @Override
    public final Object a(Function2 flowCollector, Continuation $completion) {
        b0.i_2 flow = this.delegate;
        // The delegate gets the wrapper, never the raw collector, so every value it emits passes
        // through CollectWrapper first.
        CollectWrapper flowCollector2 = new CollectWrapper(flowCollector, null);
        return flow.a(flowCollector2, $completion);
    }

    @Override
    public final k7.e getData() {
        return this.delegate.getData();
    }
}
