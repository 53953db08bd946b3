/*
 * Rebuilds parcelable objects from an Android Parcel, choosing the target class by the integer
 * type fixed at construction, and creates typed arrays for the same class. Types 0 through 8 use a
 * tagged layout: validateObjectHeader returns an end offset, then a loop reads one int header per
 * field, routes it by id to a ParcelReader call, hands unknown ids to skipUnknownField, and calls
 * ensureAtEnd before building the object. The other types read positional values in a fixed order
 * or pass the parcel to the target class's own constructor. The companion's writeFields emits
 * ClientSettings in the tagged layout that type 8 reads back.
 */
package app.parcel2

import account.navigation.Destination
import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import app.compat.ParcelReader
import app.compat.ParcelWriter
import app.keyset.FlagHolder
import app.keyset.ValueHolder
import com.elvalin.common.domain.ImageData
import com.elvalin.magic.baseApplication.BottomSheetInitData
import com.elvalin.magic.calendar.domain.AudioData
import com.elvalin.magic.calendar.domain.card.ProfileData
import com.elvalin.magic.shop.presentation.view.web.AccountDetails
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import db.AssetSize
import db.FeatureInfo
import items.ParcelItemA
import items.ParcelItemB
import items.ParcelItemC
import items.ParcelItemD
import items.ParcelItemDefault
import items.ParcelItemE
import items.ParcelItemF
import records.ParcelRecordB
import records.ParcelRecordC
import segments.SegmentInfo
import segments.SegmentList
import tags.TagValue
import ui.progress.RefreshSavedState
import wrappers.ParcelWrapper
import kotlinx.parcelize.parcelableCreator

