/*
 * Binds an account screen that shows four items (colour profile, fragrance, complexion and
 * pro-skin) to a view model's login LiveData, and routes clicks on them. The constructor maps the
 * views and calls invalidateAll, which sets dirty bit 8 and asks for a rebind. executeBindings
 * then reads and clears dirtyFlags under a lock, attaches the click handlers when bit 8 is set,
 * and sets each item's text and login state when any of bits 1, 4 or 8 is set. When the observed
 * LiveData changes, onFieldChange sets bit 1, so only the login-dependent part is redone. Clicks
 * come back through onClick with the handler's index.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.widget.NestedScrollView
import app.account.AccountFragment
import app.navigation2.NavigationHelper
import app.work.FragmentAccess
import databinding.BindingBase
import drawable.DrawableLoader
import listener.ClickCallback
import listener.ClickHandler
import com.elvalin.magic.view.me.AccountDestination
import com.elvalin.magic.view.me.zalnoro.ItemZalnoRo
import app.profile.AccountViewModel
import java.util.Locale

class ZalnoRoBinding(
    rootView: View
) : BindingBase(1, rootView, null), ClickCallback {
    
    /**
     * Each handler's index matches a branch in onClick: 1 pro-skin, 2 complexion, 3 colour
     * profile, 4 fragrance.
     */
    val fragranceClickListener = ClickHandler(this, 4)
    val complexionClickListener = ClickHandler(this, 2)
    val colourClickListener = ClickHandler(this, 3)
    val proSkinClickListener = ClickHandler(this, 1)

    val colourProfileItem: ItemZalnoRo
    val complexionItem: ItemZalnoRo
    val fragranceItem: ItemZalnoRo
    val proSkinItem: ItemZalnoRo
    val scrollView: NestedScrollView
    
    var accountFragment: AccountFragment? = null
    /**
     * Starts with every bit set, but init replaces this with 8 through invalidateAll before any
     * bind.
     */
    var dirtyFlags = -1L

    var viewModel: AccountViewModel? = null
    
    init {
        // Five slots: index 0 is the scroll view and indices 1 to 4 are the items, in the same
        // order as the click indices.
        val binding = mapBindings(
            rootView,
            5,
            null
        )

        colourProfileItem = binding[3] as ItemZalnoRo
        fragranceItem = binding[4] as ItemZalnoRo
        complexionItem = binding[2] as ItemZalnoRo
        proSkinItem = binding[1] as ItemZalnoRo
        scrollView = binding[0] as NestedScrollView

        // Clears the layout tags once the views are mapped.
        colourProfileItem.setTag(null)
        fragranceItem.setTag(null)
        complexionItem.setTag(null)
        proSkinItem.setTag(null)
        scrollView.setTag(null)
        setRootTag(rootView)
        
        invalidateAll()
    }

    override fun onClick(callbackIndex: Int) {
        val booleanValue: Boolean
        
        when (callbackIndex) {
            1 -> {
                // Each early exit makes a click a no-op until viewModel, accountFragment and the
                // LiveData are all present.
                val webViewModel = this.viewModel ?: return // early exit
                val accountFragment = this.accountFragment ?: return // early exit
                val loggedInLiveData = webViewModel.isLoggedIn ?: return // early exit
                // A LiveData that holds no value yet unboxes to false, as in the bind pass, so the
                // login prompt shows.
                booleanValue = safeUnbox(loggedInLiveData.d() as Boolean?)
                accountFragment.openDestination(
                    AccountDestination.PRO_SKIN_ANALYSIS,
                    booleanValue
                )
                return
                
            }
            2 -> {
                val webViewModel = this.viewModel ?: return // early exit
                val accountFragment = this.accountFragment ?: return // early exit
                val loggedInLiveData = webViewModel.isLoggedIn ?: return // early exit
                booleanValue = safeUnbox(loggedInLiveData.d() as Boolean?)
                accountFragment.openDestination(
                    AccountDestination.COMPLEXION_EDIT,
                    booleanValue
                )
                return
                
            }
            3 -> {
                val webViewModel = this.viewModel ?: return // early exit
                val accountFragment = this.accountFragment ?: return // early exit
                val loggedInLiveData = webViewModel.isLoggedIn ?: return // early exit
                booleanValue = safeUnbox(loggedInLiveData.d() as Boolean?)
                val isLoggedIn = booleanValue
                // Unlike the other branches, this one sets the title and navigates itself instead
                // of calling openDestination.
                val destination = AccountDestination.COLOUR_PROFILE

                // If logged in
                if (isLoggedIn == true) {

                    // Get and normalize title
                    val rawTitle = accountFragment.getString(destination.title)

                    // Lowercases each space-separated word and capitalises its first letter, so
                    // "COLOUR PROFILE" becomes "Colour Profile". A double space gives an empty
                    // word, which stays empty, so the spacing is kept.
                    val formattedTitle = rawTitle
                        ?.split(" ")
                        ?.joinToString(" ") { word ->
                            word.lowercase(Locale.ROOT)
                                .replaceFirstChar {
                                    // After lowercasing, only letters are lowercase, so digits or
                                    // symbols at the start of a word are left unchanged.
                                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                }
                        }

                    formattedTitle?.let {
                        accountFragment.updateTitle(null, it)
                    }

                    // Navigate
                    val navController = FragmentAccess.findNavController(accountFragment)

                    // The title is read again here and uppercased with the locale-independent
                    // uppercase(), separate from the title-case form shown in the toolbar.
                    NavigationHelper.navigate(
                        navController,
                        destination.getAccountDestination(
                        accountFragment.getString(destination.title).uppercase()), null)

                } else {
                    // Not logged in, including a LiveData with no value yet: the user is prompted
                    // instead of navigated.
                    accountFragment.showLoginPrompt()
                }

                return
            }
            4 -> {
                val webViewModel = this.viewModel ?: return // early exit
                val accountFragment = this.accountFragment ?: return // early exit
                val loggedInLiveData = webViewModel.isLoggedIn ?: return // early exit
                booleanValue = safeUnbox(loggedInLiveData.d() as Boolean?)
                accountFragment.openDestination(
                    AccountDestination.FRAGRANCE_FINDER,
                    booleanValue
                )
                return
            }
        }
    } // end of function

    override fun executeBindings() {
        var currentFlags: Long
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            currentFlags = dirtyFlags
            dirtyFlags = 0
        }
        var isLoggedIn = false
        var colourProfileInfo: String? = null
        var fragranceInfo: String? = null
        var proSkinInfo: String? = null
        var complexionInfo: String? = null
        var complexionDrawable: Drawable? = null

        val webViewModel = viewModel

        // 13 is bits 1, 4 and 8. Bit 1 comes from a LiveData change and bit 8 from invalidateAll.
        if (currentFlags and 13 != 0L) {
            val loggedInLiveData = webViewModel?.isLoggedIn
            // Registers the LiveData as observed field 0, which is what later routes its changes
            // to onFieldChange with localFieldId 0. A null LiveData is passed as well.
            updateRegistration(0, loggedInLiveData)

            // With no view model, or an empty LiveData, this is false, so every item gets its
            // logged-out text and drawable.
            isLoggedIn = safeUnbox(
                loggedInLiveData?.d() as Boolean?
            )

            if (currentFlags and 13 != 0L) {
                currentFlags = currentFlags or if (isLoggedIn) 10912L else 5456L
            }

            // Only the complexion item swaps its image by login state; the other items change just
            // their text.
            complexionDrawable = DrawableLoader.getDrawable(
                complexionItem.getContext(),
                if (isLoggedIn) 2131231259 else 2131231260
            )

            colourProfileInfo = if (isLoggedIn) {

                // Logged in
                colourProfileItem.getResources()
                    .getString(2132017508)

            } else {

                // Not Logged in
                colourProfileItem.getResources()
                    .getString(2132017571)
            }


            fragranceInfo = if (isLoggedIn) {

                // Logged in
                fragranceItem.getResources()
                    .getString(2132017963)

            } else {

                // Not Logged in
                fragranceItem.getResources()
                    .getString(2132017574)
            }

            proSkinInfo = if (isLoggedIn) {

                // Logged in
                proSkinItem.getResources()
                    .getString(2132017186)

            } else {

                // Not Logged in
                proSkinItem.getResources()
                    .getString(2132017570)
            }


            complexionInfo = if (isLoggedIn) {

                // Logged in
                complexionItem.getResources()
                    .getString(2132017344)

            } else {

                // Not Logged in
                complexionItem.getResources()
                    .getString(2132017575)
            }
        }

        // Bit 8 is set only by invalidateAll, so the listeners are attached on a full rebind and
        // not on every login change.
        if (currentFlags and 8 != 0L) {

            // Set On Click
            colourProfileItem.setOnClickListener(
                colourClickListener
            )
            fragranceItem.setOnClickListener(
                fragranceClickListener
            )
            complexionItem.setOnClickListener(
                complexionClickListener
            )
            proSkinItem.setOnClickListener(
                proSkinClickListener
            )
        }

        // Uses the same mask as the block above, so the values computed there are always set here
        // in the same pass.
        if (currentFlags and 13 != 0L) {

            colourProfileItem.setItemBeautyInfo(colourProfileInfo)
            colourProfileItem.setLoginStatus(isLoggedIn)

            fragranceItem.setItemBeautyInfo(fragranceInfo)
            fragranceItem.setLoginStatus(isLoggedIn)

            complexionItem.setItemBeautyInfo(complexionInfo)
            complexionItem.setItemSrc(complexionDrawable)
            complexionItem.setLoginStatus(isLoggedIn)

            proSkinItem.setItemBeautyInfo(proSkinInfo)
            proSkinItem.setLoginStatus(isLoggedIn)
        }

    } // end of function

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any bit still set means a rebind is outstanding.
            return if (dirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites the flags instead of adding to them; bit 8 causes both the listener
            // block and the login block to run.
            dirtyFlags = 8
        }
        // Schedules executeBindings; the flags set above tell it to do a full pass.
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Int,
        changedObject: Any?
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                // Only field id 0 of the login LiveData counts as a change. It sets bit 1 and
                // returns true so a rebind follows, while any other id or local field is ignored
                // with false.
                return if (fieldId != 0) false else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1
                    }
                    return  true
                }
            }
            else -> false
        }
    } // end of function

    companion object {
        val DEFAULT_FLAG: Int = 0
    }
}
