/*
 * Sets up one shared builder object, moshiBuilder, by passing it eight standalone adapters, eleven
 * label-keyed subtype tables and twenty class-keyed adapters, all inside a single apply block. The
 * helper polymorphicFactory seeds each table with its first label and subtype, and chained calls
 * add the remaining pairs plus one final value per table. Top-level properties in a Kotlin file
 * are initialized in textual order when the file's JVM class is first loaded, so the whole apply
 * block runs once, in the order written. moshiLazy and its typed view, moshi, are separate values
 * and are read through a getter that casts on every access.
 */
package api

import Ig.o_2
import Ig.y_2
import com.elvalin.mothership.infrastructure.BigDecimalAdapter
import com.elvalin.mothership.infrastructure.BigIntegerAdapter
import com.elvalin.mothership.infrastructure.ByteArrayAdapter
import com.elvalin.mothership.infrastructure.LocalDateAdapter
import com.elvalin.mothership.infrastructure.LocalDateTimeAdapter
import com.elvalin.mothership.infrastructure.OffsetDateTimeAdapter
import com.elvalin.mothership.infrastructure.URIAdapter
import com.elvalin.mothership.infrastructure.UUIDAdapter
import com.elvalin.mothership.model.Account
import com.elvalin.mothership.model.AffirmationFeedItem
import com.elvalin.mothership.model.Amount
import com.elvalin.mothership.model.Anchor
import com.elvalin.mothership.model.AnswerPresentation
import com.elvalin.mothership.model.AnswerPresentationCarousel
import com.elvalin.mothership.model.AnswerPresentationRoulette
import com.elvalin.mothership.model.AnswerPresentationSlider
import com.elvalin.mothership.model.AppointeddWidget
import com.elvalin.mothership.model.BlogContentBlockWidget
import com.elvalin.mothership.model.Card
import com.elvalin.mothership.model.CardBlockWidget
import com.elvalin.mothership.model.CardGroupWidget
import com.elvalin.mothership.model.CategoryBoxGroupWidget
import com.elvalin.mothership.model.ConditionalSurveyQuestionWidget
import com.elvalin.mothership.model.Configuration
import com.elvalin.mothership.model.ContentBlockWidget
import com.elvalin.mothership.model.ContentFeedItem
import com.elvalin.mothership.model.CrossSellWidget
import com.elvalin.mothership.model.DashHeaderWidget
import com.elvalin.mothership.model.DateFeedSection
import com.elvalin.mothership.model.ExpandedLinksWithBanner
import com.elvalin.mothership.model.FanreelWidget
import com.elvalin.mothership.model.FeedItem
import com.elvalin.mothership.model.FeedSection
import com.elvalin.mothership.model.FocusImage
import com.elvalin.mothership.model.FormBooleanField
import com.elvalin.mothership.model.FormField
import com.elvalin.mothership.model.FormInputField
import com.elvalin.mothership.model.FormQuestionField
import com.elvalin.mothership.model.FormWidget
import com.elvalin.mothership.model.HeroBannerWidget
import com.elvalin.mothership.model.HowToStepsWidget
import com.elvalin.mothership.model.ImageBlockInlineWidget
import com.elvalin.mothership.model.ImageLink
import com.elvalin.mothership.model.ImageLinkGroupWidget
import com.elvalin.mothership.model.InformationMapWidget
import com.elvalin.mothership.model.InlineWidget
import com.elvalin.mothership.model.LayoutItemDestination
import com.elvalin.mothership.model.LayoutWidget
import com.elvalin.mothership.model.Link
import com.elvalin.mothership.model.MagicPuzzleWidget
import com.elvalin.mothership.model.MagicVaultLockedWidget
import com.elvalin.mothership.model.MagicVaultWidget
import com.elvalin.mothership.model.MasterclassFeedItem
import com.elvalin.mothership.model.MultiLevelWithBanner
import com.elvalin.mothership.model.MultiLevelWithImageGrid
import com.elvalin.mothership.model.MultiLevelWithMediaLinks
import com.elvalin.mothership.model.MultilineMenuWidget
import com.elvalin.mothership.model.NavigationItem
import com.elvalin.mothership.model.PastMasterclassFeedItem
import com.elvalin.mothership.model.PosterBannerWidget
import com.elvalin.mothership.model.Product
import com.elvalin.mothership.model.ProductDetailsPage
import com.elvalin.mothership.model.ProductFeedItem
import com.elvalin.mothership.model.ProductLaunchFeedItem
import com.elvalin.mothership.model.ProductListingFeedItem
import com.elvalin.mothership.model.ProductListingModel
import com.elvalin.mothership.model.ProductListingWidget
import com.elvalin.mothership.model.ProductParent
import com.elvalin.mothership.model.ProductPreview
import com.elvalin.mothership.model.PromotionBannerWidget
import com.elvalin.mothership.model.PromotionBlockWidget
import com.elvalin.mothership.model.PromotionStripWidget
import com.elvalin.mothership.model.QuestionPresentation
import com.elvalin.mothership.model.QuestionPresentationButtonList
import com.elvalin.mothership.model.QuestionPresentationCarousel
import com.elvalin.mothership.model.QuestionPresentationRoulette
import com.elvalin.mothership.model.QuestionPresentationSlider
import com.elvalin.mothership.model.RecommendationsWidget
import com.elvalin.mothership.model.SegmentedWidget
import com.elvalin.mothership.model.SiblingProduct
import com.elvalin.mothership.model.SignupWidget
import com.elvalin.mothership.model.SingleLevelImageLinks
import com.elvalin.mothership.model.SingleLevelWithBanner
import com.elvalin.mothership.model.SkintoneSliderWidget
import com.elvalin.mothership.model.SlideshowWidget
import com.elvalin.mothership.model.StoreEventFeedItem
import com.elvalin.mothership.model.SuperheroWidget
import com.elvalin.mothership.model.SupportChatWidget
import com.elvalin.mothership.model.SurfacedFor
import com.elvalin.mothership.model.SurveyAnswerPresentation
import com.elvalin.mothership.model.SurveyQuestionPresentation
import com.elvalin.mothership.model.SurveyQuestionWidget
import com.elvalin.mothership.model.SwatchVariant
import com.elvalin.mothership.model.TextWidget
import com.elvalin.mothership.model.Theme
import com.elvalin.mothership.model.TitleFeedSection
import com.elvalin.mothership.model.TwoColumnWidget
import com.elvalin.mothership.model.UnknownFeedSection
import com.elvalin.mothership.model.UnknownFeedType
import com.elvalin.mothership.model.UnknownFormField
import com.elvalin.mothership.model.UnknownNavigationItem
import com.elvalin.mothership.model.UnknownWidget
import com.elvalin.mothership.model.UpSellWidget
import com.elvalin.mothership.model.VariationWidget
import com.elvalin.mothership.model.VideoBlockWidget
import com.elvalin.mothership.model.VideoCarouselWidget
import com.elvalin.mothership.model.VideoFeedItem
import com.elvalin.mothership.model.VideoInlineWidget
import com.elvalin.mothership.model.VirtualService
import com.elvalin.mothership.model.Widget
import com.elvalin.mothership.model.ZmagsWidget
import java.lang.reflect.Type
import qd.n_2
import uf.K_2
import uf.f_2
import vf.d_2
import y5.q_2

