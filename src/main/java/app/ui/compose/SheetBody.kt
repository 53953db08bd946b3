package app.ui.compose

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import buttons.PrimaryButtons
import com.google.crypto.tink.shaded.protobuf.t0_2
import components.Components
import constraints.ConstraintScope
import dimens.Dimensions
import image.Images
import links.TextLinks
import measure.ScaleModes
import ui.EmptyModifier
import app.bridge.ComposerCompanion
import runtime.Effects
import runtime.MutableValue
import runtime.StateValue
import runtime.UiComposer
import runtime.UiComposerImpl
import typography.Headings

class SheetBody(
    val contentTracker: MutableValue,
    val scope: ConstraintScope,
    val onHelpersChanged: () -> Unit,
    val onButtonClick: () -> Unit,
    val buttonState: StateValue,
    val onLinkClick: () -> Unit,
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        val host = composer as UiComposer
        // Skip recomposition when the inputs are unchanged
        if ((changed as Number).toInt() and 3 == 2 && (host as UiComposerImpl).skipping()) {
            host.skipToGroupEnd()
        } else {
            // Each non-skipped run writes Unit to contentTracker before the constraint scope is
            // touched.
            contentTracker.value = Unit
            val constraintScope = this.scope
            // The version is captured before reset so that the comparison at the end detects
            // whether this pass changed the scope.
            val startVersion = constraintScope.version
            // The reset runs before createRefs, so each composition builds its refs on a freshly
            // reset scope.
            constraintScope.reset()
            val impl = host as UiComposerImpl
            impl.startReplaceableGroup(833628635)
            // Refs come from the scope returned by createRefs and are created in a fixed order:
            // image, title, body, button, link.
            val refs = constraintScope.createRefs().scope as ConstraintScope
            val imageRef = refs.createRef()
            val titleRef = refs.createRef()
            val bodyRef = refs.createRef()
            val buttonRef = refs.createRef()
            val linkRef = refs.createRef()
            val base = EmptyModifier.instance

            // Each constraint block is remembered and rebuilt only when its anchor changes
            impl.startReplaceableGroup(1966556007)
            // Keyed on titleRef because the image block is built from titleRef; a different
            // titleRef object forces a rebuild.
            val imageChanged = impl.changed(titleRef)
            var imageBlock = impl.rememberedValue()
            // EMPTY marks a slot with no remembered value, which forces creation on first
            // composition.
            val empty = ComposerCompanion.EMPTY
            if (imageChanged || imageBlock === empty) {
                imageBlock = ConstrainToRef(titleRef, 0)
                impl.updateRememberedValue(imageBlock)
            }
            val imageConstraints = imageBlock as Function1<*, *>
            impl.endGroup(false)
            val imageModifier = ConstraintScope.constrainAs(base, imageRef, imageConstraints)
            val painter = Components.painterFor(2131231339, impl, 0)
            val scale = ScaleModes.DEFAULT
            Images.IconImage(painter, t0_2.C(impl, 2132017211), imageModifier, null, scale, 0.0f, null, impl, 24576, 104)

            impl.startReplaceableGroup(1966575458)
            val titleChanged = impl.changed(bodyRef)
            var titleBlock = impl.rememberedValue()
            if (titleChanged || titleBlock === empty) {
                titleBlock = ConstrainToRef(bodyRef, 1)
                impl.updateRememberedValue(titleBlock)
            }
            val titleConstraints = titleBlock as Function1<*, *>
            impl.endGroup(false)
            val titleConstrained = ConstraintScope.constrainAs(base, titleRef, titleConstraints)
            val spacing = 16f
            val smallSpacing = 8f
            // The title modifier is layered on the constrained one, using spacing 16 three times
            // and smallSpacing 8 once.
            val titleModifier = a_2.m(titleConstrained, spacing, spacing, spacing, smallSpacing)
            Headings.HeadingText(0, 4, 0L, impl, t0_2.C(impl, 2132017215), titleModifier)

            // Unlike the title, the body's spacing is applied to base first, and constrainAs is
            // applied on top of it.
            val bodyPadding = a_2.n(base, spacing, 0.0f, spacing, spacing, 2)
            impl.startReplaceableGroup(1966592648)
            val bodyChanged = impl.changed(buttonRef)
            var bodyBlock = impl.rememberedValue()
            if (bodyChanged || bodyBlock === empty) {
                bodyBlock = ConstrainToRef(buttonRef, 2)
                impl.updateRememberedValue(bodyBlock)
            }
            val bodyConstraints = bodyBlock as Function1<*, *>
            impl.endGroup(false)
            val bodyModifier = ConstraintScope.constrainAs(bodyPadding, bodyRef, bodyConstraints)
            Components.Paragraph(t0_2.C(impl, 2132017214), bodyModifier, null, 0L, 0, 0, impl, 0, 60)

            val buttonText = t0_2.C(impl, 2132017402)
            val buttonPadding = a_2.n(base, spacing, 0.0f, spacing, smallSpacing, 2)
            impl.startReplaceableGroup(1966609453)
            val buttonChanged = impl.changed(linkRef)
            var buttonBlock = impl.rememberedValue()
            if (buttonChanged || buttonBlock === empty) {
                buttonBlock = ConstrainToRef(linkRef, 3)
                impl.updateRememberedValue(buttonBlock)
            }
            val buttonConstraints = buttonBlock as Function1<*, *>
            impl.endGroup(false)
            // The constrained button modifier is wrapped twice: first with a dimension read
            // through the composer, then with 1.0f.
            val buttonModifier = c_2.b(
                c_2.c(
                    ConstraintScope.constrainAs(buttonPadding, buttonRef, buttonConstraints),
                    Dimensions.dimension(impl, 2131165849),
                ),
                1.0f,
            )
            PrimaryButtons.PrimaryButton(0, impl, buttonState, buttonText, onButtonClick, buttonModifier)

            val linkPadding = a_2.n(base, spacing, 0.0f, spacing, spacing, 2)
            impl.startReplaceableGroup(1966626063)
            // The link constraints have no key, so LinkConstraints is stored once and reused on
            // every later composition.
            var linkBlock = impl.rememberedValue()
            if (linkBlock === empty) {
                linkBlock = LinkConstraints
                impl.updateRememberedValue(linkBlock)
            }
            val linkConstraints = linkBlock as Function1<*, *>
            impl.endGroup(false)
            val linkModifier = c_2.b(ConstraintScope.constrainAs(linkPadding, linkRef, linkConstraints), 1.0f)
            val linkText = t0_2.C(impl, 2132017770)
            impl.startReplaceableGroup(1966634641)
            val onLink = onLinkClick
            // Keyed on onLinkClick, so a new lambda from the caller replaces the cached
            // LazySupplier, while an unchanged one is reused.
            val linkClickChanged = impl.changed(onLink)
            var linkClick = impl.rememberedValue()
            if (linkClickChanged || linkClick === empty) {
                linkClick = LazySupplier(0, onLink)
                impl.updateRememberedValue(linkClick)
            }
            val linkAction = linkClick as Function0<*>
            impl.endGroup(false)
            TextLinks.TextLink(linkText, linkAction, linkModifier, false, impl, 0)

            // Closes the outer group opened before the refs; all inner groups are already closed,
            // so the start and end calls stay balanced.
            impl.endGroup(false)
            // Example: a version of 5 at the start and 6 now means this pass changed the scope, so
            // onHelpersChanged is registered; equal versions skip it.
            if (constraintScope.version != startVersion) {
                Effects.sideEffect(onHelpersChanged, impl)
            }
        }
    }
}
