/*
 * Runs one two-argument function object whose kind field picks the body that invoke executes:
 * re-entering a content composable with stored arguments, re-entering H1_2.b with scaffold slots,
 * turning measured bars into padding for the content lambda, measuring and placing a top bar,
 * snackbar, fab, bottom bar and main content, and drawing two product-card layouts inside a
 * constraint scope. The four constructors fill the same eight fields with different meanings, and
 * each branch casts them back to what its constructor stored. The measuring branch (kind 3) builds
 * a kind-2 instance around the bar lists and heights it has just measured, so the body padding
 * follows from those bars. Both product-card branches share one pattern: each constraint block or
 * click lambda is read back with H(), and is rebuilt and stored with e0 only when the slot still
 * holds the empty marker or a referenced input changed. Both also save the constraint scope's b
 * before taking references and compare it again at the end.
 */
package app.scaffold

import F.n0_2
import F.u0_2
import L0.X_2
import L0.f0_2
import O0.s0_2
import X.E1_2
import X.F1_2
import X.H1_2
import X.I1_2
import actions.ProductActions
import anchors.AnchoredConstrainLambda
import app.bridge.Z_2
import app.ui.badge.ProductBadge
import androidx.compose.ui.text.style.TextAlign
import click.ClickWrapper as ClickHandlers
import com.elvalin.common.domain.ImageData
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.google.crypto.tink.shaded.protobuf.t0_2
import constrain.ConstrainLambda
import favourite.FavouriteButtons
import app.contentcards2.ProductImage
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.productcard.ProductCardLoadAction as FavouriteClickLambda
import productcard.ProductCardConstrainBlocks
import app.productcard.PriceDisplay
import productcard.Swatches
import app.shop.ProductCardModel as ProductTileModel
import app.shop.listing.ProductCardTracker
import text.Labels
import theme.AppColors
import theme.AppTypography

/**
 * Shared composable and measure lambda; [kind] selects the body that runs.
 */
class ScaffoldLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. The constructor taking the scaffold slots sets it to 1 and the
     * one taking ContentState sets it to 0. The other two constructors take it as an argument.
     */
    val kind: Int
    /**
     * Holds a different integer for each kind: the fab position for kinds 1 and 3, the changed
     * value for kind 0, the measured top bar height for kind 2, and the item index for the
     * product-card branches.
     */
    val intArg: Int
    /**
     * firstArg through fifthArg and contentArg are untyped slots. Each branch of invoke casts them
     * to the types its constructor stored, so a branch run on fields filled by a different
     * constructor fails at the first mismatching cast with a ClassCastException.
     */
    val firstArg: Any?
    val contentArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val fifthArg: Any?

    constructor(
        fabPosition: Int,
        topBar: Function2<*, *, *>,
        content: j0.b_2,
        snackbar: Function2<*, *, *>,
        fab: Function2<*, *, *>,
        contentInsets: Y.z_2,
        bottomBar: Function2<*, *, *>
    ) : super(2) {
        // Fills the fields for kind 1, which hands them to H1_2.b in the same order. contentInsets
        // lands in fourthArg and bottomBar in fifthArg.
        kind = 1
        intArg = fabPosition
        firstArg = topBar
        contentArg = content
        secondArg = snackbar
        thirdArg = fab
        fourthArg = contentInsets
        fifthArg = bottomBar
    }

    /**
     * Runs the body chosen by kind. Every branch returns Unit except kind 3, which returns
     * whatever L0.N_2.D produces. Kinds 0, 1, 2, 4 and the default read first as the composer and
     * second as an integer, while kind 3 reads first as the measure scope and second as the
     * incoming constraints.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Read once up front because both product-card branches pass it as the shape of the badge
        // background.
        val rectangleShape = v0.I_2.a
        // The marker every cached slot is compared with by identity (===). A value read back from
        // H() that is this object means the slot has not been filled yet.
        val empty = b0.k_2.a
        return when (kind) {
            // Re-enters ContentHost.Content with the stored state, modifier, keys, callback,
            // options and content, plus the composer.
            0 -> {
                val composer = first as b0.l_2
                (second as Number).toInt()
                // ORs 1 into the stored value before passing it to z. For example, a stored 6
                // becomes 7, and a stored 1 stays 1.
                val changed = b0.b_2.z(1 or intArg)
                ContentHost.Content(
                    firstArg as ContentState,
                    secondArg as o0.p_2,
                    thirdArg as Set<*>,
                    fourthArg as Function1<*, *>,
                    fifthArg as Vg.l_2,
                    contentArg as j0.b_2,
                    composer,
                    changed
                )
                Unit
            }
            // The same guard is used here and in kinds 2, 4 and the default. When the low two bits
            // of second equal 2 and x() on the composer returns true, only N() runs and the body
            // is skipped.
            1 -> {
                val composer = first as b0.l_2
                // For example, second = 6 gives 6 and 3 = 2, so x() decides. second = 3 gives 3,
                // which always takes the else path.
                if (((second as Number).toInt() and 3) == 2 && (composer as b0.p_2).x()) {
                    (composer as b0.p_2).N()
                } else {
                    // Forwards the seven stored slots in constructor order, followed by the
                    // composer and 0.
                    H1_2.b(
                        intArg,
                        firstArg as Function2<*, *, *>,
                        contentArg as j0.b_2,
                        secondArg as Function2<*, *, *>,
                        thirdArg as Function2<*, *, *>,
                        fourthArg as Y.z_2,
                        fifthArg as Function2<*, *, *>,
                        composer,
                        0
                    )
                }
                Unit
            }
            // Created by kind 3 with the measured bars. Turns their sizes into padding values and
            // passes them to the content lambda.
            2 -> {
                val composer = first as b0.l_2
                if (((second as Number).toInt() and 3) == 2 && (composer as b0.p_2).x()) {
                    (composer as b0.p_2).N()
                } else {
                    // Fields as kind 3 fills them: firstArg holds the insets and secondArg the
                    // measure scope. thirdArg and fourthArg are the top and bottom bar placeable
                    // lists, intArg is the tallest top bar, and fifthArg is the nullable bottom
                    // bar height.
                    val measureScope = secondArg as f0_2
                    val insets = F.S_2(firstArg as u0_2, measureScope)
                    // Without a top bar the inset supplies the top padding
                    val top = if ((thirdArg as ArrayList<*>).isEmpty()) insets.d() else measureScope.N(intArg)
                    // Null when kind 3 measured no bottom bar, because maxByOrNull returned null
                    // there.
                    val bottomBarHeight = fifthArg as Int?
                    val bottom = if (!(fourthArg as ArrayList<*>).isEmpty() && bottomBarHeight != null) {
                        // The measured bottom bar is used only when its list is non-empty and a
                        // height was recorded. Otherwise the inset's b() supplies the bottom
                        // padding.
                        measureScope.N(bottomBarHeight)
                    } else {
                        insets.b()
                    }
                    // Start and end are resolved against the scope's layout direction. Top and
                    // bottom are taken without it.
                    val start = androidx.compose.foundation.layout.a_2.f(insets, measureScope.layoutDirection)
                    val end = androidx.compose.foundation.layout.a_2.e(insets, measureScope.layoutDirection)
                    // Built in start, top, end, bottom order, then passed to the content lambda
                    // together with the composer and 0.
                    val paddingValues = F.f0_2(start, top, end, bottom)
                    (contentArg as j0.b_2).invoke(paddingValues, composer, 0)
                }
                Unit
            }
            // Measures the slots in a fixed order: top bar, snackbar, fab, bottom bar, then main
            // content. The main content must come last because its padding body captures the bar
            // lists and heights gathered before it.
            3 -> {
                val scope = first as f0_2
                val measureConstraints = (second as k1.a_2).a
                val layoutWidth = k1.a_2.h(measureConstraints)
                val layoutHeight = k1.a_2.g(measureConstraints)
                // Derived from the incoming constraints. The bars and the main content are
                // measured against it directly, while the snackbar and fab get it narrowed by the
                // insets.
                val looseConstraints = k1.a_2.a(measureConstraints, 0, 0, 0, 0, 10)

                // Each slot is fetched through scope.g under its own I1_2 key, and every returned
                // measurable is measured in turn. A slot with no children yields an empty list.
                val topBarMeasurables = scope.g(I1_2.TopBar, firstArg as Function2<*, *, *>)
                val topBarPlaceables = ArrayList<X_2>(topBarMeasurables.size)
                for (index in 0 until topBarMeasurables.size) {
                    topBarPlaceables.add((topBarMeasurables[index] as L0.K_2).z(looseConstraints))
                }
                // The tallest placeable's b, or 0 when the slot produced none. For example,
                // placeables with b of 56 and 64 give 64.
                val topBarHeight = topBarPlaceables.maxByOrNull { it.b }?.b ?: 0

                val snackbarMeasurables = scope.g(I1_2.Snackbar, secondArg as Function2<*, *, *>)
                val snackbarPlaceables = ArrayList<X_2>(snackbarMeasurables.size)
                // The same insets feed the snackbar and fab constraints, the fab offset and the
                // snackbar offset below.
                val insets = fourthArg as u0_2
                for (index in 0 until snackbarMeasurables.size) {
                    // Snackbar constraints are looseConstraints passed to k1.b_2.j together with
                    // the negated sum of insets.a and insets.c and the negated insets.d. The fab
                    // uses the same values.
                    snackbarPlaceables.add(
                        (snackbarMeasurables[index] as L0.K_2).z(
                            k1.b_2.j(
                                -insets.a(scope, scope.layoutDirection) - insets.c(scope, scope.layoutDirection),
                                -insets.d(scope),
                                looseConstraints
                            )
                        )
                    )
                }
                // A zero here forces snackbarOffsetFromBottom to 0 further down.
                val snackbarHeight = snackbarPlaceables.maxByOrNull { it.b }?.b ?: 0
                // Width and height are maxima taken separately, so they may come from different
                // snackbar placeables.
                val snackbarWidth = snackbarPlaceables.maxByOrNull { it.a }?.a ?: 0

                val fabMeasurables = scope.g(I1_2.Fab, thirdArg as Function2<*, *, *>)
                val fabPlaceables = ArrayList<X_2>(fabMeasurables.size)
                for (index in 0 until fabMeasurables.size) {
                    // Empty placeables are skipped
                    val placeable = (fabMeasurables[index] as L0.K_2).z(
                        k1.b_2.j(
                            -insets.a(scope, scope.layoutDirection) - insets.c(scope, scope.layoutDirection),
                            -insets.d(scope),
                            looseConstraints
                        )
                    ).takeIf { it.b != 0 && it.a != 0 }
                    // Only placeables with both a and b non-zero reach the list. A fab slot whose
                    // content measures to zero in either direction therefore counts as no fab, and
                    // fabPlacement stays null.
                    if (placeable != null) {
                        fabPlaceables.add(placeable)
                    }
                }
                // Null when no non-empty fab was measured. Otherwise it pairs the computed left
                // edge with the fab height for E1_2 and the offset below.
                val fabPlacement = if (!fabPlaceables.isEmpty()) {
                    // The !! cannot throw, because the list was checked to be non-empty on the
                    // line above.
                    val fabWidth = fabPlaceables.maxByOrNull { it.a }!!.a
                    val fabHeight = fabPlaceables.maxByOrNull { it.b }!!.b
                    // intArg 0 puts the fab on the start side, 2 and 3 put it on the end side, and
                    // any other value centres it. Start and end swap with layout direction. With
                    // layoutWidth 400, fabWidth 56 and i0(H1_2.a) = 16: start in Ltr gives 16, end
                    // in Ltr gives 400 - 16 - 56 = 328, and centre gives (400 - 56) / 2 = 172.
                    val fabLeft = if (intArg == 0) {
                        if (scope.layoutDirection == k1.m_2.Ltr) {
                            scope.i0(H1_2.a)
                        } else {
                            layoutWidth - scope.i0(H1_2.a) - fabWidth
                        }
                    } else if (intArg != 2 && intArg != 3) {
                        (layoutWidth - fabWidth) / 2
                    } else if (scope.layoutDirection != k1.m_2.Ltr) {
                        // End side in a non-Ltr direction mirrors the start-side Ltr case, giving
                        // the plain margin.
                        scope.i0(H1_2.a)
                    } else {
                        layoutWidth - scope.i0(H1_2.a) - fabWidth
                    }
                    G3.e_2(fabLeft, fabHeight)
                } else {
                    null
                }

                // The bottom bar lambda is wrapped in a new j0.b_2 around F1_2 before going to
                // scope.g. The top bar, snackbar and fab lambdas are passed directly.
                val bottomBarMeasurables = scope.g(
                    I1_2.BottomBar,
                    j0.b_2(true, -2146438447, F1_2(fifthArg as Function2<*, *, *>, 0))
                )
                val bottomBarPlaceables = ArrayList<X_2>(bottomBarMeasurables.size)
                for (index in 0 until bottomBarMeasurables.size) {
                    bottomBarPlaceables.add((bottomBarMeasurables[index] as L0.K_2).z(looseConstraints))
                }
                // Kept nullable. Null means no bottom bar was measured, and kind 2 and the offsets
                // below treat that differently from a measured height.
                val bottomBarHeight = bottomBarPlaceables.maxByOrNull { it.b }?.b

                // With a bottom bar and intArg other than 3, the fab offset includes the bar: fab
                // 56 + bar 80 + margin 16 = 152. Otherwise the offset is margin + fab height +
                // insets.d, e.g. 16 + 56 + 24 = 96. intArg 3 therefore ignores the bottom bar
                // here.
                val fabOffsetFromBottom = if (fabPlacement != null) {
                    val fabHeight = fabPlacement.b
                    if (bottomBarHeight != null && intArg != 3) {
                        fabHeight + bottomBarHeight + scope.i0(H1_2.a)
                    } else {
                        scope.i0(H1_2.a) + fabHeight + insets.d(scope)
                    }
                } else {
                    null
                }
                // A snackbar stacks on the first non-null of the fab offset, the bottom bar height
                // and insets.d. For example, a 48-high snackbar above a fab offset of 152 gives
                // 200. With no fab and no bar and insets.d of 24, it gives 72.
                val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
                    snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: insets.d(scope))
                } else {
                    0
                }

                // Argument order stores insets in firstArg, scope in secondArg, the top bar list
                // in thirdArg, topBarHeight in intArg, the bottom bar list in fourthArg and
                // bottomBarHeight in fifthArg, with kind 2. This matches the casts in branch 2.
                val bodyContent = ScaffoldLambda(
                    insets,
                    scope,
                    topBarPlaceables,
                    topBarHeight,
                    bottomBarPlaceables,
                    bottomBarHeight,
                    contentArg as j0.b_2,
                    2
                )
                // Main content is measured against looseConstraints. The insets and bars reach it
                // only as padding from the kind-2 body, not as narrowed constraints.
                val bodyMeasurables = scope.g(I1_2.MainContent, j0.b_2(true, -1213360416, bodyContent))
                val bodyPlaceables = ArrayList<X_2>(bodyMeasurables.size)
                for (index in 0 until bodyMeasurables.size) {
                    bodyPlaceables.add((bodyMeasurables[index] as L0.K_2).z(looseConstraints))
                }
                // L0.N_2.D receives the full layoutWidth and layoutHeight. E1_2 receives every
                // measured list, the fab placement, the snackbar width and both offsets. The
                // result is this branch's return value.
                L0.N_2.D(
                    scope,
                    layoutWidth,
                    layoutHeight,
                    E1_2(
                        bodyPlaceables,
                        topBarPlaceables,
                        snackbarPlaceables,
                        bottomBarPlaceables,
                        fabPlacement,
                        layoutWidth,
                        snackbarWidth,
                        insets,
                        scope,
                        layoutHeight,
                        snackbarOffsetFromBottom,
                        bottomBarHeight,
                        fabPlaceables,
                        fabOffsetFromBottom
                    )
                )
            }
            // Product card for a ProductCardDataModel, drawn inside the constraint scope in
            // secondArg with seven references: image, badge, title, subtitle, price, actions and
            // favourite.
            4 -> {
                val composer = first as b0.l_2
                if (((second as Number).toInt() and 3) == 2 && (composer as b0.p_2).x()) {
                    (composer as b0.p_2).N()
                } else {
                    (firstArg as Z_2).value = Unit
                    val constraintScope = secondArg as q1.h_2
                    // The scope's b is saved before any reference is taken and compared again
                    // after the last element. If it changed during this body, thirdArg is handed
                    // to b0.b_2.h.
                    val helpersHashCode = constraintScope.b
                    constraintScope.e()
                    val composerImpl = composer as b0.p_2
                    composerImpl.T(258668805)
                    // Seven refs come from consecutive c() calls on the same object, and the
                    // constraint blocks below use them by these names.
                    val refs = constraintScope.d().a as q1.h_2
                    val imageRef = refs.c()
                    val badgeRef = refs.c()
                    val titleRef = refs.c()
                    val subtitleRef = refs.c()
                    val priceRef = refs.c()
                    val actionsRef = refs.c()
                    val favouriteRef = refs.c()
                    val model = fourthArg as ProductCardDataModel
                    val mainImage = model.image
                    val modifier = o0.m_2.a

                    // Blocks with no inputs (image, favourite, actions) are stored only on the
                    // first pass, when the slot still holds the empty marker, and reused
                    // afterwards. Each cached read sits between a T(key) call and p(false).
                    composerImpl.T(-961483331)
                    var cachedImageConstrain = composerImpl.H()
                    if (cachedImageConstrain === empty) {
                        cachedImageConstrain = ProductCardConstrainBlocks.image
                        composerImpl.e0(cachedImageConstrain)
                    }
                    val imageConstrain = cachedImageConstrain as Function1<*, *>
                    composerImpl.p(false)
                    ProductImage(
                        mainImage,
                        androidx.compose.foundation.layout.a_2.d(q1.h_2.b(modifier, imageRef, imageConstrain), 1.0f),
                        null,
                        composerImpl,
                        0,
                        4
                    )

                    composerImpl.T(-961474238)
                    var cachedFavouriteConstrain = composerImpl.H()
                    if (cachedFavouriteConstrain === empty) {
                        cachedFavouriteConstrain = ProductCardConstrainBlocks.favourite
                        composerImpl.e0(cachedFavouriteConstrain)
                    }
                    val favouriteConstrain = cachedFavouriteConstrain as Function1<*, *>
                    composerImpl.p(false)
                    val favouriteModifier = q1.h_2.b(modifier, favouriteRef, favouriteConstrain)
                    composerImpl.T(-961469755)
                    val tracker = fifthArg as ProductCardTracker
                    // Uses Kotlin's non-short-circuit or, so i on the tracker and on the model and
                    // e on the index all run on every pass, even after an earlier one has reported
                    // a change.
                    val inputsChanged = composerImpl.i(tracker) or composerImpl.i(model) or composerImpl.e(intArg)
                    val lifecycleOwner = contentArg as androidx.lifecycle.LifecycleOwner
                    val invalid = inputsChanged or composerImpl.i(lifecycleOwner)
                    var cachedFavouriteClick = composerImpl.H()
                    if (invalid || cachedFavouriteClick === empty) {
                        // The click lambda is recreated when the tracker, the model, the index
                        // or the lifecycle owner changes; otherwise the stored one is reused.
                        cachedFavouriteClick = FavouriteClickLambda(tracker, model, intArg, lifecycleOwner, 0)
                        composerImpl.e0(cachedFavouriteClick)
                    }
                    val onFavouriteClick = cachedFavouriteClick as Function0<*>
                    composerImpl.p(false)
                    val clickHandler = ClickHandlers.wrap(onFavouriteClick)
                    FavouriteButtons.FavouriteButton(favouriteModifier, model.favourite, clickHandler, composerImpl, 0)

                    // A non-empty label draws the badge. An empty label draws F.f_2.b under the
                    // same badgeModifier instead. Either way badgeRef is attached to something,
                    // which the title block built from badgeRef relies on.
                    val hasBadge = model.label.length > 0
                    composerImpl.T(-961456842)
                    val imageRefChanged = composerImpl.g(imageRef)
                    var cachedBadgeConstrain = composerImpl.H()
                    // Rebuilt whenever g reports that imageRef changed, not only on the first
                    // pass.
                    if (imageRefChanged || cachedBadgeConstrain === empty) {
                        cachedBadgeConstrain = ConstrainLambda(imageRef, 9)
                        composerImpl.e0(cachedBadgeConstrain)
                    }
                    val badgeConstrain = cachedBadgeConstrain as Function1<*, *>
                    composerImpl.p(false)
                    val badgeModifier = q1.h_2.b(modifier, badgeRef, badgeConstrain)
                    if (hasBadge) {
                        composerImpl.T(259781828)
                        ProductBadge(
                            androidx.compose.foundation.a_2.a(badgeModifier, AppColors.badgeBackground, rectangleShape),
                            model.label,
                            TextAlign.Start
                        )
                        composerImpl.p(false)
                    } else {
                        // Keeps the badge's height when there is no badge
                        composerImpl.T(259942470)
                        // The placeholder height is the caption line height converted by u on the
                        // value read from s0_2.h, plus 8. For example, if u returns 16, the height
                        // passed is 24.
                        val lineHeight = AppTypography.caption.lineHeight
                        F.f_2.b(
                            composerImpl,
                            androidx.compose.foundation.layout.c_2.c(
                                badgeModifier,
                                (composerImpl.k(s0_2.h) as k1.c_2).u(lineHeight) + 8
                            )
                        )
                        composerImpl.p(false)
                    }

                    val locale = Locale.ROOT
                    val title = model.title.uppercase(locale)
                    composerImpl.T(-961433749)
                    val badgeRefChanged = composerImpl.g(badgeRef)
                    var cachedTitleConstrain = composerImpl.H()
                    // The text blocks chain to references created earlier: the title is built from
                    // badgeRef, the subtitle from titleRef and the price from actionsRef. Each is
                    // rebuilt only when g reports its ref changed.
                    if (badgeRefChanged || cachedTitleConstrain === empty) {
                        cachedTitleConstrain = ConstrainLambda(badgeRef, 6)
                        composerImpl.e0(cachedTitleConstrain)
                    }
                    val titleConstrain = cachedTitleConstrain as Function1<*, *>
                    composerImpl.p(false)
                    val titleModifier = q1.h_2.b(modifier, titleRef, titleConstrain)
                    // Both spacings are shared by the title, subtitle, price and actions padding,
                    // so changing either one moves several elements at once.
                    val largeSpacing = 16f
                    val mediumSpacing = 12f
                    val paddedTitleModifier = androidx.compose.foundation.layout.a_2.n(
                        titleModifier, largeSpacing, mediumSpacing, largeSpacing, 0.0f, 8
                    )
                    Labels.label(title, AppColors.primaryText, paddedTitleModifier, 3, 0L, 0L, 5, composerImpl, 3072, 48)

                    val subtitle = model.subtitle.uppercase(locale)
                    composerImpl.T(-961416713)
                    val titleRefChanged = composerImpl.g(titleRef)
                    var cachedSubtitleConstrain = composerImpl.H()
                    if (titleRefChanged || cachedSubtitleConstrain === empty) {
                        cachedSubtitleConstrain = ConstrainLambda(titleRef, 7)
                        composerImpl.e0(cachedSubtitleConstrain)
                    }
                    val subtitleConstrain = cachedSubtitleConstrain as Function1<*, *>
                    composerImpl.p(false)
                    t0_2.c(
                        subtitle,
                        androidx.compose.foundation.layout.a_2.m(
                            q1.h_2.b(modifier, subtitleRef, subtitleConstrain), largeSpacing, 4f, largeSpacing, 2f
                        ),
                        AppColors.secondaryText,
                        0,
                        2,
                        0,
                        composerImpl,
                        24576,
                        40
                    )

                    composerImpl.T(-961400709)
                    val actionsRefChanged = composerImpl.g(actionsRef)
                    var cachedPriceConstrain = composerImpl.H()
                    // The price block is built from actionsRef, whose content is drawn only later
                    // in this body. The ref already exists because all refs were taken at the
                    // start.
                    if (actionsRefChanged || cachedPriceConstrain === empty) {
                        cachedPriceConstrain = ConstrainLambda(actionsRef, 8)
                        composerImpl.e0(cachedPriceConstrain)
                    }
                    val priceConstrain = cachedPriceConstrain as Function1<*, *>
                    composerImpl.p(false)
                    PriceDisplay(
                        model,
                        false,
                        androidx.compose.foundation.layout.a_2.n(
                            q1.h_2.b(modifier, priceRef, priceConstrain), largeSpacing, 0.0f, largeSpacing, mediumSpacing, 2
                        )
                    )

                    composerImpl.T(-961390821)
                    var cachedActionsConstrain = composerImpl.H()
                    // Like the image and favourite blocks, the actions block depends on no ref, so
                    // it is stored only while the slot is empty.
                    if (cachedActionsConstrain === empty) {
                        cachedActionsConstrain = ProductCardConstrainBlocks.actions
                        composerImpl.e0(cachedActionsConstrain)
                    }
                    val actionsConstrain = cachedActionsConstrain as Function1<*, *>
                    composerImpl.p(false)
                    ProductActions.ProductActions(
                        androidx.compose.foundation.layout.a_2.n(
                            q1.h_2.b(modifier, actionsRef, actionsConstrain), mediumSpacing, 0.0f, mediumSpacing, largeSpacing, 2
                        ),
                        fourthArg as ProductCardDataModel,
                        intArg,
                        fifthArg as ProductCardTracker,
                        composerImpl,
                        0
                    )
                    composerImpl.p(false)
                    // Only a change in b across this body calls thirdArg. An unchanged value
                    // leaves it uncalled.
                    if (constraintScope.b != helpersHashCode) {
                        b0.b_2.h(thirdArg as Function0<*>, composerImpl)
                    }
                }
                Unit
            }
            else -> {
                // Product tile for a ProductTileModel with eight references. It draws a column of
                // one or two images, an optional favourite button and price, an optional swatch
                // row, and actions placed against a barrier and a guideline created in the same
                // pass.
                val composer = first as b0.l_2
                if (((second as Number).toInt() and 3) == 2 && (composer as b0.p_2).x()) {
                    (composer as b0.p_2).N()
                } else {
                    (firstArg as Z_2).value = Unit
                    val constraintScope = secondArg as q1.h_2
                    val helpersHashCode = constraintScope.b
                    constraintScope.e()
                    val composerImpl = composer as b0.p_2
                    composerImpl.T(-1923699020)
                    // Eight refs are taken in order. swatchesRef sits between subtitleRef and
                    // priceRef.
                    val refs = constraintScope.d().a as q1.h_2
                    val imagesRef = refs.c()
                    val badgeRef = refs.c()
                    val titleRef = refs.c()
                    val subtitleRef = refs.c()
                    val swatchesRef = refs.c()
                    val priceRef = refs.c()
                    val actionsRef = refs.c()
                    val favouriteRef = refs.c()
                    val modifier = o0.m_2.a

                    // The column's block is stored once, the same way as the card's image block.
                    composerImpl.T(-2001719341)
                    var cachedColumnConstrain = composerImpl.H()
                    if (cachedColumnConstrain === empty) {
                        cachedColumnConstrain = ProductCardConstrainBlocks.imageColumn
                        composerImpl.e0(cachedColumnConstrain)
                    }
                    val columnConstrain = cachedColumnConstrain as Function1<*, *>
                    composerImpl.p(false)
                    val columnModifier = q1.h_2.b(modifier, imagesRef, columnConstrain)
                    // The column node is set up by hand. Its measure policy, the locals, the key
                    // hash P and the materialized modifier are read first. Then X() runs, followed
                    // by l(nodeConstructor) when O is true or h0() otherwise, and the values are
                    // written through w and y.a_2.j.
                    val columnPolicy = F.k0.a(F.n_2.a, o0.c_2.j, composerImpl, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = o0.a_2.d(composerImpl, columnModifier)
                    // nodeConstructor and the setters read here are reused by the swatch row
                    // below, so these lines must stay above it.
                    val nodeConstructor = N0.j.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = N0.j.f
                    b0.b_2.w(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = N0.j.e
                    b0.b_2.w(composerImpl, columnLocals, setLocals)
                    val setKeyHash = N0.j.g
                    // The key hash is written only when O is true or the value read by H() differs
                    // from the P saved above.
                    if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                        y.a_2.j(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = N0.j.d
                    b0.b_2.w(composerImpl, columnMaterialized, setModifier)

                    val product = fourthArg as ProductTileModel
                    val secondaryImage = product.secondaryImage
                    val primaryImage = product.image
                    // With both images, the primary gets 0.5 through n0_2.a and aspect ratio 1.0,
                    // and the secondary follows with the same 0.5 and 1.0. With one image missing,
                    // the primary gets 1.0 and ratio 2.0.
                    val showsBothImages = primaryImage != null && secondaryImage != null
                    val imageModifier = n0_2.a(modifier, if (showsBothImages) 0.5f else 1.0f)
                    val currentImage = product.image
                    val aspectRatio = if (currentImage != null && secondaryImage != null) 1.0f else 2.0f
                    val sizedImageModifier = androidx.compose.foundation.layout.a_2.d(imageModifier, aspectRatio)
                    val crop = L0.i_2.a
                    // The primary image call runs even when product.image is null. Only the second
                    // image depends on both being present.
                    ProductImage(primaryImage, sizedImageModifier, crop, composerImpl, 384, 0)
                    composerImpl.T(-14306996)
                    if (currentImage != null && secondaryImage != null) {
                        F.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.l(modifier, 0.75f))
                        val secondImageModifier = androidx.compose.foundation.layout.a_2.d(n0_2.a(modifier, 0.5f), 1.0f)
                        ProductImage(product.secondaryImage, secondImageModifier, crop, composerImpl, 384, 0)
                    }
                    // p(false) pairs with the T(-14306996) above, and p(true) pairs with the
                    // column's X(). The swatch row repeats the same X()/p(true) pairing.
                    composerImpl.p(false)
                    composerImpl.p(true)

                    composerImpl.T(-2001684733)
                    // The favourite button and, further down, the price are drawn only when
                    // showsSwatches() is false. A tile showing swatches has neither.
                    if (!product.showsSwatches()) {
                        composerImpl.T(-2001680847)
                        var cachedFavouriteConstrain = composerImpl.H()
                        if (cachedFavouriteConstrain === empty) {
                            cachedFavouriteConstrain = ProductCardConstrainBlocks.tileFavourite
                            composerImpl.e0(cachedFavouriteConstrain)
                        }
                        val favouriteConstrain = cachedFavouriteConstrain as Function1<*, *>
                        composerImpl.p(false)
                        val favouriteModifier = q1.h_2.b(modifier, favouriteRef, favouriteConstrain)
                        composerImpl.T(-2001675840)
                        val tracker = fifthArg as ProductCardTracker
                        val inputsChanged = composerImpl.i(tracker) or composerImpl.i(product) or composerImpl.e(intArg)
                        val lifecycleOwner = contentArg as androidx.lifecycle.LifecycleOwner
                        val invalid = inputsChanged or composerImpl.i(lifecycleOwner)
                        var cachedFavouriteClick = composerImpl.H()
                        if (invalid || cachedFavouriteClick === empty) {
                            // Same inputs and non-short-circuit checks as the card's click lambda.
                            // Only the last constructor argument differs: 1 here, 0 in the card.
                            cachedFavouriteClick = FavouriteClickLambda(tracker, product, intArg, lifecycleOwner, 1)
                            composerImpl.e0(cachedFavouriteClick)
                        }
                        val onFavouriteClick = cachedFavouriteClick as Function0<*>
                        composerImpl.p(false)
                        val clickHandler = ClickHandlers.wrap(onFavouriteClick)
                        FavouriteButtons.FavouriteButton(favouriteModifier, product.favourite, clickHandler, composerImpl, 0)
                    }
                    composerImpl.p(false)

                    val hasBadge = product.label.length > 0
                    composerImpl.T(-2001662039)
                    val imagesRefChanged = composerImpl.g(imagesRef)
                    var cachedBadgeConstrain = composerImpl.H()
                    if (imagesRefChanged || cachedBadgeConstrain === empty) {
                        // Here the badge block is built from imagesRef, the column holding the
                        // images, rather than a single image ref.
                        cachedBadgeConstrain = ConstrainLambda(imagesRef, 13)
                        composerImpl.e0(cachedBadgeConstrain)
                    }
                    val badgeConstrain = cachedBadgeConstrain as Function1<*, *>
                    composerImpl.p(false)
                    val badgeModifier = q1.h_2.b(modifier, badgeRef, badgeConstrain)
                    if (hasBadge) {
                        composerImpl.T(-1921822188)
                        ProductBadge(
                            androidx.compose.foundation.a_2.a(badgeModifier, AppColors.badgeBackground, rectangleShape),
                            product.label,
                            TextAlign.Start
                        )
                        composerImpl.p(false)
                    } else {
                        // Keeps the badge's height when there is no badge
                        composerImpl.T(-1921618301)
                        val lineHeight = AppTypography.caption.lineHeight
                        F.f_2.b(
                            composerImpl,
                            androidx.compose.foundation.layout.c_2.c(
                                badgeModifier,
                                (composerImpl.k(s0_2.h) as k1.c_2).u(lineHeight) + 8
                            )
                        )
                        composerImpl.p(false)
                    }

                    val locale = Locale.ROOT
                    val title = product.title.uppercase(locale)
                    composerImpl.T(-2001638002)
                    val badgeRefChanged = composerImpl.g(badgeRef)
                    var cachedTitleConstrain = composerImpl.H()
                    if (badgeRefChanged || cachedTitleConstrain === empty) {
                        cachedTitleConstrain = ConstrainLambda(badgeRef, 10)
                        composerImpl.e0(cachedTitleConstrain)
                    }
                    val titleConstrain = cachedTitleConstrain as Function1<*, *>
                    composerImpl.p(false)
                    val titleModifier = q1.h_2.b(modifier, titleRef, titleConstrain)
                    // horizontalPadding is shared by the title, subtitle and price, and the price
                    // also uses it as its bottom padding.
                    val horizontalPadding = 16f
                    val paddedTitleModifier = androidx.compose.foundation.layout.a_2.n(
                        titleModifier, horizontalPadding, 12f, horizontalPadding, 0.0f, 8
                    )
                    val titleColor = AppColors.primaryText
                    // titleColor is reused for the swatch count label.
                    Labels.label(title, titleColor, paddedTitleModifier, 3, 0L, 0L, 5, composerImpl, 3072, 48)

                    val subtitle = product.subtitle.uppercase(locale)
                    composerImpl.T(-2001620966)
                    val titleRefChanged = composerImpl.g(titleRef)
                    var cachedSubtitleConstrain = composerImpl.H()
                    if (titleRefChanged || cachedSubtitleConstrain === empty) {
                        cachedSubtitleConstrain = ConstrainLambda(titleRef, 11)
                        composerImpl.e0(cachedSubtitleConstrain)
                    }
                    val subtitleConstrain = cachedSubtitleConstrain as Function1<*, *>
                    composerImpl.p(false)
                    val subtitleModifier = q1.h_2.b(modifier, subtitleRef, subtitleConstrain)
                    val smallSpacing = 4f
                    t0_2.c(
                        subtitle,
                        androidx.compose.foundation.layout.a_2.m(
                            subtitleModifier, horizontalPadding, smallSpacing, horizontalPadding, 2f
                        ),
                        AppColors.secondaryText,
                        0,
                        2,
                        0,
                        composerImpl,
                        24576,
                        40
                    )

                    composerImpl.T(-2001605506)
                    // The row, its swatches and its count label exist only when swatches is
                    // non-null. Each swatch inside also requires showsSwatches().
                    val swatches = product.swatches
                    if (swatches != null) {
                        val centerVertically = o0.c_2.k
                        val arrangement = F.n_2.g(smallSpacing)
                        composerImpl.T(-14207685)
                        val subtitleRefChanged = composerImpl.g(subtitleRef)
                        var cachedRowConstrain = composerImpl.H()
                        if (subtitleRefChanged || cachedRowConstrain === empty) {
                            cachedRowConstrain = ConstrainLambda(subtitleRef, 12)
                            composerImpl.e0(cachedRowConstrain)
                        }
                        val rowConstrain = cachedRowConstrain as Function1<*, *>
                        composerImpl.p(false)
                        val rowModifier = q1.h_2.b(modifier, swatchesRef, rowConstrain)
                        // The row policy is built from a 4f arrangement and o0.c_2.k. It then
                        // repeats the column's node sequence with the same nodeConstructor and
                        // setters.
                        val rowPolicy = F.k0.a(arrangement, centerVertically, composerImpl, 54)
                        val rowKeyHash = composerImpl.P
                        val rowLocals = composerImpl.m()
                        val rowMaterialized = o0.a_2.d(composerImpl, rowModifier)
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(nodeConstructor)
                        } else {
                            composerImpl.h0()
                        }
                        b0.b_2.w(composerImpl, rowPolicy, setMeasurePolicy)
                        b0.b_2.w(composerImpl, rowLocals, setLocals)
                        if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                            y.a_2.j(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        b0.b_2.w(composerImpl, rowMaterialized, setModifier)
                        val size = swatches.size
                        // At most five swatches, picked at even steps through the list
                        val step = if (size == 0) 0 else size / (if (size > 5) 5 else size)
                        // The slots draw swatch 0, then step, 2 * step and 3 * step, then size -
                        // 1, and a slot switches to size - 1 when the list is too short. Size 12
                        // gives step 2 and indices 0, 2, 4, 6, 11. Size 7 gives step 1 and 0, 1,
                        // 2, 3, 6. Size 3 gives 0, 1, 2, and size 2 gives 0, 1.
                        composerImpl.T(586715964)
                        // Each slot has its own T/p(false) pair whether or not it draws. The size
                        // tests read product.swatches, while the indices come from the local
                        // swatches list.
                        if (product.showsSwatches()) {
                            Swatches.Swatch(swatches[0] as ImageData, composerImpl, 0)
                        }
                        composerImpl.p(false)
                        composerImpl.T(586721473)
                        // The second slot uses step only when a third swatch exists. With exactly
                        // two swatches it shows the last one, index 1.
                        if (product.showsSwatches() && (product.swatches?.size ?: 0) >= 2) {
                            val hasThird = product.showsSwatches() && (product.swatches?.size ?: 0) >= 3
                            Swatches.Swatch(swatches[if (hasThird) step else size - 1] as ImageData, composerImpl, 0)
                        }
                        composerImpl.p(false)
                        val secondStep = step + step
                        composerImpl.T(586733058)
                        if (product.showsSwatches() && (product.swatches?.size ?: 0) >= 3) {
                            val hasFourth = product.showsSwatches() && (product.swatches?.size ?: 0) >= 4
                            Swatches.Swatch(swatches[if (hasFourth) secondStep else size - 1] as ImageData, composerImpl, 0)
                        }
                        composerImpl.p(false)
                        val thirdStep = secondStep + step
                        composerImpl.T(586744673)
                        if (product.showsSwatches() && (product.swatches?.size ?: 0) >= 4) {
                            val hasFifth = product.showsSwatches() && (product.swatches?.size ?: 0) >= 5
                            // The condition is written negated: without a fifth swatch it shows
                            // size - 1, and otherwise 3 * step.
                            Swatches.Swatch(swatches[if (!hasFifth) size - 1 else thirdStep] as ImageData, composerImpl, 0)
                        }
                        composerImpl.p(false)
                        composerImpl.T(586755140)
                        // The fifth slot always shows the last swatch, so with more than five
                        // swatches only the five chosen ones appear.
                        if (product.showsSwatches() && (product.swatches?.size ?: 0) >= 5) {
                            Swatches.Swatch(swatches[size - 1] as ImageData, composerImpl, 0)
                        }
                        composerImpl.p(false)
                        // The label uses the full list size, not the number drawn.
                        // getQuantityString picks the plural form for count and substitutes count
                        // into it, so 12 swatches draw five swatches but a count of 12.
                        val count = swatches.size
                        composerImpl.T(586764429)
                        if (product.showsSwatches() && count > 0) {
                            Labels.label(
                                a.a_2.L(composerImpl).getQuantityString(2131886084, count, count),
                                titleColor,
                                androidx.compose.foundation.layout.a_2.n(modifier, 8f, 0.0f, 0.0f, 0.0f, 14),
                                0,
                                0L,
                                0L,
                                0,
                                composerImpl,
                                384,
                                120
                            )
                        }
                        composerImpl.p(false)
                        // p(true) pairs with the row's own X() above.
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)

                    // Barrier below the subtitle and the swatch row
                    val barrierRefs = arrayOf<q1.m_2>(subtitleRef, swatchesRef)
                    val barrierMargin = 0f
                    // constraintScope.d++ hands out the current id and then advances it, so the
                    // barrier takes id n and the guideline below takes n + 1.
                    val barrierId: q1.m_2 = q1.n_2(constraintScope.d++)
                    val barrierContains: u1.b_2 = u1.a_2(CharArray(0))
                    for (index in 0 until 2) {
                        barrierContains.q(u1.h_2.q(barrierRefs[index].a().toString()))
                    }
                    val barrier = constraintScope.a(barrierId)
                    barrier.Q("type", "barrier")
                    barrier.Q("direction", "bottom")
                    barrier.P("margin", u1.e_2(barrierMargin))
                    // The barrier is described by four key/value entries: type, direction, margin
                    // and the contains list built from each ref's a().toString().
                    barrier.P("contains", barrierContains)
                    constraintScope.f(15)
                    for (index in 0 until 2) {
                        constraintScope.f(barrierRefs[index].hashCode())
                    }
                    constraintScope.f(barrierMargin.hashCode())
                    // bottomBarrier and centerGuideline wrap the new ids. Both serve as inputs
                    // when the actions block below is rebuilt.
                    val bottomBarrier = q1.c_2(barrierId.a, 0, barrierId)

                    // Vertical guideline at half the width
                    val guidelineId = constraintScope.d++
                    val guidelineRef = q1.n_2(guidelineId)
                    val guidelinePercent: u1.b_2 = u1.a_2(CharArray(0))
                    guidelinePercent.q(u1.h_2.q("start"))
                    guidelinePercent.q(u1.e_2(0.5f))
                    val guideline = constraintScope.a(guidelineRef)
                    guideline.Q("type", "vGuideline")
                    guideline.P("percent", guidelinePercent)
                    constraintScope.f(3)
                    constraintScope.f(0.5f.hashCode())
                    val centerGuideline = q1.d_2(guidelineId, 0, guidelineRef)

                    composerImpl.T(-2001520636)
                    // Price is drawn only when showsSwatches() is false, like the favourite
                    // button, with padding on start, end and bottom.
                    if (!product.showsSwatches()) {
                        composerImpl.T(-2001514905)
                        var cachedPriceConstrain = composerImpl.H()
                        if (cachedPriceConstrain === empty) {
                            cachedPriceConstrain = ProductCardConstrainBlocks.tilePrice
                            composerImpl.e0(cachedPriceConstrain)
                        }
                        val priceConstrain = cachedPriceConstrain as Function1<*, *>
                        composerImpl.p(false)
                        PriceDisplay(
                            product,
                            false,
                            androidx.compose.foundation.layout.a_2.n(
                                q1.h_2.b(modifier, priceRef, priceConstrain),
                                horizontalPadding,
                                0.0f,
                                horizontalPadding,
                                horizontalPadding,
                                2
                            )
                        )
                    }
                    composerImpl.p(false)

                    composerImpl.T(-2001504634)
                    // The actions block refers to helpers created in this same pass. It is rebuilt
                    // whenever g reports a change in either one, and the stored block is reused
                    // otherwise.
                    val anchorsChanged = composerImpl.g(bottomBarrier) or composerImpl.g(centerGuideline)
                    var cachedActionsConstrain = composerImpl.H()
                    if (anchorsChanged || cachedActionsConstrain === empty) {
                        cachedActionsConstrain = AnchoredConstrainLambda(3, bottomBarrier, centerGuideline)
                        composerImpl.e0(cachedActionsConstrain)
                    }
                    val actionsConstrain = cachedActionsConstrain as Function1<*, *>
                    composerImpl.p(false)
                    // Unlike the card branch, the tile's actions get no extra padding modifier.
                    ProductActions.ProductActions(
                        q1.h_2.b(modifier, actionsRef, actionsConstrain),
                        product,
                        intArg,
                        fifthArg as ProductCardTracker,
                        composerImpl,
                        0
                    )
                    composerImpl.p(false)
                    // As in the card branch, thirdArg runs only when b differs from the value
                    // saved before the refs were taken.
                    if (constraintScope.b != helpersHashCode) {
                        b0.b_2.h(thirdArg as Function0<*>, composerImpl)
                    }
                }
                Unit
            }
        }
    }

    /**
     * Stores the arguments for kind 0. changed goes into intArg, which branch 0 ORs with 1 before
     * calling z.
     */
    constructor(
        state: ContentState,
        modifier: o0.p_2,
        keys: Set<*>,
        onChange: Function1<*, *>,
        options: Vg.l_2,
        content: j0.b_2,
        changed: Int
    ) : super(2) {
        kind = 0
        firstArg = state
        secondArg = modifier
        thirdArg = keys
        fourthArg = onChange
        fifthArg = options
        contentArg = content
        intArg = changed
    }

    /**
     * Stores the product-card inputs for kind 4 and the default branch. index goes into intArg and
     * lifecycleOwner into contentArg, and both are read when the favourite click lambda is
     * rebuilt.
     */
    constructor(
        measureTrigger: Z_2,
        constraintScope: q1.h_2,
        onHelpersChanged: Function0<*>,
        model: ProductCardDataModel,
        tracker: ProductCardTracker,
        index: Int,
        lifecycleOwner: androidx.lifecycle.O_2,
        kind: Int
    ) : super(2) {
        this.kind = kind
        firstArg = measureTrigger
        secondArg = constraintScope
        thirdArg = onHelpersChanged
        fourthArg = model
        fifthArg = tracker
        intArg = index
        contentArg = lifecycleOwner
    }

    /**
     * General constructor taking first, second, third, intArg, fourth, fifth, content and kind in
     * that order. Kind 3 uses it to build the kind-2 padding body.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        intArg: Int,
        fourth: Any?,
        fifth: Any?,
        content: j0.b_2,
        kind: Int
    ) : super(2) {
        this.kind = kind
        firstArg = first
        secondArg = second
        thirdArg = third
        this.intArg = intArg
        fourthArg = fourth
        fifthArg = fifth
        contentArg = content
    }
}
