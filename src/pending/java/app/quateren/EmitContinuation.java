/*
 * Continuation frame for a suspended MappingCollector.emit call. On resume it stores the result
 * and calls emit again with itself, so emit can read the result and continue from label.
 */
package app.quateren;

import app.flow.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public final MappingCollector collector;
   /**
    * The value or failure the suspended call was resumed with.
    */
   public Object result;
   public int label;

   public EmitContinuation(MappingCollector mapper, Continuation continuation) {
      super(continuation);
      this.collector = mapper;
   }

   public Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks that the suspended call is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
