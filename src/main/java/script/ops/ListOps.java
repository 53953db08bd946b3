/*
 * Implements script built-in operations chosen by an integer opcode fixed at construction: list
 * methods working on the elements ArrayList of an AuthenticatedRequest, a property-presence test,
 * and the comparison, negation and equality operators. Each case first checks its argument count
 * and types through Assert, then reads or mutates the list passed as the first argument, or builds
 * a fresh AuthenticatedRequest for the result. Callback cases call the FunctionValue's function
 * with the element, its index as a NumberValue and the list. They skip slots for which hasElement
 * is false and stop at the lower of the starting size and the current size. Comparisons delegate
 * to ValueOps, and results are wrapped as BooleanValue, NumberValue or StringValue.
 */
package script.ops;

import android.text.TextUtils;

import app.parcel2.Assert;
import app.preferences.ContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

// Built-in list operations and comparison operators, selected by opcode.
public final class ListOps extends BaseFunction {
   /**
    * Shared instance bound to opcode 0, the property-presence test.
    */
   public static final ListOps instance = new ListOps(0);
   /**
    * Chooses which case of invoke runs; any value outside 0 to 28 falls into the default loose
    * not-equal case.
    */
   public final int opcode;

   public ListOps(int opcode) {
      this.opcode = opcode;
   }

