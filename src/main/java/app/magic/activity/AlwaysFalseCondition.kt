/*
 * A Condition whose isMet check returns false on every call.
 */
package app.magic.activity

import app.condition.Condition

class AlwaysFalseCondition : Condition { override fun isMet(): Boolean = false }
