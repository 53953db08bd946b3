/*
 * Places the children of one ConstraintLayout, choosing among three layouts by caseIndex. The
 * untyped item and data arguments mean different things in each case and are cast on entry, so a
 * caller must pass the pair that matches its index or a cast throws ClassCastException. Case 0
 * shows a create button docked to the bottom with a tutorial section constrained against it. Case
 * 1 shows a tutorial card with an image, a title and a how-to-apply button. Any other index shows
 * a product tile with an image, an optional count badge, a title and a label.
 */
package app.renteRel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import buttons.ActionButton
import com.elvalin.magic.learn.domain.MediaInfo
import com.google.crypto.tink.shaded.protobuf.t0_2
import app.compose.util.ComposeImages as ComposeHelpers
import constraints.RefConstraintBlock
import models.SectionData
import productcard.CardConstraintBlock
import sections.TutorialSection
import tags.ProductTagModel
import text.HeadingText
import theme.CardColors
import theme.CardTypography
import tutorial.TutorialButtonContent
import tutorial.TutorialConstraintBlock

// Content of a constraint layout; caseIndex selects which layout is placed
@Composable
internal fun ConstraintLayoutScope.RenteRelContent(
    caseIndex: Int,
    item: Any,
    data: Any
) {
    when (caseIndex) {
        0 -> {
            // In case 0, item is the create callback and data is the SectionData.
            val onCreate = item as () -> Unit
            // The section's constraint refers to createButton, so both refs come from this single
            // createRefs call in the same scope.
            val (section, createButton) = createRefs()
            // SPREAD docks the button to the parent's bottom at full width, and the padding that
            // follows constrainAs insets it within that box.
            ActionButton(
                stringResource(2132017819),
                onCreate,
                Modifier
                    .constrainAs(createButton, ConstraintBlock.SPREAD)
                    .padding(16.dp)
                    .testTag("CREATE")
            )
            TutorialSection(
                Modifier.constrainAs(section, RefConstraintBlock(createButton, 4)),
                data as SectionData
            )
        }

        1 -> {
            // The roles are the reverse of case 0: item is the MediaInfo and data is the click
            // callback.
            val value = item as MediaInfo
            val onHowToApply = data as (MediaInfo) -> Unit
            val (image, title, button) = createRefs()
            ComposeHelpers.PainterImage(
                value.image,
                Modifier
                    .constrainAs(image, TutorialConstraintBlock.PRODUCT_IMAGE)
                    .aspectRatio(1.0f)
                    .testTag("ar_tutorial_product_image")
            )
            // The title is upper-cased without regard to locale and constrained relative to the
            // image.
            HeadingText(
                value.title.uppercase(),
                CardColors.primary,
                Modifier
                    .constrainAs(title, RefConstraintBlock(image, 17))
                    .padding(16.dp),
                4,
                textAlign = TextAlign.Start
            )
            // The click lambda captures value, so the callback receives the same MediaInfo that is
            // displayed.
            Button(
                onClick = { onHowToApply(value) },
                modifier = Modifier
                    .constrainAs(button, TutorialConstraintBlock.HOW_TO_APPLY_BUTTON)
                    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
                    .testTag("ar_tutorial_how_to_apply_button"),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    CardColors.background,
                    CardColors.primary,
                    CardColors.disabled,
                    CardColors.secondary
                ),
                border = BorderStroke(1.dp, CardColors.primary),
                contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp),
                content = TutorialButtonContent.howToApply
            )
        }

        else -> {
            // Every index other than 0 and 1 lands here, with item as the ProductTagModel and data
            // as a MediaInfo that only supplies the title.
            val selected = item as ProductTagModel
            val (image, badge, title, label) = createRefs()
            // aspectRatio 1.5 sets the height to two thirds of the width, so an image 300 wide is
            // drawn 200 high.
            ComposeHelpers.PainterImage(
                selected.image,
                Modifier
                    .background(CardColors.imageBackground)
                    .constrainAs(image, CardConstraintBlock.IMAGE)
                    .aspectRatio(1.5f)
            )
            // The badge Row is composed only when visible is true. Otherwise the badge ref stays
            // unbound, which is harmless because no other element is anchored to it.
            if (selected.visible) {
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .background(CardColors.primary)
                        .constrainAs(badge, RefConstraintBlock(image, 18)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painterResource(2131231157),
                        null,
                        Modifier
                            .size(ButtonDefaults.IconSize)
                            .padding(4.dp),
                        CardColors.secondary
                    )
                    Spacer(Modifier.size(1.dp))
                    // count reads the current Context from LocalContext during composition, and
                    // its result is shown as text.
                    Text(
                        selected.count(LocalContext.current).toString(),
                        modifier = c_2.n(Modifier)
                            .padding(top = 4.dp, end = 4.dp)
                            .align(Alignment.CenterVertically),
                        color = CardColors.secondary,
                        textAlign = TextAlign.Center,
                        style = CardTypography.caption.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
            }
            // The title is limited to two lines with an ellipsis, and the label's constraint in
            // turn references this title.
            t0_2.c(
                (data as MediaInfo).title.uppercase(),
                Modifier
                    .constrainAs(title, RefConstraintBlock(image, 19))
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                CardColors.primary,
                TextAlign.Start,
                2,
                TextOverflow.Ellipsis
            )
            // The label is turned into a string with toString and held to a single line.
            t0_2.c(
                selected.label.toString(),
                Modifier
                    .constrainAs(label, RefConstraintBlock(title, 20))
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                CardColors.subtitle,
                maxLines = 1
            )
        }
    }
}
