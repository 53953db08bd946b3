/*
 * Rebuilds many unrelated model objects from an Android Parcel, and the integer kind given at
 * construction picks the concrete type. Kinds 0 to 5 read a bounded block of tagged fields through
 * ParcelReader, so fields may come in any order and unknown ones are skipped. Kinds 6 and above
 * read values by position, so they must match the order in which the object was written.
 * createFromParcel and newArray switch on the same kind numbers, and any unlisted kind falls
 * through to ParcelPayload in both. Results are cast unchecked to T, so the caller must pair each
 * kind with its matching type.
 */
package app.parcel

import app.action.ParcelAction
import app.action.ParcelActionRequest
import app.action.ParcelActionResult
import app.attachment.Label
import app.attachment.MediaAttachment
import app.attachment.UriPair
import app.badge.BadgeState
import app.compat.ParcelReader
import app.parcel2.ProductVariant as Event
import app.media.serialization.VideoOrientation
import app.message.InAppAction
import app.model.readstate.ReadState
import app.payload.ParcelPayload
import app.ui.ParcelableEvent
import app.ui.ParcelableEventRecord
import app.ui.ParcelableEventSnapshot
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.magic.data.me.ZalnoRoResultDataModel
import com.elvalin.magic.notifications.inbox.model.BrazeInAppAction
import com.elvalin.magic.notifications.inbox.model.InboxMessage
import com.elvalin.magic.view.me.AccountDestination
import com.elvalin.utils.magic.HrefData
import db.AssetSize
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * Each instance serves one kind. kind is exposed as a plain JVM field, and nothing checks it
 * against T until the caller uses the result.
 */
