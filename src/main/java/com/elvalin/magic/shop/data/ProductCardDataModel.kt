/*
 * Holds one product card. Constructor values are copied into public fields, and derived values
 * such as currency, price type and the regular and sale prices are computed once at construction;
 * the getters expose the names that click handlers and trackers read. Equality and hashing use one
 * fixed set of constructor-derived fields, so flipping checkedState does not change them, while a
 * change to buttonStatusRef does. Parceling writes the constructor values in a fixed order for the
 * reader that CREATOR supplies, and copy rebuilds a card with another button status.
 */
package com.elvalin.magic.shop.data

import parceling.DataModelCreator
import app.ui.button.ButtonState
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.mutableStateOf
import model.BaseAudioModel
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.common.domain.shop.product.ProductPrice
import com.elvalin.common.domain.shop.product.ProductReview
import com.elvalin.common.domain.shop.product.ProductType
import com.elvalin.magic.R
import com.elvalin.utils.magic.HrefTarget
import java.util.Currency
import java.util.Locale
import java.util.Objects

/**
 * Model entities
 */
open class ProductCardDataModel(
    private val _source: Source = Source(),
    private val _id: String = "",
    private val _type: ProductType = ProductType.Simple(""),
    private val _badge: String = "",
    private val _title: String = "",
    private val _subTitle: String = "",
    private val _sku: String = "",
    private val _category: String = "",
    private val _link: HrefTarget? = null,
    private val _price: ProductPrice = ProductPrice(0.0, "", 0.0),
    private val _priceRange: Pair<ProductPrice, ProductPrice>? = null,
    private val _availability: ProductAvailability = ProductAvailability(ProductAvailability.Availability.COMING_SOON, 0),
    private val _image: ImageData? = null,
    private var _btnStatus: ButtonState = ButtonState.ENABLED,
    private val _isChecked: Boolean = false,
    private val _review: ProductReview? = null,
) : Parcelable, BaseAudioModel() {

    val source = _source
    val productKey = _id
    val productTypeRef = _type
    val badgeText = _badge
    val titleText = _title
    val subTitleText = _subTitle
    val skuCode = _sku
    val categoryName = _category
    val linkValue = _link
    /**
     * Picks the first non-blank currency code: the price's, then the range's lower bound, and
     * otherwise the default locale's currency. For example, a blank price code with a range
     * starting at EUR gives EUR. Currency.getInstance throws IllegalArgumentException for a code
     * it does not know.
     */
    val currency = if (_price.currencyCode.isNotBlank()) {
        Currency.getInstance(_price.currencyCode)
    } else if (_priceRange != null && _priceRange.first.currencyCode.isNotBlank()) {
        Currency.getInstance(_priceRange.first.currencyCode)
    } else {
        Currency.getInstance(Locale.getDefault())
    }
    /**
     * Any price range forces PRICE_RANGE, whatever type the single price carries.
     */
    val priceType = if (_priceRange == null) _price.type else ProductPrice.PriceType.PRICE_RANGE
    /**
     * A null price reads as 0.0f, so a missing price and a zero price look the same here.
     */
    val priceValue = _price.price?.toFloat() ?: 0.0f
    val priceRangeValues = _priceRange?.let {
        Pair(
            it.first.price?.toFloat() ?: 0.0f,
            it.second.price?.toFloat() ?: 0.0f,
        )
    }
    /**
     * Non-null only when the product is reduced. For example, an initial price of 30.0 and a price
     * of 20.0 give price 30.0f and salePrice 20.0f, while no initial price gives price 20.0f and
     * salePrice null.
     */
    val originalPrice = _price.initialPrice?.toFloat()
    val imageRef = _image
    /**
     * Both button status vars start from the constructor value. Only buttonStatusRef takes part in
     * equals and hashCode, and neither var is parceled, because the parcel carries the constructor
     * value.
     */
    var buttonStatusRef = _btnStatus
    /** The second button state field the product card's delayed update sets (HomeDeepLinkTask kind 2). */
    var buttonStatus = _btnStatus
    val isCheckedState = _isChecked
    /**
     * Compose state seeded from the constructor. isCheckedState keeps the original value, so
     * flipping this state does not change equality or what is parceled.
     */
    val checkedState = mutableStateOf(_isChecked)
    val availabilityRef = _availability
    val reviewRef = _review

    // The names the product-card click handlers and trackers read.
    val productId get() = productKey
    val title get() = titleText
    val image get() = imageRef
    val label get() = badgeText
    val subtitle get() = subTitleText
    val sku get() = skuCode
    val hrefData get() = linkValue
    /** Whether the product is on the wishlist, as the card's favourite button shows it (the state the wishlist toggle flips). */
    val favourite: Boolean get() = checkedState.value

    /** The regular price: the initial price when the product is reduced, else the price. */
    val price: Float get() = originalPrice ?: priceValue

    /** The reduced price; null when the product is not reduced. */
    val salePrice: Float? get() = if (originalPrice != null) priceValue else null

    val availability get() = availabilityRef.availability.name
    /**
     * Any state but AVAILABLE counts as sold out, including COMING_SOON. Since COMING_SOON is the
     * default, a card built with default availability is sold out.
     */
    val soldOut get() = availabilityRef.availability != ProductAvailability.Availability.AVAILABLE

    /**
     * Non-available states pick a label by availability alone, while AVAILABLE picks by product
     * type; Simple and GiftCard share the COMING_SOON label. Subclasses may override this choice.
     */
    open fun getAvailabilityLabelRes(): Int {
        return when (_availability.availability) {
            ProductAvailability.Availability.OUT_OF_STOCK -> R.string.yb_lexicon_linetable_IdNumber
            ProductAvailability.Availability.DISCONTINUED -> R.string.yb_lexicon_labelOfSpread
            ProductAvailability.Availability.COMING_SOON -> R.string.extra_settings_coming_soon
            ProductAvailability.Availability.AVAILABLE -> when (_type) {
                is ProductType.Simple -> R.string.extra_settings_coming_soon
                is ProductType.Kit -> R.string.binding_hint_demote_remarkable_rewrite
                is ProductType.Virtual -> R.string.binding_ok_main_subcontracting
                is ProductType.Complex -> R.string.binding_priority_default_penalty_foldable_completed
                is ProductType.GiftCard -> R.string.extra_settings_coming_soon
            }
        }
    }

    /** The variant sent with product analytics: the product's type as the catalogue names it. */
    val variant: String?
        get() = when (val type = productTypeRef) {
            is ProductType.Simple -> type.type
            is ProductType.Kit -> type.type
            is ProductType.Complex -> type.type
            is ProductType.GiftCard -> type.type
            else -> null
        }

    /**
     * A card needs an sku, title and id that are not blank; whitespace-only values count as
     * missing.
     */
    fun isComplete(): Boolean {
        return skuCode.isNotBlank() && titleText.isNotBlank() && productKey.isNotBlank()
    }

    /**
     * Source, currency, price range, initial price, buttonStatus and checkedState are left out, so
     * two cards that differ only in these are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ProductCardDataModel) {
            productKey == other.productKey &&
                    productTypeRef == other.productTypeRef &&
                    badgeText == other.badgeText &&
                    titleText == other.titleText &&
                    subTitleText == other.subTitleText &&
                    skuCode == other.skuCode &&
                    categoryName == other.categoryName &&
                    linkValue == other.linkValue &&
                    priceValue == other.priceValue &&
                    availabilityRef == other.availabilityRef &&
                    imageRef == other.imageRef &&
                    buttonStatusRef == other.buttonStatusRef &&
                    isCheckedState == other.isCheckedState &&
                    reviewRef == other.reviewRef
        } else {
            // Objects that are not cards fall back to BaseAudioModel's equality.
            super.equals(other)
        }
    }

    /**
     * Hashes exactly the fields that equals compares, so equal cards always get equal hashes.
     */
    override fun hashCode(): Int = Objects.hash(
        productKey,
        productTypeRef,
        badgeText,
        titleText,
        subTitleText,
        skuCode,
        categoryName,
        linkValue,
        priceValue,
        availabilityRef,
        imageRef,
        buttonStatusRef,
        isCheckedState,
        reviewRef,
    )

    final override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel layout, and a reader has to take the values back in this same
     * order.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Source writes its three strings inline, without the class name that writeParcelable
            // would add.
            _source.writeToParcel(dest, flags)
            writeString(_id)
            writeParcelable(_type, flags)
            writeString(_badge)
            writeString(_title)
            writeString(_subTitle)
            writeString(_sku)
            writeString(_category)
            writeValue(_link)
            writeParcelable(_price, flags)
            writeSerializable(_priceRange)
            writeParcelable(_availability, flags)
            writeParcelable(_image, flags)
            // The button state goes in by enum name, and the checked flag as 1 or 0.
            writeString(_btnStatus.name)
            writeInt(if (_isChecked) 1 else 0)
            writeParcelable(_review, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCardDataModel> = DataModelCreator(9)
    }

    /** A copy of this card's constructor values with another button status (a subclass's own fields are not kept). */
    fun copy(_btnStatus: ButtonState = this._btnStatus): ProductCardDataModel = ProductCardDataModel(
        _source, _id, _type, _badge, _title, _subTitle, _sku, _category, _link, _price, _priceRange,
        _availability, _image, _btnStatus, _isChecked, _review,
    )
}