/**
 * Starts a polymorphic factory keyed on [labelKey] of [baseType], with [subtype] registered for [label].
 */
private fun polymorphicFactory(baseType: Class<*>, labelKey: String, subtype: Class<*>, label: String?): d_2 {
    // labels and subtypes start as empty read-only lists, so the table handed to d_2 always has
    // exactly one label and one subtype. Both sit at index 0, which keeps each label aligned with
    // its subtype by position.
    val labels = emptyList<String>()
    val subtypes = emptyList<Type>()
    // The label parameter is nullable, so a null enum value stops here with a NullPointerException
    // carrying the message "label == null". This happens before any list is built or any d_2 is
    // created.
    if (label == null) {
        throw NullPointerException("label == null")
    }
    // Rejects a label that is already in labels. Only labels are checked, not subtypes, so one
    // subtype class may appear under several different labels.
    if (labels.contains(label)) {
        throw IllegalArgumentException("Labels must be unique.")
    }
    // The read-only inputs are copied into fresh ArrayLists before anything is added. For example,
    // the NavigationItem call yields newLabels = [EXPANDED_LINKS_WITH_BANNER.value] and
    // newSubtypes = [ExpandedLinksWithBanner::class.java].
    val newLabels = ArrayList<String>(labels)
    newLabels.add(label)
    val newSubtypes = ArrayList<Type>(subtypes)
    newSubtypes.add(subtype)
    // The base type and labelKey pass through unchanged, and the final constructor argument is
    // always null from this helper.
    return d_2(baseType, labelKey, newLabels, newSubtypes, null)
}

