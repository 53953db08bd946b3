/*
 * For caseIndex 0 to 2, supplies the host activity's ViewModelStore, creation extras or factory;
 * otherwise it returns the fragment's arguments and throws when they are null.
 */
package app.contentcards2

import com.elvalin.magic.notifications.inboxbraze.InboxBrazeFragment

public class InboxBrazeFragmentProvider(
  @JvmField public val f: InboxBrazeFragment,
  @JvmField public val caseIndex: Int
) : Function0<Any?> {
  public override fun invoke(): Any? = when(caseIndex) {
    0 -> f.requireActivity().viewModelStore
    1 -> f.requireActivity().defaultViewModelCreationExtras
    2 -> f.requireActivity().defaultViewModelProviderFactory
    else -> f.arguments ?: throw IllegalStateException("Fragment $f has null arguments")
  }

}
