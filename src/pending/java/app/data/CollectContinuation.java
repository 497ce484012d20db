/*
 * Continuation used while MappingCollector.emit is suspended. When it is resumed, it stores the
 * incoming result, sets the highest bit of label and calls emit again with a null value and
 * itself, so emit can read result and label.
 */
package app.data;

import app.flow.MappingCollector;

import we.g_2;

import ye.c_2;

public final class CollectContinuation extends c_2 {
    public final MappingCollector collector;
    public int label;
    public Object result;

    public CollectContinuation(MappingCollector mappingCollector, g_2 continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
