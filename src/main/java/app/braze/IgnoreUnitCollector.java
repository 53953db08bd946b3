/*
 * A shared flow collector that accepts Unit values and does nothing with them.
 */
package app.braze;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class IgnoreUnitCollector implements FlowCollector {
   public static final IgnoreUnitCollector INSTANCE = new IgnoreUnitCollector();

   @Override
   public final Object emit(Object it, Continuation continuation) {
      // A non-Unit value throws ClassCastException here, while null passes the cast.
      Unit unit = (Unit)it;
      return Unit.INSTANCE;
   }
}
