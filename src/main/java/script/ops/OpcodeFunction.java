/*
 * Evaluates one built-in script operation per instance, chosen by the integer opcode fixed at
 * construction: value passing, typeof, method calls, variable and property assignment, blocks,
 * loops, conditionals, switch, arithmetic and string methods. Every call enters invoke, which
 * branches on the opcode, checks the argument count and types with Assert, and returns a
 * ScriptValue. Nested statements are run through ContainerLog.evaluate and
 * ContainerLog.executeBlock. Break, continue and return are passed back as CompletionValue
 * results, which the block, loop, if and switch cases inspect to decide whether to stop and what
 * to return.
 */
package script.ops;

import app.parcel2.Assert;
import app.preferences.ContextHolder;
import app.product.format.StringUtils2;
import formatting.LogFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Built-in script operation selected by its opcode.
public final class OpcodeFunction extends BaseFunction {
    /**
     * Chooses the branch in invoke; 0 to 28 each have their own case, and any other value,
     * negative included, takes the default substring branch.
     */
    public final int opcode;

    public OpcodeFunction(int opcode) {
        this.opcode = opcode;
    }

    /**
     * Each case checks its own arity and argument types before reading args. Any abrupt completion
     * it returns tells the enclosing construct to stop early.
     */
    @Override
    public final ScriptValue invoke(ContextHolder context, ScriptValue... args) {
        ScriptValue scriptValue;
        switch (this.opcode) {
            // Opcode 0 takes exactly two arguments and yields the first; opcode 1 yields its
            // single argument unchanged.
            case 0:
                Assert.checkArgument(args.length == 2);
                return args[0];
            case 1:
                Assert.checkArgument(args.length == 1);
                return args[0];
            // Maps a value to its type name. References and abrupt completions are rejected first,
            // so only plain values reach the instanceof chain.
            case 2:
                Assert.checkArgument(args.length == 1);
                Assert.checkArgument(!(args[0] instanceof Reference2));
                Assert.checkArgument(!ContainerLog.isAbruptCompletion(args[0]));
                if (args[0] == CompletionValue.UNDEFINED) {
                    scriptValue = new StringValue("undefined");
                } else if (args[0] instanceof BooleanValue) {
                    scriptValue = new StringValue("boolean");
                } else if (args[0] instanceof NumberValue) {
                    scriptValue = new StringValue("number");
                } else if (args[0] instanceof StringValue) {
                    scriptValue = new StringValue("string");
                } else if (args[0] instanceof FunctionValue) {
                    scriptValue = new StringValue("function");
                } else {
                    // Only UNDEFINED is tested by identity, so CompletionValue.NULL and every
                    // other value not matched above are reported as "object".
                    scriptValue = new StringValue("object");
                }
                return scriptValue;
            case 3:
                // Method call: an own function property first, otherwise a built-in method with the receiver prepended.
                Assert.checkArgument(args.length == 3);
                Assert.checkArgument(args[1] instanceof StringValue);
                Assert.checkArgument(args[2] instanceof AuthenticatedRequest);
                ScriptValue receiver = args[0];
                String property = ((StringValue) args[1]).value;
                ArrayList<ScriptValue> arguments = ((AuthenticatedRequest) args[2]).elements;
                HashMap properties = receiver.properties;
                // An own property in the properties map wins over a built-in method of the same
                // name, even when it is not a function, in which case a TypeError-style exception
                // is thrown instead of falling back.
                if (properties != null && properties.containsKey(property)) {
                    scriptValue = receiver.getProperty(property);
                    if (scriptValue instanceof FunctionValue) {
                        scriptValue = ((FunctionValue) scriptValue).invocable.call(context, arguments.toArray(new ScriptValue[arguments.size()]));
                    } else {
                        throw new IllegalArgumentException(LogFormatter.concat("Apply TypeError: ", property, " is not a function"));
                    }
                } else if (receiver.hasMethod(property)) {
                    Invocable method = receiver.getMethod(property);
                    // Prepends the receiver to the list held by args[2] itself, not a copy, so the
                    // built-in gets the receiver at index 0. For example, receiver "abc", property
                    // charAt and arguments [1] give the call ("abc", 1).
                    arguments.add(0, receiver);
                    scriptValue = method.call(context, arguments.toArray(new ScriptValue[arguments.size()]));
                } else {
                    throw new IllegalArgumentException(LogFormatter.concat("Apply TypeError: object has no ", property, " property"));
                }
                return scriptValue;
            // Assigns only to a variable already defined in scope and returns the assigned value.
            // A name that was never declared throws instead of creating a new variable.
            case 4:
                Assert.checkArgument(args.length == 2);
                Assert.checkArgument(args[0] instanceof StringValue);
                String variableName = ((StringValue) args[0]).value;
                if (context.isDefinedInScope(variableName)) {
                    context.assignInScope(variableName, args[1]);
                    return args[1];
                }
                throw new IllegalStateException("Attempting to assign to undefined variable " + variableName);
            // Runs the statements in order. Ordinary results are discarded, so the block yields
            // UNDEFINED unless a statement returns BREAK, CONTINUE or a return completion, which
            // stops the loop and is passed up.
            case 5:
                Assert.checkArgument(args.length == 1);
                Assert.checkArgument(args[0] instanceof AuthenticatedRequest);
                scriptValue = CompletionValue.UNDEFINED;
                Iterator it = ((AuthenticatedRequest) args[0]).elements.iterator();
                while (it.hasNext()) {
                    ScriptValue statement = (ScriptValue) it.next();
                    ScriptValue result = ContainerLog.evaluate(context, statement);
                    if (result instanceof CompletionValue) {
                        if (result == CompletionValue.BREAK || result == CompletionValue.CONTINUE) {
                            scriptValue = result;
                            break;
                        } else if (((CompletionValue) result).isReturn) {
                            scriptValue = result;
                            break;
                        }
                    }
                }
                return scriptValue;
            // Builds a list value from the arguments in order. Abrupt completions are rejected,
            // but UNDEFINED and NULL may be stored as elements.
            case 6:
                ArrayList values = new ArrayList();
                for (ScriptValue element : args) {
                    Assert.checkArgument(!(element instanceof CompletionValue) || element == CompletionValue.UNDEFINED || element == CompletionValue.NULL);
                    values.add(element);
                }
                return new AuthenticatedRequest(values);
            // Reads the arguments as key/value pairs, converting each key with
            // ContainerLog.asString. With five arguments the pairs are (0,1) and (2,3), and the
            // loop stops at index 4, so a trailing unpaired key is ignored. A later duplicate key
            // overwrites the earlier one in the HashMap.
            case 7:
                HashMap entries = new HashMap();
                int pairIndex = 0;
                while (pairIndex < args.length - 1) {
                    String propertyKey = ContainerLog.asString(args[pairIndex]);
                    scriptValue = args[pairIndex + 1];
                    if (!(!(scriptValue instanceof CompletionValue) || scriptValue == CompletionValue.NULL || scriptValue == CompletionValue.UNDEFINED)) {
                        throw new IllegalStateException("Illegal InternalType found in CreateObject.");
                    }
                    entries.put(propertyKey, scriptValue);
                    pairIndex += 2;
                }
                return new ObjectValue(entries);
            // Evaluates to the last argument, so at least one must be given.
            case 8:
                int argumentCount = args.length;
                Assert.checkArgument(argumentCount > 0);
                return args[argumentCount - 1];
            // Property-key loop: the loop variable must already exist in scope and is reassigned
            // to each key from args[1].propertyIterator() before the body list runs.
            case 9:
                Assert.checkArgument(args.length == 3);
                Assert.checkArgument(args[0] instanceof StringValue);
                String loopVariable = ((StringValue) args[0]).value;
                Assert.checkArgument(context.isDefinedInScope(loopVariable));
                Assert.checkNotNull(args[1]);
                Assert.checkArgument(args[2] instanceof AuthenticatedRequest);
                ArrayList<ScriptValue> loopBody = ((AuthenticatedRequest) args[2]).elements;
                scriptValue = CompletionValue.UNDEFINED;
                Iterator keys = args[1].propertyIterator();
                while (keys.hasNext()) {
                    context.assignInScope(loopVariable, (ScriptValue) keys.next());
                    CompletionValue completion = ContainerLog.executeBlock(context, loopBody);
                    // BREAK ends the loop with UNDEFINED as the result, while a return completion
                    // is passed up. Any other completion moves on to the next key.
                    if (completion == CompletionValue.BREAK) {
                        break;
                    } else if (completion.isReturn) {
                        scriptValue = completion;
                        break;
                    }
                }
                return scriptValue;
            // Property read. For AuthenticatedRequest and StringValue targets, "length" and
            // integer indices are handled here, and everything else goes to getProperty.
            case 10:
                Assert.checkArgument(args.length == 2);
                ScriptValue lookupTarget = args[0];
                Assert.checkArgument(lookupTarget instanceof StringValue || !ContainerLog.isPrimitive(lookupTarget));
                Assert.checkArgument(!ContainerLog.isAbruptCompletion(lookupTarget));
                ScriptValue lookupKey = args[1];
                Assert.checkArgument(!ContainerLog.isAbruptCompletion(lookupKey));
                String lookupName = ContainerLog.asString(lookupKey);
                if (lookupTarget instanceof AuthenticatedRequest) {
                    AuthenticatedRequest arrayValue = (AuthenticatedRequest) lookupTarget;
                    if ("length".equals(lookupName)) {
                        return new NumberValue(Double.valueOf((double) arrayValue.elements.size()));
                    }
                    // An index counts only if the key is a whole number whose Integer.toString
                    // form equals the key's string form. Key "2" reads element 2, but "2.0" or
                    // "02" fail that check and fall through to getProperty even if toNumber gives
                    // 2.0. An element equal to UNDEFINED also falls through.
                    double arrayNumber = ContainerLog.toNumber(lookupKey);
                    if (arrayNumber == Math.floor(arrayNumber)) {
                        int elementIndex = (int) arrayNumber;
                        if (lookupName.equals(Integer.toString(elementIndex))) {
                            ScriptValue element = arrayValue.getElement(elementIndex);
                            if (element != CompletionValue.UNDEFINED) {
                                return element;
                            }
                        }
                    }
                } else if (lookupTarget instanceof StringValue) {
                    StringValue stringValue = (StringValue) lookupTarget;
                    if ("length".equals(lookupName)) {
                        return new NumberValue(Double.valueOf((double) stringValue.value.length()));
                    }
                    // Out-of-range or non-integer indices on a string yield UNDEFINED rather than
                    // a property lookup; for "abc", key "1" gives "b" and key "5" gives UNDEFINED.
                    ScriptValue character = CompletionValue.UNDEFINED;
                    double stringNumber = ContainerLog.toNumber(lookupKey);
                    if (stringNumber == Math.floor(stringNumber)) {
                        int charIndex = (int) stringNumber;
                        if (lookupName.equals(Integer.toString(charIndex))) {
                            if (charIndex >= 0 && charIndex < stringValue.value.length()) {
                                character = new StringValue(String.valueOf(stringValue.value.charAt(charIndex)));
                            }
                        }
                    }
                    return character;
                }
                // Objects, functions and arrays whose index lookup did not return fall through to
                // this generic property read.
                return lookupTarget.getProperty(lookupName);
            // If statement: a truthy condition runs args[1]'s statements, otherwise args[2]'s if
            // present. A false condition with no else runs an empty list.
            case 11:
                Assert.checkArgument(args.length == 2 || args.length == 3);
                Assert.checkArgument(args[1] instanceof AuthenticatedRequest);
                if (args.length == 3) {
                    Assert.checkArgument(args[2] instanceof AuthenticatedRequest);
                }
                ArrayList branchStatements = new ArrayList();
                if (ContainerLog.isTruthy(args[0])) {
                    branchStatements = ((AuthenticatedRequest) args[1]).elements;
                } else if (args.length > 2) {
                    branchStatements = ((AuthenticatedRequest) args[2]).elements;
                }
                CompletionValue branchResult = ContainerLog.executeBlock(context, branchStatements);
                // Normal completions of the chosen branch are replaced by UNDEFINED; only abrupt
                // ones propagate to the enclosing block or loop.
                return ContainerLog.isAbruptCompletion(branchResult) ? branchResult : CompletionValue.UNDEFINED;
            // Return statement: takes zero or one argument and wraps it, or UNDEFINED when absent,
            // in a new CompletionValue. The block, loop, if and switch cases check that value's
            // isReturn flag.
            case 12:
                int returnCount = args.length;
                Assert.checkArgument(returnCount <= 1);
                ScriptValue returnValue = returnCount > 0 ? args[0] : CompletionValue.UNDEFINED;
                return new CompletionValue(returnValue);
            // Property write that returns the assigned value in every non-failing path, including
            // when the target is primitive and nothing is stored.
            case 13:
                Assert.checkArgument(args.length == 3);
                ScriptValue assignTarget = args[0];
                ScriptValue assignKey = args[1];
                ScriptValue assignValue = args[2];
                Assert.checkArgument(assignTarget != CompletionValue.NULL);
                Assert.checkArgument(assignTarget != CompletionValue.UNDEFINED);
                Assert.checkArgument(!ContainerLog.isAbruptCompletion(assignTarget));
                Assert.checkArgument(!ContainerLog.isAbruptCompletion(assignKey));
                Assert.checkArgument(!ContainerLog.isAbruptCompletion(assignValue));
                // Writes to primitive targets are ignored without error; only non-primitive
                // targets are changed.
                if (!ContainerLog.isPrimitive(assignTarget)) {
                    String assignName = ContainerLog.asString(assignKey);
                    if (assignTarget instanceof ObjectValue) {
                        ObjectValue objectValue = (ObjectValue) assignTarget;
                        // A read-only object silently keeps its old property value.
                        if (!objectValue.readOnly) {
                            objectValue.setProperty(assignName, assignValue);
                        }
                    } else if (assignTarget instanceof AuthenticatedRequest) {
                        AuthenticatedRequest targetArray = (AuthenticatedRequest) assignTarget;
                        // Assigning "length" must give a finite whole number, which is passed to
                        // setLength.
                        if ("length".equals(assignName)) {
                            double newLength = ContainerLog.toNumber(assignValue);
                            Assert.checkArgument(!Double.isInfinite(newLength) && newLength == Math.floor(newLength));
                            targetArray.setLength((int) newLength);
                        } else {
                            double indexNumber = ContainerLog.toNumber(assignKey);
                            // Same key rule as the read path: key "3" is an index, but "3.5", "-1"
                            // or "03" go through setProperty as named properties.
                            if (!Double.isInfinite(indexNumber) && indexNumber >= 0.0d && assignName.equals(Integer.toString((int) indexNumber))) {
                                int assignIndex = (int) indexNumber;
                                if (assignIndex >= 0) {
                                    ArrayList<ScriptValue> targetElements = targetArray.elements;
                                    // ArrayList.set throws for an index at or past the size, so
                                    // the length is first raised to index+1. With two elements,
                                    // writing index 4 calls setLength(5) and then sets slot 4.
                                    if (assignIndex >= targetElements.size()) {
                                        targetArray.setLength(assignIndex + 1);
                                    }
                                    targetElements.set(assignIndex, assignValue);
                                } else {
                                    throw new IndexOutOfBoundsException();
                                }
                            } else {
                                assignTarget.setProperty(assignName, assignValue);
                            }
                        }
                    } else {
                        assignTarget.setProperty(assignName, assignValue);
                    }
                }
                return assignValue;
            case 14:
                // Switch: once a label matches, later bodies fall through until a break, continue or return.
                Assert.checkArgument(args.length == 3);
                Assert.checkArgument(args[1] instanceof AuthenticatedRequest);
                Assert.checkArgument(args[2] instanceof AuthenticatedRequest);
                ScriptValue discriminant = args[0];
                ArrayList<ScriptValue> caseLabels = ((AuthenticatedRequest) args[1]).elements;
                ArrayList<ScriptValue> caseBodies = ((AuthenticatedRequest) args[2]).elements;
                Assert.checkArgument(caseBodies.size() <= caseLabels.size() + 1);
                scriptValue = CompletionValue.UNDEFINED;
                boolean matched = false;
                int caseIndex = 0;
                while (caseIndex < caseLabels.size()) {
                    // The short-circuit means labels are evaluated lazily, up to and including the
                    // first match, and labels after a match are never evaluated.
                    if (matched || ContainerLog.strictEquals(discriminant, ContainerLog.evaluate(context, caseLabels.get(caseIndex)))) {
                        ScriptValue caseResult = ContainerLog.evaluate(context, caseBodies.get(caseIndex));
                        matched = true;
                        if (caseResult instanceof CompletionValue) {
                            if (caseResult == CompletionValue.CONTINUE || ((CompletionValue) caseResult).isReturn) {
                                return caseResult;
                            } else if (caseResult == CompletionValue.BREAK) {
                                return CompletionValue.UNDEFINED;
                            }
                        } else {
                            matched = true;
                        }
                    }
                    caseIndex++;
                }
                // A default body is present when there is one more body than labels, and it always
                // sits last. It runs after the loop whenever nothing stopped early. With labels
                // [1,2], bodies [b1,b2,d] and discriminant 2, b2 runs and then d unless b2 breaks.
                // With discriminant 3, only d runs.
                if (caseLabels.size() < caseBodies.size()) {
                    ScriptValue defaultResult = ContainerLog.evaluate(context, caseBodies.get(caseBodies.size() - 1));
                    if ((defaultResult instanceof CompletionValue) && (defaultResult == CompletionValue.CONTINUE || ((CompletionValue) defaultResult).isReturn)) {
                        scriptValue = defaultResult;
                    }
                }
                return scriptValue;
            // Addition with string concatenation: abrupt completions are rejected, and objects,
            // lists and functions are first turned into strings.
            case 15:
                Assert.checkArgument(args.length == 2);
                ScriptValue left = args[0];
                ScriptValue right = args[1];
                if (((left instanceof CompletionValue) && left != CompletionValue.UNDEFINED && left != CompletionValue.NULL) || ((right instanceof CompletionValue) && right != CompletionValue.UNDEFINED && right != CompletionValue.NULL)) {
                    throw new IllegalArgumentException("Illegal InternalType passed to Add.");
                }
                if ((left instanceof ObjectValue) || (left instanceof AuthenticatedRequest) || (left instanceof FunctionValue)) {
                    left = new StringValue(ContainerLog.asString(left));
                }
                if ((right instanceof ObjectValue) || (right instanceof AuthenticatedRequest) || (right instanceof FunctionValue)) {
                    right = new StringValue(ContainerLog.asString(right));
                }
                // Numeric addition happens only when neither side is a string after that
                // conversion. So a list operand or any string operand forces concatenation through
                // ContainerLog.asString.
                if (!(left instanceof StringValue) && !(right instanceof StringValue)) {
                    scriptValue = new NumberValue(ContainerLog.addNumbers(left, right));
                } else {
                    scriptValue = new StringValue(ContainerLog.asString(left) + ContainerLog.asString(right));
                }
                return scriptValue;
            // Division with NaN, infinity and zero handled explicitly before the plain quotient.
            case 16:
                Assert.checkArgument(args.length == 2);
                double dividend = ContainerLog.toNumber(args[0]);
                double divisor = ContainerLog.toNumber(args[1]);
                if (!Double.isNaN(dividend) && !Double.isNaN(divisor)) {
                    if (Double.isInfinite(dividend) && Double.isInfinite(divisor)) {
                        scriptValue = new NumberValue(Double.valueOf(Double.NaN));
                    } else {
                        // Double.compare orders -0.0 below 0.0, so a negative zero counts as
                        // negative here. Thus 5 / -0.0 yields negative infinity, while -6 / 0 also
                        // yields negative infinity because only the dividend is negative.
                        boolean quotientNegative = (Double.compare(dividend, 0.0d) < 0) ^ (Double.compare(divisor, 0.0d) < 0);
                        if (Double.isInfinite(dividend) && !Double.isInfinite(divisor)) {
                            scriptValue = new NumberValue(quotientNegative ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
                        } else if (!Double.isInfinite(dividend) && Double.isInfinite(divisor)) {
                            // A finite value divided by an infinity and zero divided by a nonzero
                            // value both give positive 0.0, whatever the operand signs.
                            scriptValue = new NumberValue(Double.valueOf(0.0d));
                        } else if (dividend == 0.0d) {
                            if (divisor == 0.0d) {
                                scriptValue = new NumberValue(Double.valueOf(Double.NaN));
                            } else {
                                scriptValue = new NumberValue(Double.valueOf(0.0d));
                            }
                        } else if (!Double.isInfinite(dividend) && dividend != 0.0d && divisor == 0.0d) {
                            scriptValue = new NumberValue(quotientNegative ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
                        } else {
                            scriptValue = new NumberValue(Double.valueOf(dividend / divisor));
                        }
                    }
                } else {
                    scriptValue = new NumberValue(Double.valueOf(Double.NaN));
                }
                return scriptValue;
            // Remainder: NaN operands, an infinite numerator or a zero modulus give NaN. An
            // infinite modulus or a zero numerator returns the numerator unchanged.
            case 17:
                Assert.checkArgument(args.length == 2);
                double numerator = ContainerLog.toNumber(args[0]);
                double modulus = ContainerLog.toNumber(args[1]);
                if (!Double.isNaN(numerator) && !Double.isNaN(modulus)) {
                    if (!Double.isInfinite(numerator) && modulus != 0.0d) {
                        if (!Double.isInfinite(numerator) && Double.isInfinite(modulus)) {
                            scriptValue = new NumberValue(Double.valueOf(numerator));
                        } else if (numerator == 0.0d && modulus != 0.0d && !Double.isInfinite(modulus)) {
                            scriptValue = new NumberValue(Double.valueOf(numerator));
                        } else {
                            // Java's % keeps the numerator's sign, so -7 % 3 gives -1.0 and 7 % -3
                            // gives 1.0.
                            scriptValue = new NumberValue(Double.valueOf(numerator % modulus));
                        }
                    } else {
                        scriptValue = new NumberValue(Double.valueOf(Double.NaN));
                    }
                } else {
                    scriptValue = new NumberValue(Double.valueOf(Double.NaN));
                }
                return scriptValue;
            // Multiplication: infinity times zero in either order is NaN, and two finite operands
            // use the plain product.
            case 18:
                Assert.checkArgument(args.length == 2);
                double multiplicand = ContainerLog.toNumber(args[0]);
                double multiplier = ContainerLog.toNumber(args[1]);
                if (!Double.isNaN(multiplicand) && !Double.isNaN(multiplier)) {
                    if ((Double.isInfinite(multiplicand) && multiplier == 0.0d) || (multiplicand == 0.0d && Double.isInfinite(multiplier))) {
                        scriptValue = new NumberValue(Double.valueOf(Double.NaN));
                    } else if (!Double.isInfinite(multiplicand) && !Double.isInfinite(multiplier)) {
                        scriptValue = new NumberValue(Double.valueOf(multiplicand * multiplier));
                    } else {
                        // At least one operand is infinite here, and the sign follows the XOR of
                        // negativity; -Infinity times 2 gives negative infinity.
                        boolean productNegative = (Double.compare(multiplicand, 0.0d) < 0) ^ (Double.compare(multiplier, 0.0d) < 0);
                        scriptValue = new NumberValue(productNegative ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
                    }
                } else {
                    scriptValue = new NumberValue(Double.valueOf(Double.NaN));
                }
                return scriptValue;
            // Subtraction is done as addition of the negated right operand, so 7 - 3 becomes
            // ContainerLog.addNumbers(7, -3).
            case 19:
                Assert.checkArgument(args.length == 2);
                scriptValue = new NumberValue(Double.valueOf(-ContainerLog.toNumber(args[1])));
                return new NumberValue(ContainerLog.addNumbers(args[0], scriptValue));
            // Character at a position, defaulting to 0. A position below 0 or at or past the
            // length gives an empty string, e.g. "abc" at 5 gives "".
            case 20:
                int charArgumentCount = args.length;
                Assert.checkArgument(charArgumentCount == 1 || charArgumentCount == 2);
                Assert.checkArgument(args[0] instanceof StringValue);
                String charSource = ((StringValue) args[0]).value;
                int charPosition = charArgumentCount == 2 ? (int) ContainerLog.toInteger(args[1]) : 0;
                if (charPosition < 0 || charPosition >= charSource.length()) {
                    return new StringValue("");
                }
                return new StringValue(String.valueOf(charSource.charAt(charPosition)));
            // The first argument must already be a string; the others are converted with
            // ContainerLog.asString and appended in order.
            case 21:
                Assert.checkArgument(args.length > 0);
                Assert.checkArgument(args[0] instanceof StringValue);
                String concatBase = ((StringValue) args[0]).value;
                StringBuilder concatBuilder = new StringBuilder(concatBase);
                for (int argIndex = 1; argIndex < args.length; argIndex++) {
                    concatBuilder.append(ContainerLog.asString(args[argIndex]));
                }
                return new StringValue(concatBuilder.toString());
            // Forward search for a literal substring, with the start clamped to the range 0 to the
            // length before String.indexOf. For "abcabc", "c" from 4, the search starts at 4 and
            // gives 5. No match gives -1.
            case 22:
                int indexOfCount = args.length;
                Assert.checkArgument(indexOfCount == 2 || indexOfCount == 3);
                Assert.checkArgument(args[0] instanceof StringValue);
                String indexOfSource = ((StringValue) args[0]).value;
                String indexOfNeedle = ContainerLog.asString(args[1]);
                double fromIndex = indexOfCount < 3 ? 0.0d : ContainerLog.toInteger(args[2]);
                if (fromIndex < 0.0d) {
                    fromIndex = 0.0d;
                }
                // Clamping to the length keeps a huge start from overflowing the int cast; a start
                // at the length finds only an empty needle.
                int startIndex = (int) Math.min(fromIndex, indexOfSource.length());
                return new NumberValue(Double.valueOf((double) indexOfSource.indexOf(indexOfNeedle, startIndex)));
            // Backward search from a start position, clamped to the range 0 to the length.
            case 23:
                int lastIndexOfCount = args.length;
                Assert.checkArgument(lastIndexOfCount == 2 || lastIndexOfCount == 3);
                Assert.checkArgument(args[0] instanceof StringValue);
                String lastIndexOfSource = ((StringValue) args[0]).value;
                String lastIndexOfNeedle = ContainerLog.asString(args[1]);
                // A missing or NaN position becomes positive infinity, which the min below turns
                // into the full length. For "abcabc" and "a", that searches from 6 and gives 3.
                double lastFromIndex = (lastIndexOfCount != 3 || Double.isNaN(ContainerLog.toNumber(args[2]))) ? Double.POSITIVE_INFINITY : ContainerLog.toInteger(args[2]);
                if (lastFromIndex < 0.0d) {
                    lastFromIndex = 0.0d;
                }
                return new NumberValue(Double.valueOf((double) lastIndexOfSource.lastIndexOf(lastIndexOfNeedle, (int) Math.min(lastFromIndex, (double) lastIndexOfSource.length()))));
            // First regex match only: returns a one-element list holding the matched text, or NULL
            // when there is none.
            case 24:
                int matchCount = args.length;
                Assert.checkArgument(matchCount == 1 || matchCount == 2);
                Assert.checkArgument(args[0] instanceof StringValue);
                String matchSource = ((StringValue) args[0]).value;
                // The pattern text is compiled by java.util.regex on each call. Without a pattern
                // the empty regex matches at position 0, giving a list with one empty string.
                Matcher matcher = Pattern.compile(matchCount >= 2 ? ContainerLog.asString(args[1]) : "").matcher(matchSource);
                if (matcher.find()) {
                    ArrayList matchList = new ArrayList();
                    matchList.add(new StringValue(matcher.group()));
                    scriptValue = new AuthenticatedRequest(matchList);
                    return scriptValue;
                }
                scriptValue = CompletionValue.NULL;
                return scriptValue;
            // Replaces only the first occurrence, found by literal indexOf rather than as a regex.
            // With one argument, or no occurrence, a copy of the original text is returned.
            case 25:
                int replaceCount = args.length;
                Assert.checkArgument(replaceCount > 0 && replaceCount <= 3);
                Assert.checkArgument(args[0] instanceof StringValue);
                String replaceSource = ((StringValue) args[0]).value;
                if (!(replaceCount == 1)) {
                    String searchString = ContainerLog.asString(args[1]);
                    ScriptValue replacement = replaceCount >= 3 ? args[2] : CompletionValue.UNDEFINED;
                    int foundIndex = replaceSource.indexOf(searchString);
                    if (foundIndex == -1) {
                        return new StringValue(replaceSource);
                    }
                    // A function replacement is called with the matched text, its index and the
                    // whole source, and its result is then converted to a string. A missing
                    // replacement is UNDEFINED converted by asString.
                    if ((replacement instanceof FunctionValue)) {
                        replacement = ((FunctionValue) replacement).invocable.call(context, new StringValue(searchString), new NumberValue(Double.valueOf((double) foundIndex)), new StringValue(replaceSource));
                    }
                    // Splices around the match: "hello" with "l" replaced by "L" finds index 2 and
                    // joins "he", "L" and "lo" into "heLlo".
                    return new StringValue(StringUtils2.concat(replaceSource.substring(0, foundIndex), ContainerLog.asString(replacement), replaceSource.substring(searchString.length() + foundIndex)));
                }
                return new StringValue(replaceSource);
            // Returns the start index of the first regex match, or -1 when there is none; the
            // empty default pattern gives 0.
            case 26:
                int searchCount = args.length;
                Assert.checkArgument(searchCount == 1 || searchCount == 2);
                Assert.checkArgument(args[0] instanceof StringValue);
                String searchSource = ((StringValue) args[0]).value;
                Matcher searchMatcher = Pattern.compile(searchCount >= 2 ? ContainerLog.asString(args[1]) : "").matcher(searchSource);
                if (searchMatcher.find()) {
                    scriptValue = new NumberValue(Double.valueOf((double) searchMatcher.start()));
                } else {
                    scriptValue = new NumberValue(Double.valueOf(-1.0d));
                }
                return scriptValue;
            // Slice between start and end, where an absent or UNDEFINED end means the full length.
            case 27:
                int sliceCount = args.length;
                Assert.checkArgument(sliceCount > 0 && sliceCount <= 3);
                Assert.checkArgument(args[0] instanceof StringValue);
                String sliceSource = ((StringValue) args[0]).value;
                double sliceStart = sliceCount < 2 ? 0.0d : ContainerLog.toInteger(args[1]);
                double sliceEnd = (sliceCount != 3 || args[2] == CompletionValue.UNDEFINED) ? (double) sliceSource.length() : ContainerLog.toInteger(args[2]);
                // Negative positions count back from the end of the string.
                int sliceStartIndex = (int) (sliceStart < 0.0d ? Math.max(((double) sliceSource.length()) + sliceStart, 0.0d) : Math.min(sliceStart, (double) sliceSource.length()));
                int sliceEndIndex = (int) (sliceEnd < 0.0d ? Math.max(((double) sliceSource.length()) + sliceEnd, 0.0d) : Math.min(sliceEnd, (double) sliceSource.length()));
                // An end before the start gives an empty result rather than a reversed range. For
                // "abcdef" with start -3 and no end, start becomes 3 and end 6, giving "def". With
                // 4 and 2 the length is max(0, -2) = 0, giving "".
                return new StringValue(sliceSource.substring(sliceStartIndex, Math.max(0, sliceEndIndex - sliceStartIndex) + sliceStartIndex));
            // With no separator the result is a one-element list holding the original string
            // value.
            case 28:
                int splitCount = args.length;
                Assert.checkArgument(splitCount == 1 || splitCount == 2);
                Assert.checkArgument(args[0] instanceof StringValue);
                ArrayList splitParts = new ArrayList();
                if (splitCount == 1) {
                    splitParts.add(args[0]);
                } else {
                    String splitSource = ((StringValue) args[0]).value;
                    String separator = ContainerLog.asString(args[1]);
                    boolean emptySeparator = separator.isEmpty();
                    // String.split treats the separator as a regex, so "." splits on every
                    // character. Limit -1 keeps trailing empty pieces, so "a,b," split on ","
                    // gives "a", "b" and "". The empty separator uses limit 0 and splits between
                    // characters.
                    String[] pieces = splitSource.split(separator, emptySeparator ? 0 : -1);
                    int pieceIndex = 0;
                    // An empty separator yields a leading empty piece, which is skipped.
                    if (emptySeparator && pieces.length > 0 && pieces[0].isEmpty()) {
                        pieceIndex = 1;
                    }
                    while (pieceIndex < pieces.length) {
                        splitParts.add(new StringValue(pieces[pieceIndex]));
                        pieceIndex++;
                    }
                }
                return new AuthenticatedRequest(splitParts);
            // Substring for every opcode without its own case: a missing start is converted from
            // UNDEFINED by ContainerLog.toInteger.
            default:
                int substringCount = args.length;
                Assert.checkArgument(substringCount > 0 && substringCount <= 3);
                Assert.checkArgument(args[0] instanceof StringValue);
                String substringSource = ((StringValue) args[0]).value;
                int substringStart = (int) ContainerLog.toInteger(substringCount < 2 ? CompletionValue.UNDEFINED : args[1]);
                int substringEnd = substringSource.length();
                if (substringCount == 3 && args[2] != CompletionValue.UNDEFINED) {
                    // The end argument is evaluated through ContainerLog.evaluate before
                    // conversion, while the start is converted directly.
                    substringEnd = (int) ContainerLog.toInteger(ContainerLog.evaluate(context, args[2]));
                }
                // Both ends are clamped to the range 0 to the length, then ordered. For "abcdef"
                // with 4 and 1 this gives "bcd", and a negative start counts as 0 rather than from
                // the end.
                int clampedStart = Math.min(Math.max(substringStart, 0), substringSource.length());
                int clampedEnd = Math.min(Math.max(substringEnd, 0), substringSource.length());
                // Bounds are swapped when start lies after end.
                return new StringValue(substringSource.substring(Math.min(clampedStart, clampedEnd), Math.max(clampedStart, clampedEnd)));
        }
    }
}
