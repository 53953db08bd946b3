/*
 * Converts FooterModel to and from JSON objects, passing each of its five keys to the adapter
 * Moshi supplies for that field's type. fromJson skips unknown names and records in a bit mask
 * which known keys appeared. It then either calls the constructor directly or hands the mask to
 * the default-argument constructor, which it finds by reflection. toJson writes every key in
 * declaration order.
 */
package com.elvalin.mothership.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FooterModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FooterModel>() {
  /**
   * The index of each name here is the when branch it selects in fromJson, from 0 to 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("incentiveBar", "signupBar",
      "multilineMenuBar", "signatureImage", "multilineLinkGroup")

  private val nullableIncentiveBarAdapter: JsonAdapter<IncentiveBar?> =
      moshi.adapter(IncentiveBar::class.java, emptySet(), "incentiveBar")

  private val nullableSignupWidgetAdapter: JsonAdapter<SignupWidget?> =
      moshi.adapter(SignupWidget::class.java, emptySet(), "signupBar")

  private val nullableMultilineMenuWidgetAdapter: JsonAdapter<MultilineMenuWidget?> =
      moshi.adapter(MultilineMenuWidget::class.java, emptySet(), "multilineMenuBar")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "signatureImage")

  /**
   * The list is requested as a parameterized type so that its elements decode as LinkGroup instead
   * of untyped maps.
   */
  private val nullableListOfLinkGroupAdapter: JsonAdapter<List<LinkGroup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkGroup::class.java), emptySet(),
      "multilineLinkGroup")

  /**
   * The first fromJson call that meets a missing key fills this field with the reflective
   * constructor, and later calls reuse it; the field is volatile so other threads see the stored
   * reference.
   */
  @Volatile
  private var constructorRef: Constructor<FooterModel>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FooterModel").append(')') }

  override fun fromJson(reader: JsonReader): FooterModel {
    var incentiveBar: IncentiveBar? = null
    var signupBar: SignupWidget? = null
    var multilineMenuBar: MultilineMenuWidget? = null
    var signatureImage: Image? = null
    var multilineLinkGroup: List<LinkGroup>? = null
    // One bit per parameter, from 0x1 for incentiveBar to 0x10 for multilineLinkGroup; a bit still
    // set at the end means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // incentiveBar
          incentiveBar = nullableIncentiveBarAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // signupBar
          signupBar = nullableSignupWidgetAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // multilineMenuBar
          multilineMenuBar = nullableMultilineMenuWidgetAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // signatureImage
          signatureImage = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // multilineLinkGroup
          multilineLinkGroup = nullableListOfLinkGroupAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is -1 with the low five bits cleared, so only input containing all five keys takes this
    // branch. Example: with only signupBar present the mask is 0xfffffffd, and the reflective path
    // uses the null defaults for the other four. Because every default is null, both branches
    // produce the same field values.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FooterModel(
          incentiveBar = incentiveBar,
          signupBar = signupBar,
          multilineMenuBar = multilineMenuBar,
          signatureImage = signatureImage,
          multilineLinkGroup = multilineLinkGroup
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<FooterModel> = this.constructorRef ?:
          FooterModel::class.java.getDeclaredConstructor(IncentiveBar::class.java,
          SignupWidget::class.java, MultilineMenuWidget::class.java, Image::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          incentiveBar,
          signupBar,
          multilineMenuBar,
          signatureImage,
          multilineLinkGroup,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Each field goes through its own adapter even when it is null, so whether the key appears in
   * the output depends on the adapter and the writer.
   */
  override fun toJson(writer: JsonWriter, value_: FooterModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("incentiveBar")
    nullableIncentiveBarAdapter.toJson(writer, value_.incentiveBar)
    writer.name("signupBar")
    nullableSignupWidgetAdapter.toJson(writer, value_.signupBar)
    writer.name("multilineMenuBar")
    nullableMultilineMenuWidgetAdapter.toJson(writer, value_.multilineMenuBar)
    writer.name("signatureImage")
    nullableImageAdapter.toJson(writer, value_.signatureImage)
    writer.name("multilineLinkGroup")
    nullableListOfLinkGroupAdapter.toJson(writer, value_.multilineLinkGroup)
    writer.endObject()
  }
}