// The type selects which parcelable class this creator builds.
class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any>{
    /**
     * Dispatches on type. The parcel's read position is shared state, so each branch must read
     * exactly the bytes its writer wrote, in the same order; a branch that reads too few or too
     * many leaves the next read misaligned. Any type outside 0 to 28 falls through to
     * ParcelItemDefault.
     */
    override fun createFromParcel(item: Parcel): Any {
        when (type){
            0 ->
            {
                // The returned length works as an absolute end offset, because the loop compares
                // it with dataPosition rather than with a count of bytes read.
                val length = ParcelReader.validateObjectHeader(item)

                // Fields missing from the parcel keep these defaults, so an object with no fields
                // yields ErrorInfo(0, null).
                var code = 0
                var description: String? = null

                // Fields may arrive in any order and may repeat; a later field with the same id
                // overwrites the value from an earlier one.
                while (item.dataPosition() < length){
                    // position is the raw field header int read at the current offset, not a
                    // parcel offset; the ParcelReader calls below take it to find the field's id
                    // and size.
                    val position = item.readInt()

                    // The low 16 bits of each field header hold the field id.
                    when (position.toChar()){
                        '\u0001' ->
                        {
                            code = ParcelReader.readInt(item, position)
                        }
                        '\u0002' ->
                        {
                            description = ParcelReader.readString(item, position)
                        }
                        else ->
                        {
                            // Unknown ids go to skipUnknownField, so the loop moves on to the next
                            // header instead of reading that field's payload as if it were a
                            // header.
                            ParcelReader.skipUnknownField(item, position)
                        }
                    }
                }

                // Runs only after every field has been consumed, with the same end offset the loop
                // used as its bound.
                ParcelReader.ensureAtEnd(item, length)

                return ErrorInfo(code, description)
            }
            1 ->
            {
                val length = ParcelReader.validateObjectHeader(item)

                // With no fields present, the result is ItemList(0, null).
                var code: Int = 0

                var itemsList: ArrayList<SyncRecord>? = null

                while (item.dataPosition() < length){
                    val position = item.readInt()

                    when (position.toChar()){
                        '\u0001' ->
                        {
                            code = ParcelReader.readInt(item, position)
                        }
                        '\u0002' ->
                        {
                            // The list elements are rebuilt through SyncRecord.CREATOR; the list
                            // stays null when field 2 is absent.
                            itemsList = ParcelReader.readTypedList(item, position, SyncRecord.CREATOR)
                        }
                        else ->
                        {
                            ParcelReader.skipUnknownField(item, position)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(item, length)

                return ItemList(code, itemsList)
            }
            2 ->
            {
                val length = ParcelReader.validateObjectHeader(item)

                // Despite the names byte and short, fields 1 and 2 are read as full ints, the same
                // as field 3.
                var byte: Int = 0
                var short: Int = 0
                var int: Int = 0
                var long: Long = 0
                var long2: Long = 0
                var string: String? = null
                var string2: String? = null
                var int1: Int = 0
                // int2 alone defaults to -1, so a SyncRecord whose field 9 is absent differs from
                // one that wrote 0 there; all other fields fall back to 0 or null.
                var int2: Int = -1

                while (item.dataPosition() < length){
                    val position = item.readInt()

                    when (position.toChar()){
                        '\u0001' ->
                        {
                            byte = ParcelReader.readInt(item, position)
                        }
                        '\u0002' ->
                        {
                            short = ParcelReader.readInt(item, position)
                        }
                        '\u0003' ->
                        {
                            int = ParcelReader.readInt(item, position)
                        }
                        '\u0004' ->
                        {
                            // Fields 4 and 5 are the only 64-bit values in this record and are
                            // read with readLong.
                            long = ParcelReader.readLong(item, position)
                        }
                        '\u0005' ->
                        {
                            long2 = ParcelReader.readLong(item, position)
                        }
                        '\u0006' ->
                        {
                            string = ParcelReader.readString(item, position)
                        }
                        '\u0007' ->
                        {
                            string2 = ParcelReader.readString(item, position)
                        }
                        '\u0008' ->
                        {
                            int1 = ParcelReader.readInt(item, position)
                        }
                        '\u0009' ->
                        {
                            int2 = ParcelReader.readInt(item, position)
                        }
                        else ->
                        {
                            ParcelReader.skipUnknownField(item, position)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(item, length)

                // Constructor arguments follow field ids 1 to 9 in order.
                return SyncRecord(byte, short, int, long, long2, string, string2, int1, int2)
            }
            3 ->
            {
                val length = ParcelReader.validateObjectHeader(item)

                var itemInt = 0
                var itemAccount: Account? = null
                var itemInt2 = 0
                // The account objects stay null unless fields 2 or 4 are present, and each is
                // rebuilt through its own CREATOR.
                var itemGoogleSignInAccount: GoogleSignInAccount? = null

                while (item.dataPosition() < length){
                    val position = item.readInt()

                    when (position.toChar()){
                        '\u0001' ->
                        {
                            // Fields 1 and 3 are plain ints that default to 0.
                            itemInt = ParcelReader.readInt(item, position)
                        }
                        '\u0002' ->
                        {
                            itemAccount = ParcelReader.readParcelable(item, position, Account.CREATOR)
                        }
                        '\u0003' ->
                        {
                            itemInt2 = ParcelReader.readInt(item, position)
                        }
                        '\u0004' ->
                        {
                            itemGoogleSignInAccount =
                                ParcelReader.readParcelable(item, position, GoogleSignInAccount.CREATOR)
                        }
                        else ->
                        {
                            ParcelReader.skipUnknownField(item, position)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(item, length)

                return AccountRequest(itemInt, itemAccount, itemInt2, itemGoogleSignInAccount)
            }
            4 ->
            {
                val length = ParcelReader.validateObjectHeader(item)

                var int: Int = 0
                var iBinder: IBinder? = null
                var assetSize: AssetSize? = null
                var boolean: Boolean = false
                var boolean2: Boolean = false

                while (item.dataPosition() < length){
                    val position = item.readInt()

                    when (position.toChar()){
                        '\u0001' ->
                        {
                            int = ParcelReader.readInt(item, position)
                        }
                        '\u0002' ->
                        {
                            // The binder is taken as a raw IBinder reference, without wrapping it
                            // in any interface.
                            iBinder = ParcelReader.readBinder(item, position)
                        }
                        '\u0003' ->
                        {
                            // AssetSize is decoded through its own CREATOR and stays null if field
                            // 3 is absent.
                            assetSize = ParcelReader.readParcelable(item, position, AssetSize.CREATOR)
                        }
                        '\u0004' ->
                        {
                            // Fields 4 and 5 are booleans that default to false.
                            boolean = ParcelReader.readBoolean(item, position)
                        }
                        '\u0005' ->
                        {
                            boolean2 = ParcelReader.readBoolean(item, position)
                        }
                        else ->
                        {
                            ParcelReader.skipUnknownField(item, position)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(item, length)

                return Event(int, iBinder, assetSize, boolean, boolean2)
            }
            5 ->
            {
                val length = ParcelReader.validateObjectHeader(item)

                // Every field has a zero or false default, so an empty object produces
                // ViewOptions(0, false, false, 0, 0).
                var byte = 0
                var boolean = false
                var boolean2 = false
                var byte2 = 0
                var byte3 = 0


                while (item.dataPosition() < length){
                    val position = item.readInt()

                    when (position.toChar()){
                        '\u0001' ->
                        {
                            byte = ParcelReader.readInt(item, position)
                        }
                        '\u0002' ->
                        {
                            boolean = ParcelReader.readBoolean(item, position)
                        }
                        '\u0003' ->
                        {
                            boolean2 = ParcelReader.readBoolean(item, position)
                        }
                        '\u0004' ->
                        {
                            byte2 = ParcelReader.readInt(item, position)
                        }
                        '\u0005' ->
                        {
                            byte3 = ParcelReader.readInt(item, position)
                        }
                        else ->
                        {
                            ParcelReader.skipUnknownField(item, position)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(item, length)

                return ViewOptions(byte, boolean, boolean2, byte2, byte3)
            }
            6 ->
            {
                val length = ParcelReader.validateObjectHeader(item)

                var code = 0
                var features: Array<FeatureInfo>? = null
                var channelConfig: ChannelConfig? = null
                var description: Bundle? = null

                while (item.dataPosition() < length){
                    val position = item.readInt()

                    when (position.toChar()){
                        '\u0001' ->
                        {
                            // Field 1 carries the Bundle that becomes extras and field 3 carries
                            // the code, so field ids do not follow the order of the local
                            // declarations above.
                            description = ParcelReader.readBundle(item, position)
                        }
                        '\u0002' ->
                        {
                            // features stays null unless field 2 is present; each element is built
                            // by FeatureInfo.CREATOR.
                            features = ParcelReader.readTypedArray(item, position, FeatureInfo.CREATOR)
                        }
                        '\u0003' ->
                        {
                            code = ParcelReader.readInt(item, position)
                        }
                        '\u0004' ->
                        {
                            channelConfig = ParcelReader.readParcelable(item, position, ChannelConfig.CREATOR)
                        }
                        else ->
                        {
                            ParcelReader.skipUnknownField(item, position)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(item, length)

                // ResponseData is built with its no-argument constructor and then filled through
                // its properties, so all four values are assigned after construction.
                return ResponseData().apply {
                    this.extras = description
                    this.features = features
                    this.code = code
                    this.channelConfig = channelConfig
                }
            }
            7 ->
            {
                val length = ParcelReader.validateObjectHeader(item)
                var itemViewOptions: ViewOptions? = null
                var itemBoolean: Boolean = false
                var itemBoolean2: Boolean = false
                var itemIntArray: IntArray? = null
                var itemInt: Int = 0
                var itemIntArray2: IntArray? = null

                while (item.dataPosition() < length){
                    val position = item.readInt()

                    when (position.toChar()){
                        '\u0001' ->
                        {
                            // The nested ViewOptions is decoded through ViewOptions.CREATOR and
                            // stays null when field 1 is absent.
                            itemViewOptions = ParcelReader.readParcelable(item, position, ViewOptions.CREATOR)
                        }
                        '\u0002' ->
                        {
                            itemBoolean = ParcelReader.readBoolean(item, position)
                        }
                        '\u0003' ->
                        {
                            itemBoolean2 = ParcelReader.readBoolean(item, position)
                        }
                        '\u0004' ->
                        {
                            // An int array field is handled inline: readSize gives the payload
                            // length in bytes, and a length of 0 means no array was written, which
                            // leaves the value null.
                            val readSize = ParcelReader.readSize(item, position)

                            val startPosition = item.dataPosition()

                            if (readSize == 0){
                                itemIntArray = null
                            }else{
                                itemIntArray = item.createIntArray()
                                // Jumps to the end of the payload instead of relying on where
                                // createIntArray stopped; for example, a 12-byte payload that
                                // starts at position 100 always leaves the parcel at 112.
                                item.setDataPosition(startPosition + readSize)
                            }
                        }
                        '\u0005' ->
                        {
                            itemInt = ParcelReader.readInt(item, position)
                        }
                        '\u0006' ->
                        {
                            // Handled the same way as field 4, for the second int array.
                            val readSize = ParcelReader.readSize(item, position)

                            val startPosition = item.dataPosition()
                            if (readSize == 0){
                                itemIntArray2 = null
                            }else{
                                itemIntArray2 = item.createIntArray()
                                item.setDataPosition(startPosition + readSize)
                            }
                        }
                        else ->
                        {
                            ParcelReader.skipUnknownField(item, position)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(item, length)

                // Constructor arguments follow field ids 1 to 6 in order.
                return ChannelConfig(itemViewOptions, itemBoolean, itemBoolean2, itemIntArray, itemInt, itemIntArray2)
            }
            8 ->
            {
                val length = ParcelReader.validateObjectHeader(item)

                var int = 0
                var int2 = 0
                var int3 = 0
                var string: String? = null
                var iBinder: IBinder? = null
                // scopes3 starts from the shared ClientSettings.defaultScopes and bundle from a
                // new empty Bundle, so a parcel that omits field 6 or 7 keeps these starting
                // values instead of null.
                var scopes3: Array<Scope>? = ClientSettings.defaultScopes
                var bundle: Bundle? = Bundle()
                var account: Account? = null
                var featureInfos: Array<FeatureInfo>? = ClientSettings.defaultFeatures
                // featureInfos2 starts as the same array reference as featureInfos,
                // ClientSettings.defaultFeatures, and is replaced only when field 10 is present.
                var featureInfos2: Array<FeatureInfo>? = featureInfos
                var boolean: Boolean = false
                var int4: Int = 0
                var boolean2: Boolean = false
                var string2: String? = null

                while (item.dataPosition() < length){
                    val position = item.readInt()

                    // Id 9 has no branch and goes to skipUnknownField; writeFields never writes id
                    // 9.
                    when (position.toChar()){
                        '\u0001' ->
                        {
                            int = ParcelReader.readInt(item, position)
                        }
                        '\u0002' ->
                        {
                            int2 = ParcelReader.readInt(item, position)
                        }
                        '\u0003' ->
                        {
                            int3 = ParcelReader.readInt(item, position)
                        }
                        '\u0004' ->
                        {
                            string = ParcelReader.readString(item, position)
                        }
                        '\u0005' ->
                        {
                            iBinder = ParcelReader.readBinder(item, position)
                        }
                        '\u0006' ->
                        {
                            scopes3 = ParcelReader.readTypedArray(item, position, Scope.CREATOR)
                        }
                        '\u0007' ->
                        {
                            bundle = ParcelReader.readBundle(item, position)
                        }
                        '\u0008' ->
                        {
                            account = ParcelReader.readParcelable(item, position, Account.CREATOR)
                        }
                        '\u000a' ->
                        {
                            // Field 10 fills featureInfos2 and field 11 fills featureInfos.
                            // writeFields writes features as id 10 and availableFeatures as id 11,
                            // and the constructor call below depends on this mapping.
                            featureInfos2 = ParcelReader.readTypedArray(item, position, FeatureInfo.CREATOR)
                        }
                        '\u000b' ->
                        {
                            featureInfos = ParcelReader.readTypedArray(item, position, FeatureInfo.CREATOR)
                        }
                        '\u000c' ->
                        {
                            // Ids 12 and 14 are booleans that writeFields encodes as 4-byte ints.
                            boolean = ParcelReader.readBoolean(item, position)
                        }
                        '\u000d' ->
                        {
                            int4 = ParcelReader.readInt(item, position)
                        }
                        '\u000e' ->
                        {
                            boolean2 = ParcelReader.readBoolean(item, position)
                        }
                        '\u000f' ->
                        {
                            string2 = ParcelReader.readString(item, position)
                        }
                        else ->
                        {
                            ParcelReader.skipUnknownField(item, position)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(item, length)

                // featureInfos2 (field 10) is passed before featureInfos (field 11); swapping the
                // two arguments would exchange the arrays on every round trip through writeFields.
                return ClientSettings(int, int2, int3, string, iBinder, scopes3, bundle, account, featureInfos2, featureInfos, boolean, int4, boolean2, string2)
            }
            9 ->
            {
                // RefreshSavedState reads its own state from the parcel in its constructor.
                return RefreshSavedState(item)
            }
            10 ->
            {
                // The Destination is stored as its enum constant name. readString()!! throws if
                // the name was written as null, and enumValueOf throws if the name matches no
                // constant of Destination.
                val itemDestination = enumValueOf<Destination>(item.readString()!!)
                val itemString = item.readString()
                val itemString2 = item.readString()
                // Booleans in this positional layout are ints, and any non-zero value means true.
                val itemBoolean = item.readInt() != 0
                val itemString3 = item.readString()
                // A presence int comes before the optional AccountDetails: 0 means null; any other
                // value means the details follow and are read by the parcelize creator for
                // AccountDetails.
                val itemAccountDetails = if(item.readInt() == 0) null else parcelableCreator<AccountDetails>().createFromParcel(
                    item
                )
                // itemString!! throws a NullPointerException when the second string was written as
                // null, while itemString2 and itemString3 may be null.
                return BottomSheetInitData(itemDestination, itemString!!, itemString2, itemBoolean, itemString3, itemAccountDetails)
            }
            11 ->
            {
                // The string is read before the int, the reverse of TagValue's argument order, so
                // the writer must put the string first; the next statement throws if the string is
                // null.
                val itemString = item.readString()
                itemString!!
                val itemInt = item.readInt()
                return TagValue(itemInt, itemString)
            }
            // ParcelImpl comes from androidx versionedparcelable and reads its own payload from
            // the parcel.
            12 -> return ParcelImpl(item)
            13 ->
            {
                // ValueHolder is created empty and then given the single int that makes up its
                // payload.
                val itemValueHolder = ValueHolder()
                itemValueHolder.value = item.readInt()
                return itemValueHolder
            }
            14 ->
            {
                // FlagHolder receives the parcel first, and only after that is one byte read for
                // flag, so whatever the constructor consumes must come before that byte in the
                // parcel. Any non-zero byte means true.
                val itemFlagHolder = FlagHolder(item)
                itemFlagHolder.flag = item.readByte() != 0.toByte()
                return itemFlagHolder
            }
            // Type 15, like types 17, 18 and 21 to 28 and the fallback, leaves all reading to a
            // constructor that takes the parcel.
            15 -> return ParcelWrapper(item)
            16 ->
            {
                val audioId = item.readString()
                // published is nullable: a leading int of 0 means no value was written; any other
                // value means a long follows.
                val published = if(item.readInt() == 0) null else item.readLong()
                return AudioData(audioId, published)
            }
            17 -> return SegmentInfo(item)
            18 -> return SegmentList(item)
            19 ->
            {
                val name = item.readString()
                // Both images are read with ProfileData's class loader, which is used to resolve
                // the ImageData class named in the parcel; the two reads must keep the
                // avatar-then-background order.
                val avatar = item.readParcelable<ImageData>(ProfileData::class.java.classLoader)
                val background = item.readParcelable<ImageData>(ProfileData::class.java.classLoader)
                val phoneNumber = item.readString()
                return ProfileData(name, avatar, background, phoneNumber)
            }
            20 ->
            {
                // Three strings are read in a fixed order, and any of them may be null if it was
                // written as null.
                val currencyCode = item.readString()
                val displayedName = item.readString()
                val accessToken = item.readString()
                return AccountDetails(currencyCode, displayedName, accessToken)
            }
            21 -> return ParcelRecordB(item)
            22 -> return ParcelRecordC(item)
            23 -> return ParcelItemA(item)
            24 -> return ParcelItemB(item)
            25 -> return ParcelItemC(item)
            26 -> return ParcelItemD(item)
            27 -> return ParcelItemE(item)
            28 -> return ParcelItemF(item)
            else -> return ParcelItemDefault(item)
        }
    }

    /**
     * Returns an array typed to the same class that createFromParcel builds for this type, with
     * every slot null, so arrays read through this creator get the matching element type.
     */
    override fun newArray(size: Int): Array<out Any?> = when (type){

            0 -> arrayOfNulls<ErrorInfo>(size)
            1 -> arrayOfNulls<ItemList>(size)
            2 -> arrayOfNulls<SyncRecord>(size)
            3 -> arrayOfNulls<AccountRequest>(size)
            4 -> arrayOfNulls<Event>(size)
            5 -> arrayOfNulls<ViewOptions>(size)
            6 -> arrayOfNulls<ResponseData>(size)
            7 -> arrayOfNulls<ChannelConfig>(size)
            8 -> arrayOfNulls<ClientSettings>(size)
            9 -> arrayOfNulls<RefreshSavedState>(size)
            10 -> arrayOfNulls<BottomSheetInitData>(size)
            11 -> arrayOfNulls<TagValue>(size)
            12 -> arrayOfNulls<ParcelImpl>(size)
            13 -> arrayOfNulls<ValueHolder>(size)
            14 -> arrayOfNulls<FlagHolder>(size)
            15 -> arrayOfNulls<ParcelWrapper>(size)
            16 -> arrayOfNulls<AudioData>(size)
            17 -> arrayOfNulls<SegmentInfo>(size)
            18 -> arrayOfNulls<SegmentList>(size)
            19 -> arrayOfNulls<ProfileData>(size)
            20 -> arrayOfNulls<AccountDetails>(size)
            // Follows the same mapping as createFromParcel, including the ParcelItemDefault
            // fallback for any unknown type.
            21 -> arrayOfNulls<ParcelRecordB>(size)
            22 -> arrayOfNulls<ParcelRecordC>(size)
            23 -> arrayOfNulls<ParcelItemA>(size)
            24 -> arrayOfNulls<ParcelItemB>(size)
            25 -> arrayOfNulls<ParcelItemC>(size)
            26 -> arrayOfNulls<ParcelItemD>(size)
            27 -> arrayOfNulls<ParcelItemE>(size)
            28 -> arrayOfNulls<ParcelItemF>(size)
            else -> arrayOfNulls<ParcelItemDefault>(size)
        }

    companion object
    {
        // Writes the settings as tagged fields, each preceded by its id and size header.
        @JvmStatic
        fun writeFields(parcelRecordC: ClientSettings, parcel: Parcel, flags: Int)
        {
            // Opens the object and returns the value that finishObjectHeader needs later; the
            // constant is passed through unchanged. Every field write must fall between these two
            // calls.
            val header = ParcelWriter.beginObjectHeader(parcel, 20293)

            var int = parcelRecordC.clientVersion
            // Each fixed-size field gets a header that declares a 4-byte payload, followed by the
            // raw int; these ids must match the type 8 branch of createFromParcel.
            ParcelWriter.writeHeader(parcel, 1, 4)
            parcel.writeInt(int)

            var int2 = parcelRecordC.apiLevel
            ParcelWriter.writeHeader(parcel, 2, 4)
            parcel.writeInt(int2)

            var int3 = parcelRecordC.sdkVersion
            ParcelWriter.writeHeader(parcel, 3, 4)
            parcel.writeInt(int3)

            var string = parcelRecordC.packageName
            // Strings, binders, bundles, parcelables and arrays are written by ParcelWriter
            // helpers that take the field id directly, so no separate writeHeader call is made for
            // them.
            ParcelWriter.writeString(parcel, 4, string)

            var iBinder = parcelRecordC.callbackBinder
            ParcelWriter.writeBinder(parcel, 5, iBinder)

            var scopes = parcelRecordC.scopes
            // flags is passed on to the nested writes for scopes, account and both feature arrays.
            ParcelWriter.writeTypedArray(parcel, 6, scopes, flags)

            var bundle = parcelRecordC.extras
            ParcelWriter.writeBundle(parcel, 7, bundle)

            var account = parcelRecordC.account
            ParcelWriter.writeParcelable(parcel, 8, account, flags)

            var featureInfos = parcelRecordC.features
            // features goes out as id 10 and availableFeatures as id 11; the reader assigns id 10
            // to featureInfos2 and id 11 to featureInfos.
            ParcelWriter.writeTypedArray(parcel, 10, featureInfos, flags)

            var featureInfos2 = parcelRecordC.availableFeatures
            ParcelWriter.writeTypedArray(parcel, 11, featureInfos2, flags)

            var boolean = parcelRecordC.isRestricted
            ParcelWriter.writeHeader(parcel, 12, 4)
            // Booleans are encoded as 4-byte ints, 1 for true and 0 for false, which the reader
            // decodes with readBoolean at ids 12 and 14.
            parcel.writeInt(if (boolean) 1 else 0)

            var int4 = parcelRecordC.sessionId
            ParcelWriter.writeHeader(parcel, 13, 4)
            // sessionId is written as id 13, which the reader stores in int4.
            parcel.writeInt(int4)

            var boolean2 = parcelRecordC.isAuthorized
            ParcelWriter.writeHeader(parcel, 14, 4)
            parcel.writeInt(if (boolean2) 1 else 0)

            var string2 = parcelRecordC.accessToken
            ParcelWriter.writeString(parcel, 15, string2)

            // Closes the object using the value from beginObjectHeader; it comes last so the
            // object covers every field written above.
            ParcelWriter.finishObjectHeader(parcel, header)
        }
    }
}