public class ParcelCreator<T : Any?>(@JvmField val kind: Int) : Parcelable.Creator<T> {
  /**
   * Every branch ends in a cast to T that the compiler cannot verify, so a mismatched kind shows
   * up as a ClassCastException where the value is used, not here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createFromParcel(parcel: Parcel): T {
    when (kind) {
      0 -> {
        // beginHeader returns the parcel position where this object's block ends. The loop stops
        // there, so reading never runs into the next value in the parcel.
        val end = ParcelReader.beginHeader(parcel)
        var resultCode = 0
        var requestCode = 0
        var data: Intent? = null
        // Fields missing from the block keep their defaults, 0 for ints and null for the rest. For
        // example, a block holding only field 2 gives a SignInResult with resultCode 0,
        // requestCode from the block and null data.
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          // toChar keeps the low 16 bits of the header int, which are compared with the field ids.
          // The full header is still passed to ParcelReader with each read.
          when (header.toChar()) {
            '\u0001' -> {
              resultCode = ParcelReader.readIntField(parcel, header)
            }
            '\u0002' -> {
              requestCode = ParcelReader.readIntField(parcel, header)
            }
            '\u0003' -> {
              data = ParcelReader.readParcelableField(parcel, header,
                  Intent.CREATOR) as Intent?
            }
            else -> {
              // Unrecognized ids are skipped instead of rejected, so a block that carries extra
              // fields can still be read.
              ParcelReader.skipUnknownField(parcel, header)
            }
          }
        }
        // finishHeader takes the same end position that beginHeader returned and closes this block
        // before the object is built.
        ParcelReader.finishHeader(parcel, end)
        return SignInResult(
          resultCode,
          requestCode,
          data,
        ) as T
      }
      // Uses the same tagged layout as kind 0. The constructor takes selected before accounts,
      // which is the reverse of field ids 1 and 2.
      1 -> {
        val end = ParcelReader.beginHeader(parcel)
        var accounts: ArrayList<*>? = null
        var selected: String? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> {
              // readArrayListField returns ArrayList<*>, so the element type is not fixed here.
              accounts = ParcelReader.readArrayListField(parcel, header)
            }
            '\u0002' -> {
              selected = ParcelReader.readStringField(parcel, header)
            }
            else -> {
              ParcelReader.skipUnknownField(parcel, header)
            }
          }
        }
        ParcelReader.finishHeader(parcel, end)
        return SignInAccountList(
          selected,
          accounts,
        ) as T
      }
      // Fields 2 and 3 are nested parcelables, each read with its own CREATOR, and they stay null
      // if absent.
      2 -> {
        val end = ParcelReader.beginHeader(parcel)
        var code = 0
        var intent: AssetSize? = null
        var resolution: Event? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> {
              code = ParcelReader.readIntField(parcel, header)
            }
            '\u0002' -> {
              intent = ParcelReader.readParcelableField(parcel, header,
                  AssetSize.CREATOR) as AssetSize?
            }
            '\u0003' -> {
              resolution = ParcelReader.readParcelableField(parcel, header,
                  Event.CREATOR) as Event?
            }
            else -> {
              ParcelReader.skipUnknownField(parcel, header)
            }
          }
        }
        ParcelReader.finishHeader(parcel, end)
        return SignInStatusResult(
          code,
          intent,
          resolution,
        ) as T
      }
      // Six tagged fields. When missing, code stays 0, timestamp stays 0L and the others stay
      // null.
      3 -> {
        val end = ParcelReader.beginHeader(parcel)
        var primaryText: String? = null
        var secondaryText: String? = null
        var code: Int = 0
        var timestamp: Long = 0L
        var extras: Bundle? = null
        var uri: Uri? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> {
              primaryText = ParcelReader.readStringField(parcel, header)
            }
            '\u0002' -> {
              secondaryText = ParcelReader.readStringField(parcel, header)
            }
            '\u0003' -> {
              code = ParcelReader.readIntField(parcel, header)
            }
            '\u0004' -> {
              timestamp = ParcelReader.readLongField(parcel, header)
            }
            '\u0005' -> {
              extras = ParcelReader.readBundleField(parcel, header)
            }
            '\u0006' -> {
              uri = ParcelReader.readParcelableField(parcel, header, Uri.CREATOR) as Uri?
            }
            else -> {
              ParcelReader.skipUnknownField(parcel, header)
            }
          }
        }
        ParcelReader.finishHeader(parcel, end)
        // MediaAttachment is built with its no-argument constructor and then filled in. Every
        // property is assigned, including nulls for fields absent from the block.
        return MediaAttachment().apply {
          this.primaryText = primaryText
          this.secondaryText = secondaryText
          this.code = code
          this.timestamp = timestamp
          this.extras = extras
          this.uri = uri
        } as T
      }
      4 -> {
        val end = ParcelReader.beginHeader(parcel)
        var firstUri: Uri? = null
        var secondUri: Uri? = null
        var labels: ArrayList<Label>? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> {
              firstUri = ParcelReader.readParcelableField(parcel, header, Uri.CREATOR) as Uri?
            }
            '\u0002' -> {
              secondUri = ParcelReader.readParcelableField(parcel, header, Uri.CREATOR) as Uri?
            }
            '\u0003' -> {
              // Labels are read as a typed list with Label.CREATOR, so that creator builds each
              // element.
              labels = ParcelReader.readTypedArrayListField(parcel, header, Label.CREATOR)
            }
            else -> {
              ParcelReader.skipUnknownField(parcel, header)
            }
          }
        }
        ParcelReader.finishHeader(parcel, end)
        return UriPair(
          firstUri = firstUri,
          secondUri = secondUri,
          labels = labels,
        ) as T
      }
      // Only field id 2 is read. Any other id, including 1, is skipped, so a block without field 2
      // gives a Label with a null value.
      5 -> {
        val end = ParcelReader.beginHeader(parcel)
        var value: String? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0002' -> {
              value = ParcelReader.readStringField(parcel, header)
            }
            else -> {
              ParcelReader.skipUnknownField(parcel, header)
            }
          }
        }
        ParcelReader.finishHeader(parcel, end)
        return Label(
          value = value,
        ) as T
      }
      // From here the layout is positional: each read takes the next value, so order and count
      // must match the writer exactly. A string read with !! throws NullPointerException if the
      // parcel held null there. In kinds 6 to 10, 12 and 13 only the first string may be null.
      6 -> return HrefData.BlogPost(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
      ) as T
      7 -> return HrefData.Content(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
      ) as T
      8 -> return HrefData.Finder(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
      ) as T
      9 -> return HrefData.HelpPage(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
      ) as T
      10 -> return HrefData.LibraryItem(
        parcel.readString(),
        parcel.readString()!!,
      ) as T
      // Kinds 11 and 14 each carry a single string that must not be null.
      11 -> return HrefData.Link(
        parcel.readString()!!,
      ) as T
      12 -> return HrefData.Product(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
      ) as T
      13 -> return HrefData.ProductListing(
        parcel.readString(),
        parcel.readString()!!,
      ) as T
      14 -> return HrefData.Unknown(
        parcel.readString()!!,
      ) as T
      // Kinds 15 to 17 pass the parcel to each class's own parcel constructor, which does the
      // reading.
      15 -> return ParcelableEvent(parcel) as T
      16 -> return ParcelableEventRecord(parcel) as T
      17 -> return ParcelableEventSnapshot(parcel) as T
      // Kinds 18 and 19 each read two strings that must not be null.
      18 -> return BrazeInAppAction.CopyToClipboard(
        parcel.readString()!!,
        parcel.readString()!!,
      ) as T
      19 -> return BrazeInAppAction.Link(
        parcel.readString()!!,
        parcel.readString()!!,
      ) as T
      // Reads five strings, of which only the second and fifth may be null. It then reads a long,
      // a list of ReadState, one nullable InAppAction and a list of InAppAction.
      20 -> return InboxMessage(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt().let { count ->
          ArrayList<ReadState>(count).apply {
            // Each list is written as an int count followed by that many entries. A count of 0
            // gives an empty list, and a negative count makes the ArrayList constructor throw
            // IllegalArgumentException. ReadState.valueOf throws IllegalArgumentException for a
            // name that is not one of its constants.
            repeat(count) {
              add(ReadState.valueOf(parcel.readString()!!))
            }
          }
        },
        parcel.readParcelable<InAppAction>(InboxMessage::class.java.classLoader),
        parcel.readInt().let { count ->
          ArrayList<InAppAction>(count).apply {
            repeat(count) {
              // Entries are loaded with InboxMessage's class loader, and a null entry fails the
              // !!.
              add(parcel.readParcelable<InAppAction>(InboxMessage::class.java.classLoader)!!)
            }
          }
        },
      ) as T
      21 -> return BadgeState(0).apply {
        this.badgeFontStyle = 255
        this.badgeWidth = -2
        this.badgeHeight = -2
        this.badgeMargin = -2
        this.allowOverLengthText = true
        // From here each property is read in sequence, and the order must match the writer field
        // for field.
        this.badgesToShow = parcel.readInt()
        // readSerializable returns Any?, so each value is cast. A null stays null, while a value
        // of another type throws ClassCastException.
        this.badgeBoarderSize = parcel.readSerializable() as Int?
        this.badgeBoarderColor = parcel.readSerializable() as Int?
        this.badgesInc = parcel.readSerializable() as Int?
        this.warningColor = parcel.readSerializable() as Int?
        this.badgeColor = parcel.readSerializable() as Int?
        this.badgeFontColor = parcel.readSerializable() as Int?
        this.badgeFontSize = parcel.readSerializable() as Int?
        this.badgeFontStyle = parcel.readInt()
        // Plain readInt and readString calls are mixed in among the serializable reads.
        // badgeFontStyle, badgeWidth, badgeHeight, badgeMargin and badgeMode always get a concrete
        // number from the parcel.
        this.badgeStyle = parcel.readString()
        this.badgeWidth = parcel.readInt()
        this.badgeHeight = parcel.readInt()
        this.badgeMargin = parcel.readInt()
        this.time = parcel.readString()
        this.datePattern = parcel.readString()
        this.badgeMode = parcel.readInt()
        this.offsetX = parcel.readSerializable() as Int?
        this.offsetY = parcel.readSerializable() as Int?
        this.addGravity = parcel.readSerializable() as Int?
        this.fixedPos = parcel.readSerializable() as Int?
        this.targetId = parcel.readSerializable() as Int?
        this.targetGravity = parcel.readSerializable() as Int?
        this.addAlpha = parcel.readSerializable() as Int?
        this.horizontalPadding = parcel.readSerializable() as Int?
        this.innerOffsetX = parcel.readSerializable() as Int?
        this.innerOffsetY = parcel.readSerializable() as Int?
        this.allowOverLengthText = parcel.readSerializable() as Boolean?
        this.ellipsizedText = parcel.readSerializable() as Locale?
        this.noShakeWhenAdd = parcel.readSerializable() as Boolean?
      } as T
      // Each nullable Int is written as a presence flag followed by the value. For example, flag 1
      // then 42 gives 42, while flag 0 gives null and reads no value int. The last argument
      // follows the same pattern, with an enum name that is read only when its flag is non-zero.
      22 -> return ZalnoRoResultDataModel(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { AccountDestination.valueOf(parcel.readString()!!) },
      ) as T
      // Kinds 23 to 25 also hand the parcel to each class's parcel constructor.
      23 -> return ParcelAction(parcel) as T
      24 -> return ParcelActionRequest(parcel) as T
      25 -> return ParcelActionResult(parcel) as T
      // Reads three nullable strings, then two flag-prefixed nullable ints in the same pattern as
      // kind 22.
      26 -> return ImageData(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
      ) as T
      // The orientation is stored as an enum name that must not be null and must match a constant.
      // Each of the two ImageData values is preceded by a flag int that is read inside takeIf.
      // When the flag is non-zero, the nested object is built by the creator that
      // parcelableCreator finds for ImageData; otherwise it is null.
      27 -> return VideoData(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        VideoOrientation.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.takeIf { it.readInt() != 0 }?.let { parcelableCreator<ImageData>().createFromParcel(it) },
        parcel.takeIf { it.readInt() != 0 }?.let { parcelableCreator<ImageData>().createFromParcel(it) },
      ) as T
      else -> return ParcelPayload(parcel) as T
    }
  }

  /**
   * Creates an array typed to the concrete class for each kind, so its element type matches what
   * createFromParcel returns. The kind numbers and the ParcelPayload fallback must stay in step
   * with createFromParcel.
   */
  override fun newArray(size: Int): Array<T?> = when (kind) {
    0 -> arrayOfNulls<SignInResult>(size) as Array<T?>
    1 -> arrayOfNulls<SignInAccountList>(size) as Array<T?>
    2 -> arrayOfNulls<SignInStatusResult>(size) as Array<T?>
    3 -> arrayOfNulls<MediaAttachment>(size) as Array<T?>
    4 -> arrayOfNulls<UriPair>(size) as Array<T?>
    5 -> arrayOfNulls<Label>(size) as Array<T?>
    6 -> arrayOfNulls<HrefData.BlogPost>(size) as Array<T?>
    7 -> arrayOfNulls<HrefData.Content>(size) as Array<T?>
    8 -> arrayOfNulls<HrefData.Finder>(size) as Array<T?>
    9 -> arrayOfNulls<HrefData.HelpPage>(size) as Array<T?>
    10 -> arrayOfNulls<HrefData.LibraryItem>(size) as Array<T?>
    11 -> arrayOfNulls<HrefData.Link>(size) as Array<T?>
    12 -> arrayOfNulls<HrefData.Product>(size) as Array<T?>
    13 -> arrayOfNulls<HrefData.ProductListing>(size) as Array<T?>
    14 -> arrayOfNulls<HrefData.Unknown>(size) as Array<T?>
    15 -> arrayOfNulls<ParcelableEvent>(size) as Array<T?>
    16 -> arrayOfNulls<ParcelableEventRecord>(size) as Array<T?>
    17 -> arrayOfNulls<ParcelableEventSnapshot>(size) as Array<T?>
    18 -> arrayOfNulls<BrazeInAppAction.CopyToClipboard>(size) as Array<T?>
    19 -> arrayOfNulls<BrazeInAppAction.Link>(size) as Array<T?>
    20 -> arrayOfNulls<InboxMessage>(size) as Array<T?>
    21 -> arrayOfNulls<BadgeState>(size) as Array<T?>
    22 -> arrayOfNulls<ZalnoRoResultDataModel>(size) as Array<T?>
    23 -> arrayOfNulls<ParcelAction>(size) as Array<T?>
    24 -> arrayOfNulls<ParcelActionRequest>(size) as Array<T?>
    25 -> arrayOfNulls<ParcelActionResult>(size) as Array<T?>
    26 -> arrayOfNulls<ImageData>(size) as Array<T?>
    27 -> arrayOfNulls<VideoData>(size) as Array<T?>
    else -> arrayOfNulls<ParcelPayload>(size) as Array<T?>
  }
}
