/*
 * Holds five composable bodies in one Function2, chosen by caseIndex, and each case casts data to
 * the type it expects. Case 0 wraps a ComposableLambda in ThemedContent, and case 1 builds the
 * create-account content. Case 2 places an ImageData in a full-size centred box, case 3 draws a
 * masterclass card title, and any other case draws a list of text widgets. Every case first runs
 * the same skip check, so an unchanged call during recomposition emits nothing new.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contentcards2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elvalin.common.domain.ImageData
import app.enums.TextWidgetData
import com.elvalin.magic.account.presentation.view.CreateAccountFragment
import com.elvalin.magic.home.data.calendar.MasterclassCalendarCardDataModel
import com.google.crypto.tink.shaded.protobuf.t0_2
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content lambdas, selected by [caseIndex].
 */
public class ScreenContentLambda(
  @JvmField public val caseIndex: Int,
  @JvmField public val data: Any?
) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    when (caseIndex) {
      0 -> {
        // Bits 0 and 1 of changed equal 2 when the caller reports no change; only then, and only
        // while the composer is skipping, is the group skipped.
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          ThemedContent(data as ComposableLambda, composer, 0)
        }
      }
      1 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val navigator = t0_2.z(composer)
          // The coroutine scope is remembered once, with Composer.Empty marking the first
          // composition, so it lives as long as this call site stays in the composition.
          var rememberedScope = composer.rememberedValue()
          if (rememberedScope === Composer.Empty) {
            rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(rememberedScope)
          }
          val coroutineScope = rememberedScope as CoroutineScope
          composer.startReplaceGroup(1057847731)
          // The callback is rebuilt only when the scope instance or the t0_2.z value changes;
          // otherwise the remembered one is reused.
          val invalid = composer.changedInstance(coroutineScope) or composer.changed(navigator)
          var rememberedCallback = composer.rememberedValue()
          if (invalid || rememberedCallback === Composer.Empty) {
            rememberedCallback = ScopedRunnable(16, coroutineScope, navigator)
            composer.updateRememberedValue(rememberedCallback)
          }
          val dismissCallback = rememberedCallback as Runnable
          composer.endReplaceGroup()
          val f = (data as CreateAccountFragment)
          // pendingAction is set on every pass that is not skipped, so the fragment holds the
          // callback built from the latest scope and value.
          f.pendingAction = dismissCallback
          val sizedLambda = rememberComposableLambda(964798332, true, CreateAccountContent(4, f, navigator), composer)
          ThemedContent(sizedLambda, composer, 6)
        }
      }
      2 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val currentItem = (data as ImageData)
          val fillModifier = Modifier.fillMaxSize()
          // Box(fillModifier, Alignment.Center) written out as a reusable layout node
          val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
          // The key hash and current locals are read before the node starts, and materialize
          // resolves the modifier against this composer.
          val compositeKeyHash = composer.compoundKeyHash
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materialize(fillModifier)
          composer.startReusableNode()
          // A new node is created on first insertion; on recomposition, the existing node is
          // reused.
          if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          // The key hash is written to the node only when inserting or when it differs from the
          // remembered value, which saves a node update on each recomposition.
          if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          // ProductImage is the box's only child and must be emitted before endNode closes the
          // node.
          ProductImage(image = currentItem, modifier = fillModifier, callbacks = null,
              composer = composer, changed = 48, mask = 4)
          composer.endNode()
        }
      }
      3 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val currentItem = (data as MasterclassCalendarCardDataModel)
          // Locale.ROOT makes the upper-casing independent of the device language: a title of
          // "yoga flow" always becomes "YOGA FLOW".
          val title = currentItem.title.uppercase(Locale.ROOT)
          val textModifier = TextModifier()
          val fontSize = 16.sp
          val textColor = CardColors.Primary
          val colorProvider = SolidTextColor(textColor)
          CardText(title, textModifier,
              CardTextStyle(color = colorProvider, fontSize = fontSize, textAlign = CardTextAlign(4)),
              3, composer, 3072, 0)
        }
      }
      else -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // A null list emits nothing. Elements that are not TextWidgetData still open and close
          // an empty replace group, so each element gets exactly one group.
          val textWidgetData = (data as List<*>?)
          if (textWidgetData != null) {
            for (widget in textWidgetData) {
              composer.startReplaceGroup(-1552531351)
              if (widget is TextWidgetData) {
                val content = widget.content
                // The background is applied before the 16 dp top padding, so the padding area is
                // also coloured.
                val modifier = Modifier.background(CardColors.Background, RectangleShape).padding(top = 16.dp)
                ThemedImage(content = content, theme = widget.theme,
                    alignment = widget.textAlignment,
                    modifier = modifier,
                    composer = composer, changed = 0)
              }
              composer.endReplaceGroup()
            }
          }
        }
      }
    }
  }
}
