// Stands in for androidx.sqlite's FrameworkSQLiteProgram under the obfuscated name g4.k_2: the
// framework program a SupportSQLiteQuery binds its arguments to.
@file:Suppress("ClassName")

package g4

import android.database.sqlite.SQLiteProgram

class k_2(@JvmField val a: SQLiteProgram)
