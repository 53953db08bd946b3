/*
 * Implements, in one Function1, the lambdas that wire up the content cards list and build the home
 * list, chosen by caseIndex. Cases 0 and 1 take a DisposableEffectScope: case 0 attaches a
 * ContentCardsLifecycleObserver to the lifecycle owner and returns a LifecycleObserverDisposable
 * for it, and case 1 passes everything to t. Case 2 takes a LazyListScope and adds lazy list
 * entries for each home item. All arguments are stored untyped in shared fields and cast back in
 * invoke, so a field's real type depends on which constructor filled it.
 */
package app.contentcards2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import app.errors.InvalidCaseException
import com.braze.jetpackcompose.contentcards.t
import com.elvalin.common.domain.shop.ProductCard
import kotlin.jvm.internal.Ref

/**
 * Lambdas of the content cards list and of the home list, selected by [caseIndex].
 * The home list constructor keeps its own arguments in the same fields.
 */
public class ContentCardsScreenLambda private constructor(
  @JvmField public val caseIndex: Int,
  @JvmField public val source: Any?,
  @JvmField public val context: Context,
  @JvmField public val updatesSubscriberRef: Any?,
  @JvmField public val wipeSubscriberRef: Any?,
  @JvmField public val jobRef: Any?,
  @JvmField public val onCardsUpdated: Function1<*, *>,
  @JvmField public val cards: Any?,
  @JvmField public val visibleCards: Any?,
  @JvmField public val loadingState: Any?
) : Function1<Any?, Any?> {

  /**
   * Content cards constructor. The caller supplies caseIndex, 0 or 1, and the lifecycle owner goes
   * into source; every other field holds the argument of the same name.
   */
  public constructor(
    owner: LifecycleOwner,
    context: Context,
    updatesSubscriberRef: Ref.ObjectRef<Any?>,
    wipeSubscriberRef: Ref.ObjectRef<Any?>,
    jobRef: Ref.ObjectRef<Any?>,
    onCardsUpdated: Function1<*, *>,
    cards: StateList,
    visibleCards: StateList,
    loadingState: MutableState<Any?>,
    caseIndex: Int
  ) : this(caseIndex, owner, context, updatesSubscriberRef, wipeSubscriberRef, jobRef, onCardsUpdated, cards,
      visibleCards, loadingState)

  /**
   * Home list constructor, always caseIndex 2. Fields are reused by position: items go to source,
   * listState to updatesSubscriberRef, tracker to wipeSubscriberRef, onHeroClick to jobRef,
   * onCategoryClick to onCardsUpdated, onItemClick to cards, recommendations to visibleCards and
   * modifier to loadingState. The casts in invoke rely on exactly this mapping.
   */
  public constructor(
    items: ArrayList<*>,
    listState: LazyListState,
    onCategoryClick: Function1<*, *>,
    tracker: ContentTracker,
    context: Context,
    onHeroClick: Function1<*, *>,
    onItemClick: Function1<*, *>,
    recommendations: RecommendationHandler,
    modifier: Modifier
  ) : this(2, items, context, listState, tracker, onHeroClick, onCategoryClick, onItemClick, recommendations,
      modifier)

  @Suppress("UNCHECKED_CAST")
  public override fun invoke(arg: Any?): Any? {
    when(caseIndex) {
      0 -> {
        val effectScope = arg as DisposableEffectScope
        val lifecycleObserver = ContentCardsLifecycleObserver(effectScope, context,
            updatesSubscriberRef as Ref.ObjectRef<Any?>, wipeSubscriberRef as Ref.ObjectRef<Any?>,
            jobRef as Ref.ObjectRef<Any?>, onCardsUpdated, cards as StateList, visibleCards as StateList,
            loadingState as MutableState<Any?>)
        // When the owner is already resumed, addObserver replays lifecycle events up to that
        // state, so ON_RESUME subscribes to Braze right away.
        val owner = source as LifecycleOwner
        owner.lifecycle.addObserver(lifecycleObserver)
        return LifecycleObserverDisposable(3, owner, lifecycleObserver)
      }
      1 -> {
        val effectScope = arg as DisposableEffectScope
        return t(source as LifecycleOwner, context, updatesSubscriberRef as Ref.ObjectRef<Any?>,
            wipeSubscriberRef as Ref.ObjectRef<Any?>, jobRef as Ref.ObjectRef<Any?>, onCardsUpdated,
            cards as StateList, visibleCards as StateList, loadingState as MutableState<Any?>, effectScope)
      }
      else -> {
        val scope = arg as LazyListScope
        (source as ArrayList<*>).forEachIndexed { _, item ->
          val tracker = wipeSubscriberRef as ContentTracker
          // Each item type maps to its own content class. Clicks go to the onItemClick stored in
          // cards, except for hero items, which use onHeroClick from jobRef.
          when(item) {
            is HeroItem -> {
              val onHeroClick = jobRef as Function1<*, *>
              scope.item(content = composableLambdaInstance(-515375467, true,
                  HeroContent(item, onHeroClick, tracker, 1)))
            }
            is IconicLookItem -> {
              val onItemClick = cards as Function1<*, *>
              scope.item(content = composableLambdaInstance(-30091700, true,
                  IconicLookContent(7, item, onItemClick)))
            }
            is CategoriesItem -> {
              // Categories become one lazy entry per category rather than a single entry. For 5
              // categories, items(5) is called, and each entry is typed by ListContentType over
              // the same list and drawn by CategoryRowContent with the shared listState.
              val categories = item.categories
              val listState = updatesSubscriberRef as LazyListState
              val size = categories.size
              val contentType = ListContentType(4, categories)
              val onCategoryClick = onCardsUpdated
              val itemContent = composableLambdaInstance(-1091073711, true,
                  CategoryRowContent(categories, tracker, onCategoryClick, categories, null, listState))
              scope.items(size, null, contentType, itemContent)
            }
            is ComplexionRecommendationItem -> {
              val onItemClick = cards as Function1<*, *>
              val recommendations = visibleCards as RecommendationHandler
              val modifier = loadingState as Modifier
              scope.item(content = composableLambdaInstance(-487671602, true,
                  ComplexionContent(item, recommendations, onItemClick, modifier, 1)))
            }
            is ProductListingItem -> {
              val onItemClick = cards as Function1<*, *>
              val recommendations = visibleCards as RecommendationHandler
              val modifier = loadingState as Modifier
              // Listings are expected to hold a ProductCard.Standard; any other card kind makes
              // this cast throw and stops the whole list build.
              val standard = item.listing.card as ProductCard.Standard
              val title = context.getString(2132017875)
              // The subtitle and description format string resources with the card's name and
              // subtitle as arguments.
              val subtitle = context.getString(2132017876, standard.name, standard.subtitle)
              val products = item.listing.relatedProducts.value as List<*>
              val description = context.getString(2132017874, standard.name, standard.subtitle)
              val section = ProductSectionData(title, subtitle, description, products)
              scope.item(content = composableLambdaInstance(-716461553, true,
                  ProductSectionContent(recommendations, section, onItemClick, modifier, 0)))
            }
            is YourMatchesItem -> {
              val onItemClick = cards as Function1<*, *>
              val recommendations = visibleCards as RecommendationHandler
              val modifier = loadingState as Modifier
              val title = context.getString(2132017873)
              // Match and skincare sections pass an empty subtitle and no description. The last
              // ProductSectionContent argument, 0, 1 or 2, tells the three section kinds apart.
              val section = ProductSectionData(title, "", null, item.products)
              scope.item(content = composableLambdaInstance(-945251504, true,
                  ProductSectionContent(recommendations, section, onItemClick, modifier, 1)))
            }
            is SkincareRecommendationsItem -> {
              val onItemClick = cards as Function1<*, *>
              val recommendations = visibleCards as RecommendationHandler
              val modifier = loadingState as Modifier
              val title = context.getString(2132017887)
              val section = ProductSectionData(title, "", null, item.skincareRecommendations)
              scope.item(content = composableLambdaInstance(-1174041455, true,
                  ProductSectionContent(recommendations, section, onItemClick, modifier, 2)))
            }
            else -> {
              // An item of any type not matched above throws, so each new home item type needs its
              // own branch here.
              throw InvalidCaseException(0)
            }
          }
        }
        return Unit
      }
    }
  }

}
