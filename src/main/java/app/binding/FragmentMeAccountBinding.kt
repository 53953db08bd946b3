/*
 * Binds the account dashboard layout to the DashboardBinding fields, wires seventeen click
 * handlers to their views and keeps check states and visibility in step with five observed
 * LiveData values. Changes flow one way: onFieldChange sets a bit in mDirtyFlags, executeBindings
 * takes and clears those bits under the lock, reads only the LiveData the bits select and pushes
 * the results to the views. invalidateAll forces a full pass, which is also the only pass that
 * attaches the click listeners. Each ClickHandler returns its numeric id to onClick, which
 * dispatches to the handleClick method of the same number. Each handler does nothing while
 * navigationHandler is null.
 */
package app.binding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import com.elvalin.magic.view.me.AccountDestination
import com.elvalin.magic.view.me.DashboardBadgeItem
import com.elvalin.magic.view.me.DashboardCheckItem
import com.elvalin.magic.view.me.DashboardItem
import com.elvalin.magic.view.me.StoreSelectorItem
import com.google.android.material.switchmaterial.SwitchMaterial
import app.base.BindingBase
import app.callback.ClickCallback
import app.callback.ClickHandler
import app.flow.ContentIntents
import logging.Logger
import app.navigation.BottomSheetConfig
import app.navigation2.NavigationHelper
import app.ui.util.UiUtils
import app.ui.labels.showSnackbar
import chat.zendesk.ZendeskChatManager
import app.work.FeedActionDispatcher
import zendesk.android.Zendesk

/**
 * The primary constructor reads slots out of the array filled by mapBindings. Each index must
 * match the slot that the view was mapped to. Slot 24 is the root of an included layout, which
 * bindPlp turns into a PlpHeaderBinding, or null when that slot is empty.
 */