@JvmField
val moshiBuilder: n_2 = n_2(1).apply {
    // These eight adapter instances are each passed to b in this fixed order, before any subtype
    // table or class-keyed adapter is registered.
    b(OffsetDateTimeAdapter())
    b(LocalDateAdapter())
    b(LocalDateTimeAdapter())
    b(UUIDAdapter())
    b(ByteArrayAdapter())
    b(URIAdapter())
    b(BigDecimalAdapter())
    b(BigIntegerAdapter())
    // NavigationItem is keyed on "subNavigationType" with six label-to-subtype pairs taken from
    // NavigationItem.SubNavigationType. The chain ends by passing the UnknownNavigationItem object
    // to b.
    c(
        polymorphicFactory(NavigationItem::class.java, "subNavigationType", ExpandedLinksWithBanner::class.java, NavigationItem.SubNavigationType.EXPANDED_LINKS_WITH_BANNER.value)
            .c(MultiLevelWithBanner::class.java, NavigationItem.SubNavigationType.MULTI_LEVEL_WITH_BANNER.value)
            .c(MultiLevelWithImageGrid::class.java, NavigationItem.SubNavigationType.MULTI_LEVEL_WITH_IMAGE_GRID.value)
            .c(MultiLevelWithMediaLinks::class.java, NavigationItem.SubNavigationType.MULTI_LEVEL_WITH_MEDIA_LINKS.value)
            .c(SingleLevelImageLinks::class.java, NavigationItem.SubNavigationType.SINGLE_LEVEL_IMAGE_LINKS.value)
            .c(SingleLevelWithBanner::class.java, NavigationItem.SubNavigationType.SINGLE_LEVEL_WITH_BANNER.value)
            .b(UnknownNavigationItem),
    )
    // Widget is keyed on "type" with forty pairs, each label taken from Widget.Type. A new Widget
    // subclass needs its own .c line with a label not used elsewhere in this chain. The
    // UnknownWidget object is passed to b at the end.
    c(
        polymorphicFactory(Widget::class.java, "type", AppointeddWidget::class.java, Widget.Type.APPOINTEDD.value)
            .c(BlogContentBlockWidget::class.java, Widget.Type.BLOG_CONTENT_BLOCK.value)
            .c(CardBlockWidget::class.java, Widget.Type.CARD_BLOCK.value)
            .c(CardGroupWidget::class.java, Widget.Type.CARD_GROUP.value)
            .c(CategoryBoxGroupWidget::class.java, Widget.Type.CATEGORY_BOX_GROUP.value)
            .c(ContentBlockWidget::class.java, Widget.Type.CONTENT_BLOCK.value)
            .c(CrossSellWidget::class.java, Widget.Type.CROSS_SELL.value)
            .c(DashHeaderWidget::class.java, Widget.Type.DASH_HEADER.value)
            .c(FanreelWidget::class.java, Widget.Type.FANREEL.value)
            .c(FormWidget::class.java, Widget.Type.FORM_WIDGET.value)
            .c(HeroBannerWidget::class.java, Widget.Type.HERO_BANNER.value)
            .c(HowToStepsWidget::class.java, Widget.Type.HOW_TO_STEPS.value)
            .c(ImageLinkGroupWidget::class.java, Widget.Type.IMAGE_LINK_GROUP.value)
            .c(InformationMapWidget::class.java, Widget.Type.INFORMATION_MAP.value)
            .c(MagicPuzzleWidget::class.java, Widget.Type.MAGIC_PUZZLE.value)
            .c(MagicVaultWidget::class.java, Widget.Type.MAGIC_VAULT.value)
            .c(MagicVaultLockedWidget::class.java, Widget.Type.MAGIC_VAULT_LOCKED.value)
            .c(MultilineMenuWidget::class.java, Widget.Type.MULTILINE_MENU.value)
            .c(PosterBannerWidget::class.java, Widget.Type.POSTER_BANNER.value)
            .c(ProductListingWidget::class.java, Widget.Type.PRODUCT_LISTING.value)
            .c(PromotionBannerWidget::class.java, Widget.Type.PROMOTION_BANNER.value)
            .c(PromotionBlockWidget::class.java, Widget.Type.PROMOTION_BLOCK.value)
            .c(PromotionStripWidget::class.java, Widget.Type.PROMOTION_STRIP.value)
            .c(RecommendationsWidget::class.java, Widget.Type.RECOMMENDATIONS.value)
            .c(SegmentedWidget::class.java, Widget.Type.SEGMENTED_WIDGET.value)
            .c(SignupWidget::class.java, Widget.Type.SIGNUP.value)
            .c(SkintoneSliderWidget::class.java, Widget.Type.SKINTONE_SLIDER.value)
            .c(SlideshowWidget::class.java, Widget.Type.SLIDESHOW.value)
            .c(SuperheroWidget::class.java, Widget.Type.SUPERHERO.value)
            .c(SupportChatWidget::class.java, Widget.Type.SUPPORT_CHAT.value)
            .c(TextWidget::class.java, Widget.Type.TEXT.value)
            .c(TwoColumnWidget::class.java, Widget.Type.TWO_COLUMN.value)
            .c(UpSellWidget::class.java, Widget.Type.UP_SELL.value)
            .c(VariationWidget::class.java, Widget.Type.VARIATION.value)
            .c(VideoBlockWidget::class.java, Widget.Type.VIDEO_BLOCK.value)
            .c(VideoCarouselWidget::class.java, Widget.Type.VIDEO_CAROUSEL.value)
            .c(ZmagsWidget::class.java, Widget.Type.ZMAGS.value)
            .c(LayoutWidget::class.java, Widget.Type.LAYOUT.value)
            .c(SurveyQuestionWidget::class.java, Widget.Type.SURVEY_QUESTION.value)
            .c(ConditionalSurveyQuestionWidget::class.java, Widget.Type.CONDITIONAL_SURVEY_CONTENT.value)
            .b(UnknownWidget)
    )
    // InlineWidget has two pairs, and ImageBlockInlineWidget appears twice: once as the subtype
    // for IMAGE_BLOCK and once as a fresh instance built from three nulls and -1. That instance is
    // passed to b, where other tables pass a named object.
    c(
        polymorphicFactory(InlineWidget::class.java, "type", ImageBlockInlineWidget::class.java, InlineWidget.Type.IMAGE_BLOCK.value)
            .c(VideoInlineWidget::class.java, InlineWidget.Type.VIDEO.value)
            .b(ImageBlockInlineWidget(null, null, null, -1)),
    )
    // FeedItem is keyed on "type" with nine pairs from FeedItem.Type, ending with the
    // UnknownFeedType object passed to b.
    c(
        polymorphicFactory(FeedItem::class.java, "type", MasterclassFeedItem::class.java, FeedItem.Type.MASTERCLASS.value)
            .c(ProductFeedItem::class.java, FeedItem.Type.PRODUCT.value)
            .c(ContentFeedItem::class.java, FeedItem.Type.CONTENT.value)
            .c(PastMasterclassFeedItem::class.java, FeedItem.Type.PAST_MASTERCLASS.value)
            .c(AffirmationFeedItem::class.java, FeedItem.Type.AFFIRMATION.value)
            .c(ProductLaunchFeedItem::class.java, FeedItem.Type.PRODUCT_LAUNCH.value)
            .c(StoreEventFeedItem::class.java, FeedItem.Type.STORE_EVENT.value)
            .c(VideoFeedItem::class.java, FeedItem.Type.VIDEO.value)
            .c(ProductListingFeedItem::class.java, FeedItem.Type.PRODUCT_LISTING.value)
            .b(UnknownFeedType),
    )
    // FeedSection has two pairs, DATE and TITLE, keyed on "type". It ends with UnknownFeedSection.
    c(
        polymorphicFactory(FeedSection::class.java, "type", DateFeedSection::class.java, FeedSection.Type.DATE.value)
            .c(TitleFeedSection::class.java, FeedSection.Type.TITLE.value)
            .b(UnknownFeedSection),
    )
    // FormField is keyed on "fieldType" rather than "type". It has three pairs, BOOLEAN, INPUT and
    // QUESTION, and ends with UnknownFormField.
    c(
        polymorphicFactory(FormField::class.java, "fieldType", FormBooleanField::class.java, FormField.FieldType.BOOLEAN.value)
            .c(FormInputField::class.java, FormField.FieldType.INPUT.value)
            .c(FormQuestionField::class.java, FormField.FieldType.QUESTION.value)
            .b(UnknownFormField),
    )
    // FocusImage bypasses polymorphicFactory and builds d_2 directly with empty label and subtype
    // lists. Its table therefore registers no subtype at all, and FocusImage.UnknownFocusImage is
    // the only value it is given.
    c(
        d_2(FocusImage::class.java, "focusImageType", emptyList<String>(), emptyList<Type>(), null)
            .b(FocusImage.UnknownFocusImage),
    )
    // QuestionPresentation is keyed on "style" with eleven pairs, seven of which map to
    // SurveyQuestionPresentation: ORIGINAL, CAROUSEL, CHECK_BOX, PILL, GRID, RADIO and
    // VISUAL_LIST. This passes polymorphicFactory's rule because only labels must differ. CAROUSEL
    // and CARD_CAROUSEL are distinct labels that map to different classes.
    c(
        polymorphicFactory(QuestionPresentation::class.java, "style", SurveyQuestionPresentation::class.java, QuestionPresentation.Style.ORIGINAL.value)
            .c(SurveyQuestionPresentation::class.java, QuestionPresentation.Style.CAROUSEL.value)
            .c(SurveyQuestionPresentation::class.java, QuestionPresentation.Style.CHECK_BOX.value)
            .c(SurveyQuestionPresentation::class.java, QuestionPresentation.Style.PILL.value)
            .c(SurveyQuestionPresentation::class.java, QuestionPresentation.Style.GRID.value)
            .c(SurveyQuestionPresentation::class.java, QuestionPresentation.Style.RADIO.value)
            .c(SurveyQuestionPresentation::class.java, QuestionPresentation.Style.VISUAL_LIST.value)
            .c(QuestionPresentationRoulette::class.java, QuestionPresentation.Style.ROULETTE.value)
            .c(QuestionPresentationButtonList::class.java, QuestionPresentation.Style.BUTTON_LIST.value)
            .c(QuestionPresentationCarousel::class.java, QuestionPresentation.Style.CARD_CAROUSEL.value)
            .c(QuestionPresentationSlider::class.java, QuestionPresentation.Style.SLIDER.value)
            .b(QuestionPresentation.UnknownQuestionPresentation),
    )
    // AnswerPresentation uses its own Style enum, so its CAROUSEL label maps to
    // AnswerPresentationCarousel, unlike CAROUSEL in the QuestionPresentation table. It has four
    // pairs and ends with UnknownAnswerPresentation.
    c(
        polymorphicFactory(AnswerPresentation::class.java, "style", SurveyAnswerPresentation::class.java, AnswerPresentation.Style.ORIGINAL.value)
            .c(AnswerPresentationRoulette::class.java, AnswerPresentation.Style.ROULETTE.value)
            .c(AnswerPresentationCarousel::class.java, AnswerPresentation.Style.CAROUSEL.value)
            .c(AnswerPresentationSlider::class.java, AnswerPresentation.Style.SLIDER.value)
            .b(AnswerPresentation.UnknownAnswerPresentation),
    )
    // SurfacedFor is keyed on "surfacedForType", mapping PLP to ProductListingModel and PDP to
    // ProductDetailsPage. SurfacedFor.UnknownSurfaceFor is passed to b.
    c(
        polymorphicFactory(SurfacedFor::class.java, "surfacedForType", ProductListingModel::class.java, SurfacedFor.SurfacedForType.PLP.value)
            .c(ProductDetailsPage::class.java, SurfacedFor.SurfacedForType.PDP.value)
            .b(SurfacedFor.UnknownSurfaceFor)
    )
    // Anchor has two pairs keyed on "type". Like the InlineWidget table, it ends with a freshly
    // built instance, Link() with its default arguments, rather than a named object.
    c(
        polymorphicFactory(Anchor::class.java, "type", ImageLink::class.java, Anchor.AnchorType.IMAGE_LINK.value)
            .c(Link::class.java, Anchor.AnchorType.LINK.value)
            .b(Link())
    )
    // LayoutItemDestination is paired directly with an adapter instance through a, not through a
    // label table. LayoutItemDestinationAdapter is not imported, so it resolves from package api.
    a(LayoutItemDestination::class.java, LayoutItemDestinationAdapter())
    // Each of the following registrations passes the same enum class both as the key to a and to
    // vf.a_2.a, then pairs it with one of that enum's own constants through b and ends with
    // nullSafe(). The first eight lines use the constant UNKNOWN.
    a(Card.Type::class.java, vf.a_2.a(Card.Type::class.java).b(Card.Type.UNKNOWN).nullSafe())
    a(Card.Funding::class.java, vf.a_2.a(Card.Funding::class.java).b(Card.Funding.UNKNOWN).nullSafe())
    a(Configuration.ProductType::class.java, vf.a_2.a(Configuration.ProductType::class.java).b(Configuration.ProductType.UNKNOWN).nullSafe())
    a(Product.Type::class.java, vf.a_2.a(Product.Type::class.java).b(Product.Type.UNKNOWN).nullSafe())
    a(ProductParent.ProductCardType::class.java, vf.a_2.a(ProductParent.ProductCardType::class.java).b(ProductParent.ProductCardType.UNKNOWN).nullSafe())
    a(ProductPreview.Type::class.java, vf.a_2.a(ProductPreview.Type::class.java).b(ProductPreview.Type.UNKNOWN).nullSafe())
    a(SiblingProduct.Type::class.java, vf.a_2.a(SiblingProduct.Type::class.java).b(SiblingProduct.Type.UNKNOWN).nullSafe())
    a(VirtualService.Type::class.java, vf.a_2.a(VirtualService.Type::class.java).b(VirtualService.Type.UNKNOWN).nullSafe())
    // From here on, the paired constant is a named member rather than UNKNOWN, for example NONE
    // for SwatchVariant and PUBLIC for Account.Role. Changing one of these constants changes only
    // that enum's registration.
    a(SwatchVariant::class.java, vf.a_2.a(SwatchVariant::class.java).b(SwatchVariant.NONE).nullSafe())
    a(Account.Role::class.java, vf.a_2.a(Account.Role::class.java).b(Account.Role.PUBLIC).nullSafe())
    // Amount.CurrencyCode is paired with USD, which is a real currency constant rather than an
    // UNKNOWN marker.
    a(Amount.CurrencyCode::class.java, vf.a_2.a(Amount.CurrencyCode::class.java).b(Amount.CurrencyCode.USD).nullSafe())
    a(ProductListingModel.ListMode::class.java, vf.a_2.a(ProductListingModel.ListMode::class.java).b(ProductListingModel.ListMode.STANDARD).nullSafe())
    // LayoutWidget has two separate enum registrations: Style paired with CAROUSEL and
    // ItemAppearance paired with NAVIGATION.
    a(LayoutWidget.Style::class.java, vf.a_2.a(LayoutWidget.Style::class.java).b(LayoutWidget.Style.CAROUSEL).nullSafe())
    a(LayoutWidget.ItemAppearance::class.java, vf.a_2.a(LayoutWidget.ItemAppearance::class.java).b(LayoutWidget.ItemAppearance.NAVIGATION).nullSafe())
    a(TextWidget.TextAlignment::class.java, vf.a_2.a(TextWidget.TextAlignment::class.java).b(TextWidget.TextAlignment.LEFT).nullSafe())

    // The four Theme enums follow the same pattern as the lines above. Heading and text colours
    // are both paired with DARK_NIGHT_CRIMSON, and HeadingStyle is paired with HELVETICA_NEUE.
    a(Theme.BackgroundColour::class.java, vf.a_2.a(Theme.BackgroundColour::class.java).b(Theme.BackgroundColour.PILLOW_TALK).nullSafe())
    a(Theme.HeadingColour::class.java, vf.a_2.a(Theme.HeadingColour::class.java).b(Theme.HeadingColour.DARK_NIGHT_CRIMSON).nullSafe())
    a(Theme.TextColour::class.java, vf.a_2.a(Theme.TextColour::class.java).b(Theme.TextColour.DARK_NIGHT_CRIMSON).nullSafe())
    a(Theme.HeadingStyle::class.java, vf.a_2.a(Theme.HeadingStyle::class.java).b(Theme.HeadingStyle.HELVETICA_NEUE).nullSafe())
    // Appended after every factory registered above
    a.add(f_2(6))
}

@JvmField
val moshiLazy: y_2 = o_2.b(q_2(27))

/**
 * moshi has no backing field: every read goes through moshiLazy.value and an `as` cast to K_2.
 * That cast throws ClassCastException if the held value is of any other type.
 */
val moshi: K_2
    get() = moshiLazy.value as K_2
