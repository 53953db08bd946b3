/*
 * Base for runtime exceptions that carry the Fragment they concern.
 */
package strictmode

import androidx.fragment.app.Fragment

internal abstract class FragmentStateException(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