class FragmentMeAccountBinding private constructor(view: View, objs: Array<Any?>) :
    DashboardBinding(view, objs[11] as DashboardItem?, objs[25] as ComposeView?, objs[4] as DashboardCheckItem?, bindPlp(objs[24]), objs[2] as DashboardItem?, objs[6] as DashboardBadgeItem?, objs[23] as DashboardCheckItem?, objs[18] as DashboardItem?, objs[5] as DashboardCheckItem?, objs[16] as DashboardItem?, objs[21] as DashboardItem?, objs[15] as DashboardItem?, objs[17] as DashboardItem?, objs[22] as DashboardItem?, objs[3] as DashboardItem?, objs[20] as DashboardItem?, objs[19] as DashboardItem?, objs[1] as LinearLayout?, objs[7] as DashboardItem?, objs[9] as DashboardItem?, objs[0] as NestedScrollView?, objs[28] as StoreSelectorItem?, objs[29] as TextView?, objs[10] as DashboardItem?, objs[8] as TextView?, objs[33] as TextView?, objs[12] as DashboardItem?, objs[14] as DashboardItem?, objs[13] as DashboardItem?), ClickCallback {

  /**
   * The count 34 is the size of the slot array and must stay above the highest index read in the
   * primary constructor, which is 33.
   */
  constructor(view: View) : this(view, BindingBase.mapBindings(view, 34, VIEW_ID_TO_INDEX))

  /**
   * Starts with every bit set, but init replaces it at once through invalidateAll. Every read and
   * write in this class holds synchronized(this).
   */
  var mDirtyFlags = -0x1L

  /**
   * The number is the source id passed back to onClick. Which view receives which handler is set
   * in executeBindings, and the pairing there does not follow the property names.
   */
  val termsClickListener: ClickHandler = ClickHandler(this, 15)
  val customerCareClickListener: ClickHandler = ClickHandler(this, 11)
  val subscriptionsClickListener: ClickHandler = ClickHandler(this, 6)
  val marketingClickListener: ClickHandler = ClickHandler(this, 2)
  val privacyClickListener: ClickHandler = ClickHandler(this, 16)
  val chatClickListener: ClickHandler = ClickHandler(this, 12)
  val ordersClickListener: ClickHandler = ClickHandler(this, 9)
  val paymentMethodsClickListener: ClickHandler = ClickHandler(this, 5)
  val detailsClickListener: ClickHandler = ClickHandler(this, 1)
  val cookiesClickListener: ClickHandler = ClickHandler(this, 17)
  val faqClickListener: ClickHandler = ClickHandler(this, 13)
  val snackbarClickListener: ClickHandler = ClickHandler(this, 8)
  val notificationsClickListener: ClickHandler = ClickHandler(this, 4)
  val aboutClickListener: ClickHandler = ClickHandler(this, 14)
  val wishlistClickListener: ClickHandler = ClickHandler(this, 10)
  val addressBookClickListener: ClickHandler = ClickHandler(this, 7)
  val inboxClickListener: ClickHandler = ClickHandler(this, 3)

  /**
   * This runs after mapBindings has filled the array, so the views exist. invalidateAll must come
   * last: it sets the full-rebind bit, so the first executeBindings attaches the listeners and
   * reads every LiveData.
   */
  init {
    this.profileItem.setTag(null)
    this.wishlistCheck.setTag(null)
    this.ordersItem.setTag(null)
    this.badgeItem.setTag(null)
    this.newsletterCheck.setTag(null)
    this.addressItem.setTag(null)
    this.paymentCheck.setTag(null)
    this.pointsItem.setTag(null)
    this.giftCardItem.setTag(null)
    this.reviewsItem.setTag(null)
    this.wishlistItem.setTag(null)
    this.supportItem.setTag(null)
    this.faqItem.setTag(null)
    this.legalItem.setTag(null)
    this.settingsItem.setTag(null)
    this.linearLayout.setTag(null)
    this.logoutItem.setTag(null)
    this.deleteItem.setTag(null)
    this.scrollView.setTag(null)
    this.languageItem.setTag(null)
    this.versionView.setTag(null)
    this.privacyItem.setTag(null)
    this.termsItem.setTag(null)
    this.cookieItem.setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  /**
   * This handler and every handler below return silently when navigationHandler is null, so a
   * click that arrives before a handler is set has no effect.
   */
  private fun handleClick1() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestination(AccountDestination.DETAILS)
  }

  private fun handleClick2() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestination(AccountDestination.MARKETING_PREFERENCES)
  }

  private fun handleClick3() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestination(AccountDestination.INBOX)
  }

  /**
   * destination is a constant, so only the MANAGE_NOTIFICATION branch ever runs; the empty else
   * exists only to make the when exhaustive.
   */
  private fun handleClick4() {
    val parentFragment = this.navigationHandler ?: return
    val destination = AccountDestination.MANAGE_NOTIFICATION
    when (destination) {
      AccountDestination.MANAGE_NOTIFICATION -> {
        val context: Context = parentFragment.requireContext()
        val launcher = parentFragment.notificationSettingsLauncher
        val intent: Intent
        // On API 26 and above, the settings screen reads the package from the framework extra, and
        // this branch also adds a launch flag. Older releases instead read the separate
        // app_package and app_uid extras, so both forms are needed to reach the right screen.
        if (Build.VERSION.SDK_INT >= 26) {
          intent = Intent()
          intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
          intent.addFlags(268435456)
          intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
        } else {
          intent = Intent()
          intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
          intent.putExtra("app_package", context.getPackageName())
          intent.putExtra("app_uid", context.getApplicationInfo().uid)
        }
        // The intent goes through the fragment's activity-result launcher rather than
        // startActivity, so the fragment can react when the user returns from settings.
        launcher.launch(intent)
      }
      else -> {}
    }
  }

  private fun handleClick5() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestinationFromParent(AccountDestination.PAYMENT_METHODS)
  }

  private fun handleClick6() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestinationFromParent(AccountDestination.SUBSCRIPTIONS)
  }

  private fun handleClick7() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestinationFromParent(AccountDestination.ADDRESS_BOOK)
  }

  private fun handleClick8() {
    val parentFragment = this.navigationHandler ?: return
    // The BottomSheetConfig resource id and the null third argument go to NavigationHelper
    // unchanged. The nav controller is looked up from the fragment at click time.
    NavigationHelper.navigate(FeedActionDispatcher.findNavController(parentFragment), BottomSheetConfig(2131361988), null)
  }

  private fun handleClick9() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestinationFromParent(AccountDestination.ORDERS)
  }

  private fun handleClick10() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestinationFromParent(AccountDestination.WISHLIST)
  }

  private fun handleClick11() {
    val parentFragment = this.navigationHandler ?: return
    val destination = AccountDestination.CUSTOMER_CARE
    // activity is null when the fragment is not attached to an activity; then the click is dropped
    // and no tab opens.
    val activity = parentFragment.activity
    if (activity != null) {
      // The URL comes from the enum's arg value, so changing the target means changing
      // AccountDestination, not this handler.
      val uri = Uri.parse(destination.arg)
      ContentIntents.openCustomTab(activity, uri)
    }
  }

  private fun handleClick12() {
    val parentFragment = this.navigationHandler ?: return
    val launcher = parentFragment.chatLauncher
    var launched = false
    // The cast throws ClassCastException if chatManager is of any other type. When the manager is
    // disabled, launched stays false and the snackbar path runs.
    if ((launcher.chatManager as ZendeskChatManager).enabled) {
      val simpleName = Zendesk.instance.messaging.javaClass.simpleName
      Logger.tree.debug("Launching chat with " + simpleName)
      // Detection is by the runtime class name of the messaging instance, compared ignoring case.
      // For example, a class named notenabledmessaging still counts as not enabled and skips
      // showMessaging.
      val notEnabled = simpleName.equals("NotEnabledMessaging", ignoreCase = true)
      launched = !notEnabled
      if (!notEnabled) {
        Zendesk.instance.messaging.showMessaging(launcher.context)
      }
    }
    // The fallback message appears only when the fragment still has a view; with no view, nothing
    // is shown.
    if (!launched) {
      val view = parentFragment.view
      view?.showSnackbar(messageRes = 2132017894)
    }
  }

  private fun handleClick13() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestinationFromParent(AccountDestination.FAQ)
  }

  private fun handleClick14() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestinationFromParent(AccountDestination.ABOUT_CT)
  }

  private fun handleClick15() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestinationFromParent(AccountDestination.TERMS_AND_CONDITIONS)
  }

  private fun handleClick16() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestinationFromParent(AccountDestination.PRIVACY_POLICY)
  }

  private fun handleClick17() {
    val parentFragment = this.navigationHandler ?: return
    parentFragment.openDestinationFromParent(AccountDestination.COOKIES_POLICY)
  }

  /**
   * Ids outside 1 to 17 fall through the when and are ignored.
   */
  override fun onClick(sourceId: Int) {
    when (sourceId) {
      1 -> this.handleClick1()
      2 -> this.handleClick2()
      3 -> this.handleClick3()
      4 -> this.handleClick4()
      5 -> this.handleClick5()
      6 -> this.handleClick6()
      7 -> this.handleClick7()
      8 -> this.handleClick8()
      9 -> this.handleClick9()
      10 -> this.handleClick10()
      11 -> this.handleClick11()
      12 -> this.handleClick12()
      13 -> this.handleClick13()
      14 -> this.handleClick14()
      15 -> this.handleClick15()
      16 -> this.handleClick16()
      17 -> this.handleClick17()
    }
  }

  override fun executeBindings() {
    // Bits 0x1-0x10 mark the observed LiveData fields as changed; 0x200 marks a full rebind.
    var i: Long = synchronized(this) {
      // Taking and clearing the flags in one locked step means a change flagged during the pass
      // below is kept for the next pass instead of being lost.
      val flags = this.mDirtyFlags
      this.mDirtyFlags = 0L
      flags
    }
    val dashboardViewModel = this.dashboardViewModel
    val viewModel = this.viewModel
    var n = false
    var n1 = false
    var i5 = 0
    // 0x247 covers the three dashboardViewModel bits, 0x40 and the full-rebind bit. For example,
    // after invalidateAll the flags are 0x200, so every inner block runs; after only a
    // paymentChecked change (0x2), only the paymentChecked block runs.
    if (i and 0x247L != 0L) {
      if (i and 0x241L != 0L) {
        val newsletterData = dashboardViewModel?.newsletterChecked
        // The first argument is the local field id that onFieldChange receives. Ids 0 to 4 map to
        // bits 0x1 to 0x10, so the ids here and the bits there must stay in step.
        this.updateLiveDataRegistration(0, newsletterData)
        n = BindingBase.safeUnbox(newsletterData?.d() as Boolean?)
      }
      if (i and 0x242L != 0L) {
        val paymentData = dashboardViewModel?.paymentChecked
        this.updateLiveDataRegistration(1, paymentData)
        n1 = BindingBase.safeUnbox(paymentData?.d() as Boolean?)
      }
      val l1 = i and 0x244L
      if (l1 != 0L) {
        val paymentVisibleData = dashboardViewModel?.paymentCheckVisible
        this.updateLiveDataRegistration(2, paymentVisibleData)
        val n2 = BindingBase.safeUnbox(paymentVisibleData?.d() as Boolean?)
        if (l1 != 0L) {
          i = i or (if (n2) 8192L else 4096L)
        }
        // View visibility values: 0 shows the payment check and 8 removes it from layout, with no
        // space kept for it.
        i5 = if (!n2) 8 else 0
      }
    }
    var z = false
    var v = 0
    // 0x318 groups the two viewModel reads with 0x100 and the full-rebind bit. The wishlist value
    // and the account-items visibility are re-read only when their own bit or one of those shared
    // bits is set.
    if (i and 0x318L != 0L) {
      if (i and 0x308L != 0L) {
        val wishlistData = viewModel?.wishlistChecked
        this.updateLiveDataRegistration(3, wishlistData)
        z = BindingBase.safeUnbox(wishlistData?.d() as Boolean?)
      }
      val l2 = i and 0x310L
      if (l2 != 0L) {
        val itemsVisibleData = viewModel?.accountItemsVisible
        this.updateLiveDataRegistration(4, itemsVisibleData)
        val z2 = BindingBase.safeUnbox(itemsVisibleData?.d() as Boolean?)
        if (l2 != 0L) {
          i = i or (if (z2) 2048L else 1024L)
        }
        // true gives 0 (shown) and false gives 8 (gone). The same value is applied to all eight
        // views in the visibility block below.
        v = if (z2) 0 else 8
      }
    }
    // Listeners are attached only on a full rebind. They are never cleared, because the
    // ClickHandler instances are fixed for the life of the binding.
    if (i and 0x200L != 0L) {
      this.profileItem.setOnClickListener(this.addressBookClickListener)
      this.ordersItem.setOnClickListener(this.detailsClickListener)
      this.badgeItem.setOnClickListener(this.inboxClickListener)
      this.addressItem.setOnClickListener(this.aboutClickListener)
      this.pointsItem.setOnClickListener(this.chatClickListener)
      this.giftCardItem.setOnClickListener(this.cookiesClickListener)
      this.reviewsItem.setOnClickListener(this.customerCareClickListener)
      this.wishlistItem.setOnClickListener(this.faqClickListener)
      this.faqItem.setOnClickListener(this.marketingClickListener)
      this.legalItem.setOnClickListener(this.privacyClickListener)
      this.settingsItem.setOnClickListener(this.termsClickListener)
      this.logoutItem.setOnClickListener(this.notificationsClickListener)
      this.deleteItem.setOnClickListener(this.paymentMethodsClickListener)
      this.languageItem.setOnClickListener(this.subscriptionsClickListener)
      this.privacyItem.setOnClickListener(this.snackbarClickListener)
      this.termsItem.setOnClickListener(this.wishlistClickListener)
      this.cookieItem.setOnClickListener(this.ordersClickListener)
    }
    // These masks repeat the ones used for the reads above, so a view is written only in a pass
    // where its value was recomputed. Otherwise the default local values would overwrite the
    // current state.
    if (i and 0x310L != 0L) {
      this.profileItem.setVisibility(v)
      this.ordersItem.setVisibility(v)
      this.supportItem.setVisibility(v)
      this.faqItem.setVisibility(v)
      this.deleteItem.setVisibility(v)
      this.languageItem.setVisibility(v)
      this.versionView.setVisibility(v)
      this.cookieItem.setVisibility(v)
    }
    if (i and 0x308L != 0L) {
      this.wishlistCheck.setItemChecked(z)
    }
    if (i and 0x241L != 0L) {
      this.newsletterCheck.setItemChecked(n)
    }
    if (i and 0x242L != 0L) {
      this.paymentCheck.setItemChecked(n1)
    }
    if (i and 0x244L != 0L) {
      this.paymentCheck.setVisibility(i5)
    }
  }

  /**
   * Reports any pending dirty bit, including the full-rebind bit set by invalidateAll.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (this.mDirtyFlags == 0L) return false
    }
    return true
  }

  /**
   * This assigns rather than ORs, so pending field bits are dropped; the 0x200 pass re-reads every
   * LiveData anyway.
   */
  override fun invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 512L
    }
    this.requestRebind()
  }

  /**
   * i is the local field id from updateLiveDataRegistration and i2 is the changed property id.
   * Only i2 0 marks a bit and returns true: for example, field 3 with i2 0 sets 0x8. Any other
   * field id or property id returns false and leaves the flags unchanged.
   */
  override fun onFieldChange(i: Int, i2: Int, o: Any?): Boolean {
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            if (i != 4) {
              return false
            }
            // The cast throws if the observed object is not the expected LiveData type; the value
            // itself is not used.
            o as androidx.lifecycle.X_2<*>?
            if (i2 == 0) {
              synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 16L
              }
              return true
            }
            return false
          }
          o as androidx.lifecycle.X_2<*>?
          if (i2 == 0) {
            synchronized(this) {
              this.mDirtyFlags = this.mDirtyFlags or 8L
            }
            return true
          }
          return false
        }
        o as androidx.lifecycle.X_2<*>?
        if (i2 == 0) {
          synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
          }
          return true
        }
        return false
      }
      o as androidx.lifecycle.X_2<*>?
      if (i2 == 0) {
        synchronized(this) {
          this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        return true
      }
      return false
    }
    o as androidx.lifecycle.X_2<*>?
    if (i2 == 0) {
      synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 1L
      }
      return true
    }
    return false
  }

  companion object {
    // Maps view ids to their index in the bindings array.
    val VIEW_ID_TO_INDEX: SparseIntArray

    // Binds the included layout; throws if one of its required child views is missing.
    private fun bindPlp(any: Any?): PlpHeaderBinding? {
      // A null slot means the included layout is absent, and the binding field stays null rather
      // than failing.
      if (any == null) {
        return null
      }
      val root: View = any as View
      // id always holds the view currently being looked up. If, say, the first button exists but
      // the next view does not, id is 2131362377 when the throw is reached, so the message names
      // that missing view.
      var id = 2131362376
      val firstButton = UiUtils.findChildViewById(root, 2131362376) as Button?
      if (firstButton != null) {
        id = 2131362377
        val firstDivider = UiUtils.findChildViewById(root, 2131362377) as View?
        if (firstDivider != null) {
          id = 2131362378
          // Some children are only checked for presence and are not passed to PlpHeaderBinding;
          // the include still fails if any of them is missing.
          if ((UiUtils.findChildViewById(root, 2131362378) as TextView?) != null) {
            id = 2131362379
            val titleView = UiUtils.findChildViewById(root, 2131362379) as TextView?
            if (titleView != null) {
              id = 2131362380
              if ((UiUtils.findChildViewById(root, 2131362380) as TextView?) != null) {
                id = 2131362381
                val secondDivider = UiUtils.findChildViewById(root, 2131362381) as View?
                if (secondDivider != null) {
                  id = 2131362382
                  val toggle = UiUtils.findChildViewById(root, 2131362382) as SwitchMaterial?
                  if (toggle != null) {
                    id = 2131362383
                    val secondButton = UiUtils.findChildViewById(root, 2131362383) as Button?
                    if (secondButton != null) {
                      id = 2131362384
                      if ((UiUtils.findChildViewById(root, 2131362384) as TextView?) != null) {
                        id = 2131362385
                        val messageView = UiUtils.findChildViewById(root, 2131362385) as TextView?
                        if (messageView != null) {
                          id = 2131362386
                          if ((UiUtils.findChildViewById(root, 2131362386) as TextView?) != null) {
                            // The root cast assumes the include's top view is a LinearLayout. The
                            // last argument is passed through unchanged.
                            return PlpHeaderBinding(root as LinearLayout, firstButton, firstDivider, titleView, secondDivider, toggle, secondButton, messageView, 1)
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Only reached when a required child is absent; getResourceName turns the tracked id into a
      // readable resource name for the message.
      throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * Only slots 24 to 33 come from this table; slots 0 to 23 are filled by mapBindings without
     * it. Several of the mapped slots (26, 27, 30, 31, 32) are not passed to the super
     * constructor.
     */
    init {
      val viewIds = SparseIntArray()
      VIEW_ID_TO_INDEX = viewIds
      viewIds.put(2131362387, 24)
      viewIds.put(2131362343, 25)
      viewIds.put(2131362372, 26)
      viewIds.put(2131362811, 27)
      viewIds.put(2131362993, 28)
      viewIds.put(2131362994, 29)
      viewIds.put(2131363110, 30)
      viewIds.put(2131362366, 31)
      viewIds.put(2131362693, 32)
      viewIds.put(2131363116, 33)
    }
  }
}