   @Override
   public final ScriptValue invoke(ContextHolder context, ScriptValue... args) {
      // Each case is self-contained and keeps no state between calls, so one instance can serve
      // any number of invocations.
      switch(this.opcode) {
      case 0: {
         Assert.checkArgument(args.length == 2);
         ScriptValue target = args[0];
         ScriptValue property = args[1];
         // Control signals are rejected for both operands before any conversion, since the key is
         // derived from the property through asString.
         Assert.checkArgument(ValueOps.isControlSignal(target) ^ true);
         Assert.checkArgument(ValueOps.isControlSignal(property) ^ true);
         // The string key drives all three checks below: the "length" name, the numeric index test
         // and the plain property lookup.
         String key = ValueOps.asString(property);
         if(target instanceof AuthenticatedRequest) {
            if("length".equals(key)) {
               return new BooleanValue(true);
            }

            double index = ValueOps.asNumber(property);
            // An index counts only if the key is the canonical integer text and lies within the
            // element count, e.g. "2" on a three-element list gives true, while "02", "1.5" and
            // "3" do not; NaN fails the floor comparison.
            if(index == Math.floor(index) && key.equals(Integer.toString((int)index)) && (int)index >= 0 && (int)index < ((AuthenticatedRequest)target).elements.size()) {
               return new BooleanValue(true);
            }
         } else if(target instanceof StringValue) {
            if("length".equals(key)) {
               return new BooleanValue(true);
            }

            double index = ValueOps.asNumber(property);
            if(index == Math.floor(index) && key.equals(Integer.toString((int)index)) && (int)index >= 0 && (int)index < ((StringValue)target).value.length()) {
               return new BooleanValue(true);
            }

            // Strings answer only for length and character indices, never for entries in
            // properties; a list that fails both tests goes on to the properties lookup below.
            return new BooleanValue(false);
         }

         boolean present;
         // A null properties map means no property is present, so the result is false.
         if(target.properties != null && target.properties.containsKey(key)) {
            present = true;
         } else {
            present = false;
         }

         return new BooleanValue(present);
      }
      case 1: {
         Assert.checkArgument(args.length > 0);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         // Builds a new list so neither the receiver nor the arguments are changed.
         ArrayList result = new ArrayList();
         Iterator iterator = list.elements.iterator();

         while(iterator.hasNext()) {
            ScriptValue element = (ScriptValue)iterator.next();
            result.add(element);
         }

         for(int i = 1; i < args.length; ++i) {
            ScriptValue arg = args[i];
            // List arguments are flattened by exactly one level and other values are appended as
            // is, e.g. [1] with [2,3] and 4 gives [1,2,3,4].
            if(arg instanceof AuthenticatedRequest) {
               Iterator argIterator = ((AuthenticatedRequest)arg).elements.iterator();

               while(argIterator.hasNext()) {
                  ScriptValue element = (ScriptValue)argIterator.next();
                  result.add(element);
               }
            } else {
               result.add(arg);
            }
         }

         return new AuthenticatedRequest(result);
      }
      case 2: {
         Assert.checkArgument(args.length == 2);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         Assert.checkArgument(args[1] instanceof FunctionValue);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         FunctionValue callback = (FunctionValue)args[1];
         ArrayList elements = list.elements;
         // Size is captured before any callback runs, so elements added during iteration are never
         // visited; the current-size check in the loop guards against callbacks that shrink the
         // list.
         int size = elements.size();
         boolean result = true;

         // Stops at the first falsy callback result; holes leave the result untouched, so an empty
         // or all-hole list yields true.
         for(int i = 0; result && i < size && i < list.elements.size(); ++i) {
            if(list.hasElement(i)) {
               Invocable function = callback.function;
               ScriptValue element = (ScriptValue)elements.get(i);
               result = ValueOps.isTruthy(function.call(context, new ScriptValue[]{element, new NumberValue((double)i), list}));
            }
         }

         return new BooleanValue(result);
      }
      case 3: {
         Assert.checkArgument(args.length == 2);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         Assert.checkArgument(args[1] instanceof FunctionValue);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         FunctionValue callback = (FunctionValue)args[1];
         ArrayList elements = list.elements;
         int size = elements.size();
         ArrayList result = new ArrayList();

         for(int i = 0; i < size && i < list.elements.size(); ++i) {
            if(list.hasElement(i)) {
               Invocable function = callback.function;
               ScriptValue element = (ScriptValue)elements.get(i);
               if(ValueOps.isTruthy(function.call(context, new ScriptValue[]{element, new NumberValue((double)i), list}))) {
                  // The slot is read again after the callback, so the value added is whatever sits
                  // at index i once the call returns.
                  result.add((ScriptValue)elements.get(i));
               }
            }
         }

         return new AuthenticatedRequest(result);
      }
      case 4: {
         Assert.checkArgument(args.length == 2);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         Assert.checkArgument(args[1] instanceof FunctionValue);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         FunctionValue callback = (FunctionValue)args[1];
         ArrayList elements = list.elements;
         int size = elements.size();

         for(int i = 0; i < size && i < list.elements.size(); ++i) {
            if(list.hasElement(i)) {
               Invocable function = callback.function;
               ScriptValue element = (ScriptValue)elements.get(i);
               function.call(context, new ScriptValue[]{element, new NumberValue((double)i), list});
            }
         }

         // Runs the callback only for its side effects, one call per present element in index
         // order, and returns undefined.
         return CompletionValue.UNDEFINED;
      }
      case 5: {
         int argCount = args.length;
         Assert.checkArgument(argCount > 0 && argCount <= 3);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         // Without a search argument the search value is undefined, which still only matches
         // present slots because holes are skipped.
         ScriptValue searchElement = CompletionValue.UNDEFINED;
         if(argCount >= 2) {
            searchElement = args[1];
         }

         ScriptValue fromIndex = CompletionValue.UNDEFINED;
         if(argCount >= 3) {
            fromIndex = args[2];
         }

         ArrayList elements = list.elements;
         int size = elements.size();
         int index = 0;
         if(fromIndex != CompletionValue.UNDEFINED) {
            index = (int)ValueOps.asInteger(fromIndex);
            if(index < 0) {
               // A negative start counts back from the end and is floored at zero, e.g. size 5
               // with -2 starts at 3 and with -10 starts at 0.
               index = Math.max(size - Math.abs(index), 0);
            }
         }

         while(true) {
            // A start at or beyond the size makes the search fail at once with -1.
            if(index >= size) {
               index = -1;
               break;
            }

            // Uses strict equality, so no type conversion takes place between the search value and
            // the elements.
            if(list.hasElement(index) && ValueOps.strictEquals(searchElement, (ScriptValue)elements.get(index))) {
               break;
            }

            ++index;
         }

         return new NumberValue((double)index);
      }
      case 6: {
         int argCount = args.length;
         boolean validCount;
         if(argCount != 1) {
            if(argCount == 2) {
               validCount = true;
               argCount = 2;
            } else {
               validCount = false;
            }
         } else {
            validCount = true;
         }

         Assert.checkArgument(validCount);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         ArrayList elements = ((AuthenticatedRequest)args[0]).elements;
         ScriptValue separatorArg;
         if(argCount < 2) {
            separatorArg = CompletionValue.UNDEFINED;
         } else {
            separatorArg = args[1];
         }

         String separator;
         // Only an undefined or missing separator falls back to a comma; any other value is turned
         // into a string, even an empty one.
         if(separatorArg == CompletionValue.UNDEFINED) {
            separator = ",";
         } else {
            separator = ValueOps.asString(separatorArg);
         }

         ArrayList parts = new ArrayList();
         Iterator iterator = elements.iterator();

         while(iterator.hasNext()) {
            ScriptValue element = (ScriptValue)iterator.next();
            // Null and undefined elements become empty strings, e.g. [1, null, 3] joined with the
            // default separator gives "1,,3".
            if(element != CompletionValue.NULL && element != CompletionValue.UNDEFINED) {
               String part = ValueOps.asString(element);
               parts.add(part);
            } else {
               parts.add("");
            }
         }

         return new StringValue(TextUtils.join(separator, parts));
      }
      case 7: {
         int argCount = args.length;
         Assert.checkArgument(argCount > 0 && argCount <= 3);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         ScriptValue searchElement = CompletionValue.UNDEFINED;
         if(argCount >= 2) {
            searchElement = args[1];
         }

         ArrayList elements = list.elements;
         int size = elements.size();
         // The search runs backwards from the last index; an empty list starts at -1 and so
         // returns -1 straight away.
         int index = size - 1;
         if(argCount == 3) {
            int fromIndex = (int)ValueOps.asInteger(args[2]);
            if(fromIndex < 0) {
               // A negative start is not floored here: with size 5, -2 gives 3, while -7 gives -2,
               // which the loop turns into -1.
               index = size - Math.abs(fromIndex);
            } else {
               // A start past the end is capped at the last index, e.g. 10 on size 5 gives 4.
               index = Math.min(fromIndex, index);
            }
         }

         while(true) {
            if(index < 0) {
               index = -1;
               break;
            }

            if(list.hasElement(index) && ValueOps.strictEquals(searchElement, (ScriptValue)elements.get(index))) {
               break;
            }

            --index;
         }

         return new NumberValue((double)index);
      }
      case 8: {
         Assert.checkArgument(args.length == 2);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         Assert.checkArgument(args[1] instanceof FunctionValue);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         FunctionValue callback = (FunctionValue)args[1];
         ArrayList elements = list.elements;
         int size = elements.size();
         ArrayList result = new ArrayList();
         int i = 0;

         while(i < size && i < list.elements.size()) {
            ScriptValue mapped;
            if(list.hasElement(i)) {
               Invocable function = callback.function;
               ScriptValue element = (ScriptValue)elements.get(i);
               mapped = function.call(context, new ScriptValue[]{element, new NumberValue((double)i), list});
               // A callback that produces a control signal fails the state check instead of
               // storing that signal in the result.
               Assert.checkState(ValueOps.isControlSignal(mapped) ^ true);
            } else {
               // Holes map to null in the result, so each output slot keeps the index of its
               // source slot.
               mapped = null;
            }

            result.add(mapped);
            ++i;
         }

         return new AuthenticatedRequest(result);
      }
      case 9: {
         Assert.checkArgument(args.length == 1);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         ArrayList elements = ((AuthenticatedRequest)args[0]).elements;
         ScriptValue removed;
         if(elements.isEmpty()) {
            removed = CompletionValue.UNDEFINED;
         } else {
            // Removes and returns the last element; an empty list gives undefined and is left
            // unchanged.
            removed = (ScriptValue)elements.remove(-1 + elements.size());
         }

         return removed;
      }
      case 10: {
         int argCount = args.length;
         Assert.checkArgument(argCount > 0);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         int originalSize = list.elements.size();
         // Grows the list to its final length first, one slot per pushed value beyond the
         // receiver, e.g. size 2 with two values becomes length 4.
         list.setLength(argCount + originalSize + -1);
         int size = originalSize;

         // The write position starts at the old size and advances in the loop header while i
         // advances in the body; writes land at 2 and 3 in the example above.
         for(int i = 1; i < args.length; ++size) {
            ScriptValue value = args[i];
            if(size < 0) {
               throw new IndexOutOfBoundsException();
            }

            ArrayList elements = list.elements;
            if(size >= elements.size()) {
               list.setLength(size + 1);
            }

            elements.set(size, value);
            ++i;
         }

         // Returns the write position after the last value, which is the new length, 4 in the
         // example.
         return new NumberValue((double)size);
      }
      case 11: {
         int argCount = args.length;
         boolean validCount;
         if(argCount != 2) {
            if(argCount == 3) {
               validCount = true;
               argCount = 3;
            } else {
               validCount = false;
            }
         } else {
            validCount = true;
         }

         Assert.checkArgument(validCount);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         Assert.checkArgument(args[1] instanceof FunctionValue);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         FunctionValue callback = (FunctionValue)args[1];
         ArrayList elements = list.elements;
         int size = elements.size();
         ScriptValue accumulator;
         int index;
         if(argCount != 3) {
            // Without an initial value an empty list fails this state check instead of returning a
            // value.
            Assert.checkState(size > 0);
            // This first read is replaced by the first present element found below.
            accumulator = list.get(0);

            // Without an initial value, start from the first present element.
            int first = 0;
            while(first < size && !list.hasElement(first)) {
               ++first;
            }

            if(first < size) {
               accumulator = list.get(first);
               index = first + 1;
            } else {
               index = 1;
            }

            // A list made only of holes also fails here when no initial value is given.
            Assert.checkState(first < size);
         } else {
            accumulator = args[2];
            index = 0;
         }

         while(index < size && index < list.elements.size()) {
            if(list.hasElement(index)) {
               Invocable function = callback.function;
               ScriptValue element = (ScriptValue)elements.get(index);
               // The callback receives the accumulator, the element, the index and the list, and
               // its return value becomes the next accumulator, e.g. summing [1,2,3] without an
               // initial value gives 1, then 3, then 6.
               ScriptValue next = function.call(context, new ScriptValue[]{accumulator, element, new NumberValue((double)index), list});
               accumulator = next;
            }

            ++index;
         }

         return accumulator;
      }
      case 12: {
         int argCount = args.length;
         boolean validCount;
         if(argCount != 2) {
            if(argCount == 3) {
               validCount = true;
               argCount = 3;
            } else {
               validCount = false;
            }
         } else {
            validCount = true;
         }

         Assert.checkArgument(validCount);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         Assert.checkArgument(args[1] instanceof FunctionValue);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         FunctionValue callback = (FunctionValue)args[1];
         ArrayList elements = list.elements;
         int size = elements.size();
         // Folding starts from the last index and walks toward 0.
         int index = size - 1;
         ScriptValue accumulator;
         if(argCount != 3) {
            Assert.checkState(size > 0);
            accumulator = list.get(index);

            // Without an initial value, start from the last present element.
            int start = size - 2;
            while(index >= 0) {
               if(list.hasElement(index)) {
                  accumulator = list.get(index);
                  start = index - 1;
                  break;
               }

               --index;
            }

            Assert.checkState(index >= 0);
            // Folding continues just below the element taken as the starting accumulator.
            index = start;
         } else {
            // With an initial value, index stays at size - 1, so every present element from the
            // end is folded in.
            accumulator = args[2];
         }

         // Unlike the forward fold, this loop is bounded only by index reaching below 0, not by
         // the current size.
         while(index >= 0) {
            if(list.hasElement(index)) {
               Invocable function = callback.function;
               ScriptValue element = (ScriptValue)elements.get(index);
               ScriptValue next = function.call(context, new ScriptValue[]{accumulator, element, new NumberValue((double)index), list});
               accumulator = next;
            }

            --index;
         }

         return accumulator;
      }
      case 13:
         Assert.checkArgument(args.length == 1);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         // Reverses the elements in place and returns the same list object, not a copy.
         Collections.reverse(((AuthenticatedRequest)args[0]).elements);
         return args[0];
      case 14: {
         Assert.checkArgument(args.length == 1);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         ArrayList elements = ((AuthenticatedRequest)args[0]).elements;
         ScriptValue removed;
         if(elements.isEmpty()) {
            removed = CompletionValue.UNDEFINED;
         } else {
            // Removes and returns the first element, shifting the rest down by one; an empty list
            // gives undefined.
            removed = (ScriptValue)elements.remove(0);
         }

         return removed;
      }
      case 15: {
         int argCount = args.length;
         boolean validCount;
         if(argCount != 2) {
            if(argCount == 3) {
               validCount = true;
               argCount = 3;
            } else {
               validCount = false;
            }
         } else {
            validCount = true;
         }

         Assert.checkArgument(validCount);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         int startArg = (int)ValueOps.asInteger(args[1]);
         int start;
         if(startArg < 0) {
            // Negative bounds count back from the end and positive ones are capped at the size,
            // e.g. size 5 with start -2 and no end gives indices 3 to 5.
            start = Math.max(list.elements.size() + startArg, 0);
         } else {
            start = Math.min(startArg, list.elements.size());
         }

         int end = list.elements.size();
         ArrayList elements = list.elements;
         if(argCount == 3) {
            int endArg = (int)ValueOps.asInteger(args[2]);
            if(endArg < 0) {
               end = Math.max(elements.size() + endArg, 0);
            } else {
               end = Math.min(endArg, elements.size());
            }
         }

         // An end before the start yields an empty result rather than an exception, e.g. start 3
         // with end 1 gives an empty list.
         int clampedEnd = Math.max(start, end);
         // Copying out of the subList view keeps the result independent of the source list.
         return new AuthenticatedRequest(new ArrayList(elements.subList(start, clampedEnd)));
      }
      case 16: {
         Assert.checkArgument(args.length == 2);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         Assert.checkArgument(args[1] instanceof FunctionValue);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         FunctionValue callback = (FunctionValue)args[1];
         ArrayList elements = list.elements;
         int size = elements.size();
         boolean result = false;

         // Stops at the first truthy callback result; an empty or all-hole list yields false.
         for(int i = 0; !result && i < size && i < list.elements.size(); ++i) {
            if(list.hasElement(i)) {
               Invocable function = callback.function;
               ScriptValue element = (ScriptValue)elements.get(i);
               result = ValueOps.isTruthy(function.call(context, new ScriptValue[]{element, new NumberValue((double)i), list}));
            }
         }

         return new BooleanValue(result);
      }
      case 17: {
         int argCount = args.length;
         boolean validCount;
         if(argCount != 1) {
            if(argCount == 2) {
               validCount = true;
               argCount = 2;
            } else {
               validCount = false;
            }
         } else {
            validCount = true;
         }

         Assert.checkArgument(validCount);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         FunctionValue comparator;
         if(argCount == 2) {
            Assert.checkArgument(args[1] instanceof FunctionValue);
            comparator = (FunctionValue)args[1];
         } else {
            // Without a comparator argument the sort falls back to a FunctionValue wrapping
            // DefaultOrder(0).
            comparator = new FunctionValue(new DefaultOrder(0));
         }

         // Sorts the elements in place using the A_2 Comparator built from the comparator and the
         // context, and returns the same list object.
         Collections.sort(list.elements, new com.google.android.gms.internal.measurement.A_2(1, comparator, context));
         return args[0];
      }
      case 18: {
         int argCount = args.length;
         // At least a start and a delete count are required; any further arguments are the values
         // to insert.
         Assert.checkArgument(argCount >= 3);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         int startArg = (int)ValueOps.asInteger(args[1]);
         int start;
         if(startArg < 0) {
            start = Math.max(list.elements.size() + startArg, 0);
         } else {
            start = Math.min(startArg, list.elements.size());
         }

         // A negative delete count becomes 0 and the count is capped at the slots left after
         // start, e.g. size 5, start 1, count 10 removes indices 1 to 4.
         int deleteCount = Math.max((int)ValueOps.asInteger(args[2]), 0);
         int clampedCount = Math.min(deleteCount, list.elements.size() - start);
         int end = start + clampedCount;
         ArrayList elements = list.elements;
         // Removed elements are copied out before the range is cleared, because the subList view
         // would be emptied by clear().
         ArrayList removed = new ArrayList(elements.subList(start, end));
         list.elements.subList(start, end).clear();
         ArrayList inserted = new ArrayList();

         for(int i = 3; i < args.length; ++i) {
            ScriptValue value = args[i];
            inserted.add(value);
         }

         // Inserted values go in at start in argument order, e.g. [a,b,c,d,e] with start 1, count
         // 2 and x becomes [a,x,d,e] and returns [b,c].
         list.elements.addAll(start, inserted);
         return new AuthenticatedRequest(removed);
      }
      case 19: {
         Assert.checkArgument(args.length > 0);
         Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
         AuthenticatedRequest list = (AuthenticatedRequest)args[0];
         ArrayList inserted = new ArrayList();

         for(int i = 1; i < args.length; ++i) {
            ScriptValue value = args[i];
            inserted.add(value);
         }

         // All values are inserted at the front together, keeping their argument order, and the
         // new length is returned.
         list.elements.addAll(0, inserted);
         return new NumberValue((double)list.elements.size());
      }
      case 20: {
         Assert.checkArgument(args.length == 2);
         boolean equal;
         // Uses loose equality, so conversions done by ValueOps.looseEquals apply.
         if(ValueOps.looseEquals(args[0], args[1])) {
            equal = true;
         } else {
            equal = false;
         }

         return new BooleanValue(equal);
      }
      case 21: {
         Assert.checkArgument(args.length == 2);
         // Greater-than is computed as the right operand being less than the left.
         Boolean lessThan = ValueOps.lessThan(args[1], args[0]);
         boolean greater = false;
         if(lessThan.booleanValue()) {
            greater = true;
         }

         return new BooleanValue(greater);
      }
      case 22: {
         Assert.checkArgument(args.length == 2);
         ScriptValue left = args[0];
         ScriptValue right = args[1];
         // Objects, lists and functions are turned into strings before comparing, so they compare
         // as text.
         if(left instanceof ObjectValue || left instanceof AuthenticatedRequest || left instanceof FunctionValue) {
            left = new StringValue(ValueOps.asString(left));
         }

         if(right instanceof ObjectValue || right instanceof AuthenticatedRequest || right instanceof FunctionValue) {
            right = new StringValue(ValueOps.asString(right));
         }

         boolean result;
         // Compares only when both sides are strings or both convert to non-NaN numbers; otherwise
         // the result is false, e.g. NaN against 1 gives false.
         if(left instanceof StringValue && right instanceof StringValue || !Double.isNaN(ValueOps.asNumber(left)) && !Double.isNaN(ValueOps.asNumber(right))) {
            // Greater-or-equal is computed as the negation of left < right.
            result = !ValueOps.lessThan(left, right);
         } else {
            result = false;
         }

         return new BooleanValue(result);
      }
      case 23: {
         Assert.checkArgument(args.length == 2);
         // Strict equality is tested with the operands in swapped order.
         Boolean equal = ValueOps.strictEquals(args[1], args[0]);
         boolean result = false;
         if(equal.booleanValue()) {
            result = true;
         }

         return new BooleanValue(result);
      }
      case 24: {
         Assert.checkArgument(args.length == 2);
         boolean result;
         // Strict not-equal: true whenever strict equality of the swapped operands fails.
         if(ValueOps.strictEquals(args[1], args[0])) {
            result = false;
         } else {
            result = true;
         }

         return new BooleanValue(result);
      }
      case 25: {
         Assert.checkArgument(args.length == 2);
         // Plain less-than on the operands in their given order.
         Boolean lessThan = ValueOps.lessThan(args[0], args[1]);
         boolean result = false;
         if(lessThan.booleanValue()) {
            result = true;
         }

         return new BooleanValue(result);
      }
      case 26: {
         Assert.checkArgument(args.length == 2);
         ScriptValue left = args[0];
         ScriptValue right = args[1];
         if(left instanceof ObjectValue || left instanceof AuthenticatedRequest || left instanceof FunctionValue) {
            left = new StringValue(ValueOps.asString(left));
         }

         if(right instanceof ObjectValue || right instanceof AuthenticatedRequest || right instanceof FunctionValue) {
            right = new StringValue(ValueOps.asString(right));
         }

         boolean result;
         if(left instanceof StringValue && right instanceof StringValue || !Double.isNaN(ValueOps.asNumber(left)) && !Double.isNaN(ValueOps.asNumber(right))) {
            // Less-or-equal is computed as the negation of right < left, after the same string
            // conversion and NaN guard as greater-or-equal.
            result = !ValueOps.lessThan(right, left);
         } else {
            result = false;
         }

         return new BooleanValue(result);
      }
      case 27:
         Assert.checkArgument(args.length == 1);
         // Numeric negation after converting the operand to a number.
         return new NumberValue(-ValueOps.asNumber(args[0]));
      case 28: {
         Assert.checkArgument(args.length == 1);
         boolean result;
         // Logical not based on the truthiness rules of ValueOps.isTruthy.
         if(ValueOps.isTruthy(args[0])) {
            result = false;
         } else {
            result = true;
         }

         return new BooleanValue(result);
      }
      default: {
         // Every opcode not matched above is handled as loose not-equal on exactly two operands.
         Assert.checkArgument(args.length == 2);
         // Loose equality is tested with the operands swapped and the result inverted.
         Boolean equal = ValueOps.looseEquals(args[1], args[0]);
         boolean result = false;
         if(!equal.booleanValue()) {
            result = true;
         }

         return new BooleanValue(result);
      }
      }
   }
}
