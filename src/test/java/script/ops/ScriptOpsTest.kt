package script.ops

import app.preferences.ContextHolder
import app.preferences.ScriptInterpreter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tag script's built-in operations (list methods, string methods, operators, blocks) give what
 * the script language says.
 */
@RunWith(RobolectricTestRunner::class)
class ScriptOpsTest {
    // Statements here are already values: the interpreter hands each back as its result.
    private val scope = ContextHolder(null, ScriptInterpreter { _, statement -> statement })

    private fun s(text: String) = StringValue(text)
    private fun n(number: Double) = NumberValue(number)
    private fun list(vararg values: ScriptValue?) = AuthenticatedRequest(arrayListOf(*values))
    private fun text(value: ScriptValue) = ValueOps.asString(value)
    private fun number(value: ScriptValue) = ValueOps.asNumber(value)

    @Test
    fun listMethods() {
        // join: null and undefined join as empty strings.
        assertEquals("a,,b,", text(ListOps(6).call(scope, list(s("a"), CompletionValue.NULL, s("b"), CompletionValue.UNDEFINED))))
        assertEquals("a-b", text(ListOps(6).call(scope, list(s("a"), s("b")), s("-"))))
        // indexOf from a negative start counts back from the end; holes never match.
        assertEquals(3.0, number(ListOps(5).call(scope, list(n(1.0), n(2.0), n(3.0), n(1.0)), n(1.0), n(-3.0))), 0.0)
        // splice removes a clamped run, inserts in its place and returns the removed ones.
        val items = list(s("a"), s("b"), s("c"), s("d"), s("e"))
        assertEquals("d,e", text(ListOps(18).call(scope, items, n(3.0), n(10.0), s("x"))))
        assertEquals("a,b,c,x", text(items))
        // slice with a negative start; an end before the start gives an empty list.
        assertEquals("d,e", text(ListOps(15).call(scope, list(s("a"), s("b"), s("c"), s("d"), s("e")), n(-2.0))))
        assertEquals("", text(ListOps(15).call(scope, list(s("a"), s("b"), s("c")), n(2.0), n(1.0))))
        // push grows the list and gives the new length.
        val pushed = list(n(1.0), n(2.0))
        assertEquals(5.0, number(ListOps(10).call(scope, pushed, n(3.0), n(4.0), n(5.0))), 0.0)
        assertEquals("1,2,3,4,5", text(pushed))
    }

    @Test
    fun sortAndReduceCallTheScriptFunction() {
        // Without a comparator the order is by string form, so 10 comes before 9.
        val numbers = list(n(9.0), n(10.0), n(1.0))
        assertSame(numbers, ListOps(17).call(scope, numbers))
        assertEquals("1,10,9", text(numbers))
        // A comparator b - a sorts descending.
        val descending = FunctionValue { s, args -> OpcodeFunction(19).call(s, args[1], args[0]) }
        ListOps(17).call(scope, numbers, descending)
        assertEquals("10,9,1", text(numbers))
        // reduce without a start value begins with the first present element.
        val sum = FunctionValue { s, args -> OpcodeFunction(15).call(s, args[0], args[1]) }
        assertEquals(20.0, number(ListOps(11).call(scope, list(null, n(10.0), n(9.0), n(1.0)), sum)), 0.0)
        // map keeps holes as holes.
        val doubled = ListOps(8).call(scope, list(n(1.0), null, n(3.0)), FunctionValue { s, args -> OpcodeFunction(18).call(s, args[0], n(2.0)) })
        assertEquals("2,,6", text(doubled))
    }

    @Test
    fun stringMethodsAndOperators() {
        // replace swaps the first literal occurrence only.
        assertEquals("a-bX", text(OpcodeFunction(25).call(scope, s("aXbX"), s("X"), s("-"))))
        // split: a trailing separator leaves an empty piece; an empty separator splits characters.
        assertEquals("a,b,", text(OpcodeFunction(28).call(scope, s("a,b,"), s(","))))
        assertEquals(3, (OpcodeFunction(28).call(scope, s("abc"), s("")) as AuthenticatedRequest).elements.size)
        // substring swaps bounds given in the wrong order; slice counts negatives from the end.
        assertEquals("ell", text(OpcodeFunction(29).call(scope, s("hello"), n(4.0), n(1.0))))
        assertEquals("llo", text(OpcodeFunction(27).call(scope, s("hello"), n(-3.0))))
        // + concatenates when a side is a string (a list counts as its string), else adds numbers.
        assertEquals("12", text(OpcodeFunction(15).call(scope, s("1"), n(2.0))))
        assertEquals("1,23", text(OpcodeFunction(15).call(scope, list(n(1.0), n(2.0)), n(3.0))))
        assertEquals(2.0, number(OpcodeFunction(15).call(scope, BooleanValue(true), n(1.0))), 0.0)
        // division by -0 and the sign of %.
        assertEquals(Double.NEGATIVE_INFINITY, number(OpcodeFunction(16).call(scope, n(5.0), n(-0.0))), 0.0)
        assertEquals(-1.0, number(OpcodeFunction(17).call(scope, n(-7.0), n(3.0))), 0.0)
        // == converts, === does not.
        assertEquals(true, (ListOps(20).call(scope, s("1"), n(1.0)) as BooleanValue).value)
        assertEquals(false, (ListOps(23).call(scope, s("1"), n(1.0)) as BooleanValue).value)
        assertEquals("object", text(OpcodeFunction(2).call(scope, list())))
    }

    @Test
    fun blocksStopAtReturnAndMethodsAreLookedUpOnTheReceiver() {
        val returned = CompletionValue(s("done"))
        assertSame(returned, OpcodeFunction(5).call(scope, list(n(1.0), returned, s("never"))))
        assertSame(CompletionValue.UNDEFINED, OpcodeFunction(5).call(scope, list(n(1.0), s("two"))))
        // receiver.push(7) through the method call operation.
        val receiver = list(n(1.0))
        assertEquals(2.0, number(OpcodeFunction(3).call(scope, receiver, s("push"), list(n(7.0)))), 0.0)
        assertEquals("1,7", text(receiver))
        // Only a variable that exists can be assigned.
        scope.setLocal("x", n(1.0))
        OpcodeFunction(4).call(scope, s("x"), s("set"))
        assertEquals("set", text(scope.resolveSymbol("x") as ScriptValue))
        assertTrue(runCatching { OpcodeFunction(4).call(scope, s("y"), s("set")) }.isFailure)
    }

    @Test
    fun containerValuesAndTheLastDeepLink() {
        val holder = ContainerHolder()
        holder.values["_ldl"] = "conv=123&utm_source=news"
        holder.values["region"] = "FR"
        val owner = com.google.firebase.messaging.g_2(0, ContainerOwner(holder))
        // A parameter of the last deep link only for its own conversion id; a miss is "".
        assertEquals("news", text(ValueFunctionA(owner, 1).call(scope, s("123"), s("utm_source"))))
        assertEquals("", text(ValueFunctionA(owner, 1).call(scope, s("999"), s("utm_source"))))
        assertEquals("", text(ValueFunctionA(owner, 1).call(scope, s("123"), s("missing"))))
        // A stored value wins over the fallback argument; without one the fallback is used.
        assertEquals("FR", text(ValueFunctionA(owner, 3).call(scope, s("region"), s("DE"))))
        assertEquals("DE", text(ValueFunctionA(owner, 3).call(scope, s("country"), s("DE"))))
        // Kind 0 switches the container off.
        ValueFunctionA(owner, 0).call(scope)
        assertEquals(false, holder.enabled)
    }
}
