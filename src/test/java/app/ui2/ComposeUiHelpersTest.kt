/*
 * Checks that updateLambdaActionKeys suffixes the shared key of sibling lambda actions with each
 * sibling's index.
 */
package app.ui2

import org.junit.Assert.assertEquals
import org.junit.Test

class ComposeUiHelpersTest {
    private class Leaf : q2.g_2()

    @Test
    fun lambdaActionsAreReKeyedBySiblingIndexAndRegistered() {
        val root = s2.v0_2()
        val first = Leaf().apply { b(r2.b_2(r2.e_2("tap", {}))) }
        val second = Leaf().apply { b(r2.b_2(r2.e_2("tap", {}))) }
        root.c.add(first)
        root.c.add(second)

        val actions = ComposeUiHelpers.updateLambdaActionKeys(root)

        assertEquals(listOf("tap+0", "tap+1"), actions.keys.toList())
        /**
         * The second node's own action is rewritten too, not just the returned map.
         */
        assertEquals("tap+1", ((second.a() as r2.b_2).a as r2.e_2).a)
    }
}
