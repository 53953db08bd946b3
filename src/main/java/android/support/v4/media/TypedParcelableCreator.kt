/*
 * Builds objects of many unrelated Parcelable types from a Parcel through one Parcelable.Creator,
 * with the constructor value kind choosing the type in both createFromParcel and newArray, so one
 * instance always serves a single type. A Parcel is read in sequence, so each branch of
 * createFromParcel reads its values in exactly the order they sit in the stream; one missing,
 * extra or reordered read shifts every later value. Branches 0 to 20, 22 and 28 onward read values
 * one after another or hand the parcel to a constructor. Branches 21 and 23 to 27 instead walk a
 * block of tagged fields through ParcelReader, matching each field by id and skipping ids they do
 * not know.
 */
package android.support.v4.media

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.BackStackRecordState
import androidx.fragment.app.BackStackState
import androidx.fragment.app.M_2 as FragmentManager
import androidx.fragment.app.FragmentManagerState
import androidx.fragment.app.r0_2

import binder.ServiceCallback
import binder.ServiceCallbackProxy
import binder.ServiceConstants
import binder.ServiceHolder

import metadata.MetadataLink

import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.VideoData
import com.elvalin.common.domain.content.ThemeData
import com.elvalin.magic.calendar.domain.AudioData
import com.elvalin.magic.calendar.domain.card.ProfileData
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ContentCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.MasterclassCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductLaunchCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductListingCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.StoreEventCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.VideoCalendarCardDataModel
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.utils.magic.HrefTarget

import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.Month
import com.google.android.material.datepicker.SingleDateSelector
import com.google.android.material.datepicker.f_2
import com.google.android.material.datepicker.g_2
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.util.Timer

import db.AssetSize
import db.FeatureInfo
import db.ItemList

import result.CalendarRepository
import result.IntentResult

import app.compat.ParcelReader

/**
 * Parcelable creator shared by several types; [kind] selects which type is read and created.
 */
class TypedParcelableCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {

        /**
         * Every branch returns its object straight from the when; the locals above it are shared
         * so that branches 12, 6, 21 and 28 can fill them, and each call starts them fresh. Any
         * kind not matched by 0 to 28, including a negative one, falls into the else branch and
         * reads a CalendarRepository.
         */
        override fun createFromParcel(parcel: Parcel): Any? {
            var n = 0
            var intent: Intent? = null
            var bundle: Bundle? = null
            var serviceCallback: ServiceCallback? = null
            // Kind is a val fixed at construction, so a given creator always takes the same
            // branch, and newArray below must list the same kinds in the same way.
            return when (kind) {
                // Kotlin evaluates arguments left to right, so the int is read before the float,
                // matching their order in the stream.
                0 -> run { RatingCompat(parcel.readInt(), parcel.readFloat()) }
                // Kinds 1, 2, 5 and 15 pass the parcel to a constructor that does its own reading.
                1 -> BackStackRecordState(parcel)
                2 -> BackStackState(parcel)
                3 -> {
                    val launchedFragmentInfo = FragmentManager.LaunchedFragmentInfo()
                    // Reads a string and then an int, in that order, into the fields of a fresh
                    // instance.
                    launchedFragmentInfo.a = parcel.readString()
                    launchedFragmentInfo.b = parcel.readInt()
                    launchedFragmentInfo
                }
                4 -> run {
                    val fragmentManagerState = FragmentManagerState()
                    fragmentManagerState.e = null
                    fragmentManagerState.f = ArrayList()
                    fragmentManagerState.g = ArrayList()
                    // The eight fields are read in the order of the stream: two string lists, a
                    // typed array of BackStackRecordState, an int, a string, another string list,
                    // and then two typed lists whose element creators come from the named classes.
                    fragmentManagerState.a = parcel.createStringArrayList()
                    fragmentManagerState.b = parcel.createStringArrayList()
                    fragmentManagerState.c = parcel.createTypedArray(BackStackRecordState.CREATOR)
                    fragmentManagerState.d = parcel.readInt()
                    fragmentManagerState.e = parcel.readString()
                    fragmentManagerState.f = parcel.createStringArrayList()
                    // The typed list calls use the CREATOR of each element type, so the element
                    // classes must expose a matching creator.
                    fragmentManagerState.g = parcel.createTypedArrayList(BackStackState.CREATOR)
                    fragmentManagerState.h = parcel.createTypedArrayList(FragmentManager.LaunchedFragmentInfo.CREATOR)
                    return@run fragmentManagerState
                }
                5 -> r0_2(parcel)
                6 -> run {
                    val serviceHolder = ServiceHolder()
                    // readStrongBinder can return null; the callback then stays null and the
                    // holder is built with no callback.
                    val iBinder = parcel.readStrongBinder()
                    // Read only so that the constants class is initialised before the binder is wrapped
                    ServiceConstants.code
                    if (iBinder != null) {
                        // queryLocalInterface gives back the object itself when the binder belongs
                        // to this process, so calls reach it directly and no proxy is created.
                        val iInterface: IInterface? = iBinder.queryLocalInterface(ServiceCallback.DESCRIPTOR)
                        if (iInterface != null && iInterface is ServiceCallback) {
                            serviceCallback = iInterface
                        } else {
                            // For a binder from another process, a proxy is built and keeps the
                            // binder as its remote end, so calls on the callback travel through
                            // that binder.
                            val serviceCallbackProxy = ServiceCallbackProxy()
                            serviceCallback = serviceCallbackProxy
                            serviceCallbackProxy.remote = iBinder
                        }
                    }
                    serviceHolder.callback = serviceCallback
                    return@run serviceHolder
                }
                7 -> run {
                    // The first four strings are required: the !! at the constructor call throws
                    // NullPointerException if any of them was written as null.
                    var posterStorageId2 = parcel.readString()
                    val posterStorageId = parcel.readString()
                    val posterStorageService = parcel.readString()
                    val audioStorageId2 = parcel.readString()
                    // The model class's class loader is passed so that nested parcelables of app
                    // types can be resolved; nested values may be null.
                    val thumbnail2 = parcel.readParcelable<ImageData>(AffirmationCalendarCardDataModel::class.java.classLoader) as ImageData?
                    val bgAudioStorageId2 = parcel.readString()
                    val bgAudioStorageService2 = parcel.readString()
                    val audio2 = parcel.readParcelable<AudioData>(AffirmationCalendarCardDataModel::class.java.classLoader) as AudioData?
                    val theme2 = parcel.readParcelable<ThemeData>(AffirmationCalendarCardDataModel::class.java.classLoader) as ThemeData?
                    val profileCard2 = parcel.readParcelable<ProfileData>(AffirmationCalendarCardDataModel::class.java.classLoader) as ProfileData?
                    return@run AffirmationCalendarCardDataModel(
                        posterStorageId2!!,
                        posterStorageId!!,
                        posterStorageService!!,
                        audioStorageId2!!,
                        thumbnail2,
                        bgAudioStorageId2!!,
                        bgAudioStorageService2!!,
                        audio2,
                        theme2,
                        profileCard2,
                    )
                }
                8 -> run {
                    // Kinds 8, 9, 11, 13 and 14 share the same four required strings and the
                    // nullable image at the start, then differ in their remaining fields.
                    var posterStorageId2 = parcel.readString()
                    val posterStorageId = parcel.readString()
                    val posterStorageService = parcel.readString()
                    val audioStorageId2 = parcel.readString()
                    val thumbnail2 = parcel.readParcelable<ImageData>(ContentCalendarCardDataModel::class.java.classLoader) as ImageData?
                    val bgAudioStorageId2 = parcel.readParcelable<VideoData>(ContentCalendarCardDataModel::class.java.classLoader) as VideoData?
                    val bgAudioStorageService2 = if (parcel.readInt() != 0) parcel.readLong() else null
                    // readValue reads a value that carries its own type tag, so the HrefTarget may
                    // be null and is cast after reading.
                    val audio2 = parcel.readValue(ContentCalendarCardDataModel::class.java.classLoader) as HrefTarget?
                    return@run ContentCalendarCardDataModel(
                        posterStorageId2!!,
                        posterStorageId!!,
                        posterStorageService!!,
                        audioStorageId2!!,
                        thumbnail2,
                        bgAudioStorageId2,
                        bgAudioStorageService2,
                        audio2,
                    )
                }
                9 -> run {
                    var posterStorageId2 = parcel.readString()
                    val posterStorageId = parcel.readString()
                    val posterStorageService = parcel.readString()
                    val audioStorageId2 = parcel.readString()
                    val thumbnail2 = parcel.readParcelable<ImageData>(MasterclassCalendarCardDataModel::class.java.classLoader) as ImageData?
                    val bgAudioStorageId2 = parcel.readParcelable<VideoData>(MasterclassCalendarCardDataModel::class.java.classLoader) as VideoData?
                    val bgAudioStorageService2 = if (parcel.readInt() != 0) parcel.readLong() else null
                    // This int has no presence flag, so it is always read and cannot be null.
                    val audio2 = parcel.readInt()
                    val theme2 = parcel.readValue(MasterclassCalendarCardDataModel::class.java.classLoader) as HrefTarget?
                    val profileCard2 = parcel.readValue(MasterclassCalendarCardDataModel::class.java.classLoader) as HrefTarget?
                    return@run MasterclassCalendarCardDataModel(
                        posterStorageId2!!,
                        posterStorageId!!,
                        posterStorageService!!,
                        audioStorageId2!!,
                        thumbnail2,
                        bgAudioStorageId2,
                        bgAudioStorageService2,
                        audio2,
                        theme2,
                        profileCard2,
                    )
                }
                10 -> run {
                    var posterStorageId2 = parcel.readString()
                    val posterStorageId = parcel.readString()
                    val posterStorageService = parcel.readString()
                    // Only three required strings precede the nullable product card, so kind 10
                    // reads four values in all.
                    val audioStorageId2 = parcel.readParcelable<ProductCardDataModel>(ProductCalendarCardDataModel::class.java.classLoader) as ProductCardDataModel?
                    return@run ProductCalendarCardDataModel(posterStorageId2!!, posterStorageId!!, posterStorageService!!, audioStorageId2)
                }
                11 -> run {
                    var posterStorageId2 = parcel.readString()
                    val posterStorageId = parcel.readString()
                    val posterStorageService = parcel.readString()
                    val audioStorageId2 = parcel.readString()
                    val thumbnail2 = parcel.readParcelable<ImageData>(ProductLaunchCalendarCardDataModel::class.java.classLoader) as ImageData?
                    val bgAudioStorageId2 = parcel.readParcelable<VideoData>(ProductLaunchCalendarCardDataModel::class.java.classLoader) as VideoData?
                    val bgAudioStorageService2 = if (parcel.readInt() != 0) parcel.readLong() else null
                    val audio2 = parcel.readValue(ProductLaunchCalendarCardDataModel::class.java.classLoader) as HrefTarget?
                    return@run ProductLaunchCalendarCardDataModel(
                        posterStorageId2!!,
                        posterStorageId!!,
                        posterStorageService!!,
                        audioStorageId2!!,
                        thumbnail2,
                        bgAudioStorageId2,
                        bgAudioStorageService2,
                        audio2,
                    )
                }
                12 -> run {
                    var posterStorageId2 = parcel.readString()
                    val posterStorageId = parcel.readString()
                    val posterStorageService = parcel.readString()
                    // Unlike the other card kinds, the fourth string here is passed without !!, so
                    // it may be null.
                    val audioStorageId2 = parcel.readString()
                    val thumbnail2 = parcel.readParcelable<ImageData>(ProductListingCalendarCardDataModel::class.java.classLoader) as ImageData?
                    val bgAudioStorageId2 = parcel.readString()
                    // The int gives how many product entries follow; a negative count makes the
                    // ArrayList constructor throw IllegalArgumentException.
                    val bgAudioStorageService2 = parcel.readInt()
                    val audio2 = ArrayList<ProductCardDataModel?>(bgAudioStorageService2)
                    // n starts at 0 for each call, so a count of 2 reads two entries (n is 0, then
                    // 1) and then stops; each entry may be null.
                    while (n != bgAudioStorageService2) {
                        val product = parcel.readParcelable<ProductCardDataModel>(ProductListingCalendarCardDataModel::class.java.classLoader)
                        audio2.add(product)
                        ++n
                    }
                    return@run ProductListingCalendarCardDataModel(
                        posterStorageId2!!,
                        posterStorageId!!,
                        posterStorageService!!,
                        audioStorageId2,
                        thumbnail2,
                        bgAudioStorageId2,
                        audio2,
                    )
                }
                13 -> run {
                    var posterStorageId2 = parcel.readString()
                    val posterStorageId = parcel.readString()
                    val posterStorageService = parcel.readString()
                    val audioStorageId2 = parcel.readString()
                    val thumbnail2 = parcel.readParcelable<ImageData>(StoreEventCalendarCardDataModel::class.java.classLoader) as ImageData?
                    val bgAudioStorageId2 = parcel.readParcelable<VideoData>(StoreEventCalendarCardDataModel::class.java.classLoader) as VideoData?
                    val bgAudioStorageService2 = parcel.readString()
                    val audio2 = if (parcel.readInt() != 0) parcel.readLong() else null
                    // This plain int comes after the flagged long and before two HrefTarget
                    // values, matching the constructor's argument order.
                    val theme2 = parcel.readInt()
                    val profileCard2 = parcel.readValue(StoreEventCalendarCardDataModel::class.java.classLoader) as HrefTarget?
                    val profileCard3 = parcel.readValue(StoreEventCalendarCardDataModel::class.java.classLoader) as HrefTarget?
                    return@run StoreEventCalendarCardDataModel(
                        posterStorageId2!!,
                        posterStorageId!!,
                        posterStorageService!!,
                        audioStorageId2!!,
                        thumbnail2,
                        bgAudioStorageId2,
                        bgAudioStorageService2,
                        audio2,
                        theme2,
                        profileCard2,
                        profileCard3,
                    )
                }
                14 -> run {
                    var posterStorageId2 = parcel.readString()
                    val posterStorageId = parcel.readString()
                    val posterStorageService = parcel.readString()
                    val audioStorageId2 = parcel.readString()
                    val thumbnail2 = parcel.readParcelable<ImageData>(VideoCalendarCardDataModel::class.java.classLoader) as ImageData?
                    val bgAudioStorageId2 = parcel.readParcelable<VideoData>(VideoCalendarCardDataModel::class.java.classLoader) as VideoData?
                    val bgAudioStorageService2 = if (parcel.readInt() == 0) null else parcel.readLong()
                    val audio2 = if (parcel.readInt() == 0) null else parcel.readLong()
                    val theme2 = if (parcel.readInt() != 0) parcel.readLong() else null
                    return@run VideoCalendarCardDataModel(
                        posterStorageId2!!,
                        posterStorageId!!,
                        posterStorageService!!,
                        audioStorageId2!!,
                        thumbnail2,
                        bgAudioStorageId2,
                        bgAudioStorageService2,
                        audio2,
                        theme2,
                    )
                }
                15 -> run { MetadataLink(parcel) }
                16 -> run {
                    // Three Months are read first, then the validator, then an int, but the third
                    // Month is passed fourth, so reading m1, m2, m3, v, n yields
                    // CalendarConstraints(m1, m2, v, m3, n).
                    val calendar = parcel.readParcelable<Month>(Month::class.java.classLoader) as Month?
                    val calendar2 = parcel.readParcelable<Month>(Month::class.java.classLoader) as Month?
                    val calendar3 = parcel.readParcelable<Month>(Month::class.java.classLoader) as Month?
                    val dateValidator = parcel.readParcelable<CalendarConstraints.DateValidator>(CalendarConstraints.DateValidator::class.java.classLoader) as CalendarConstraints.DateValidator?
                    val n2 = parcel.readInt()
                    return@run CalendarConstraints(calendar, calendar2, dateValidator, calendar3, n2)
                }
                17 -> f_2(parcel.readLong())
                18 -> g_2(parcel.readLong())
                // Left-to-right argument evaluation makes the first int read the first argument to
                // Month.create.
                19 -> run { Month.create(parcel.readInt(), parcel.readInt()) }
                20 -> run {
                    val singleDateSelector = SingleDateSelector()
                    // readValue with the Long class loader allows a null, which leaves the
                    // selector without a value.
                    singleDateSelector.a = parcel.readValue(java.lang.Long::class.java.classLoader) as Long?
                    return@run singleDateSelector
                }
                // Safe-parcel fields are identified by the low 16 bits of each field header
                21 -> run {
                    // beginHeader gives the position where the block of fields ends, so the loop
                    // reads fields until the data position reaches it.
                    val beginHeader: Int = ParcelReader.beginHeader(parcel)
                    while (parcel.dataPosition() < beginHeader) {
                        val fieldHeader: Int = parcel.readInt()
                        // Only field id 2 is kept, as the message bundle; any other field is
                        // skipped by its header so the reader lands on the next field.
                        if (fieldHeader.toChar() != '\u0002') {
                            ParcelReader.skipUnknownField(parcel, fieldHeader)
                            continue
                        }
                        bundle = ParcelReader.readBundle(parcel, fieldHeader)
                    }
                    // finishHeader is called once the loop is done, with the same end position
                    // that beginHeader gave.
                    ParcelReader.finishHeader(parcel, beginHeader)
                    // If field 2 never appears, bundle is still null when the message is built.
                    return@run RemoteMessage(bundle)
                }
                // The two longs are passed in the order read, the first to the first parameter.
                22 -> Timer(parcel.readLong(), parcel.readLong())
                23 -> run {
                    val beginHeader: Int = ParcelReader.beginHeader(parcel)
                    // Both ints start at 0 and keep it when their field is absent; field 1 sets n3
                    // and field 2 sets int.
                    var n3 = 0
                    var int: Int = n3
                    var str: String? = null
                    var parcelable: PendingIntent? = null
                    while (parcel.dataPosition() < beginHeader) {
                        val fieldHeader: Int = parcel.readInt()
                        // toChar keeps the low 16 bits of the header, so a header whose low bits
                        // are 3 matches field id 3 whatever the upper bits hold.
                        val char = fieldHeader.toChar()
                        if (char != '\u0001') {
                            if (char != '\u0002') {
                                if (char != '\u0003') {
                                    if (char != '\u0004') {
                                        // Unknown ids are skipped rather than rejected, so a
                                        // stream with extra fields still decodes; if an id
                                        // repeats, the last value read wins.
                                        ParcelReader.skipUnknownField(parcel, fieldHeader)
                                    } else {
                                        str = ParcelReader.readString(parcel, fieldHeader)
                                    }
                                } else {
                                    parcelable = ParcelReader.readParcelableField(parcel, fieldHeader, PendingIntent.CREATOR) as PendingIntent?
                                }
                            } else {
                                int = ParcelReader.readInt(parcel, fieldHeader)
                            }
                        } else {
                            n3 = ParcelReader.readInt(parcel, fieldHeader)
                        }
                    }
                    ParcelReader.finishHeader(parcel, beginHeader)
                    // Ids 1 to 4 map in order onto the constructor: the two ints, then the
                    // PendingIntent (field 3), then the string (field 4).
                    return@run AssetSize(n3, int, parcelable, str)
                }
                24 -> run {
                    val beginHeader: Int = ParcelReader.beginHeader(parcel)
                    var string2: String? = null
                    var n4 = 0
                    // The long defaults to -1 rather than 0, so a stream without field 3 gives -1.
                    var long = -1L
                    while (parcel.dataPosition() < beginHeader) {
                        val fieldHeader: Int = parcel.readInt()
                        val char2 = fieldHeader.toChar()
                        if (char2 != '\u0001') {
                            if (char2 != '\u0002') {
                                if (char2 != '\u0003') {
                                    ParcelReader.skipUnknownField(parcel, fieldHeader)
                                } else {
                                    long = ParcelReader.readLong(parcel, fieldHeader)
                                }
                            } else {
                                n4 = ParcelReader.readInt(parcel, fieldHeader)
                            }
                        } else {
                            string2 = ParcelReader.readString(parcel, fieldHeader)
                        }
                    }
                    ParcelReader.finishHeader(parcel, beginHeader)
                    // Field 1 is the string, field 2 the int and field 3 the long, passed in that
                    // same order.
                    return@run FeatureInfo(string2, n4, long)
                }
                25 -> run {
                    val beginHeader: Int = ParcelReader.beginHeader(parcel)
                    var string3: String? = null
                    var n5: Int = 0
                    var int2: Int = 0
                    var n6 = 0
                    while (parcel.dataPosition() < beginHeader) {
                        val fieldHeader: Int = parcel.readInt()
                        val char3 = fieldHeader.toChar()
                        if (char3 != '\u0001') {
                            if (char3 != '\u0002') {
                                if (char3 != '\u0003') {
                                    if (char3 != '\u0004') {
                                        ParcelReader.skipUnknownField(parcel, fieldHeader)
                                    } else {
                                        n6 = ParcelReader.readInt(parcel, fieldHeader)
                                    }
                                } else {
                                    int2 = ParcelReader.readInt(parcel, fieldHeader)
                                }
                            } else {
                                string3 = ParcelReader.readString(parcel, fieldHeader)
                            }
                        } else {
                            // Field 1 is a boolean held in n5 as 1 or 0 and turned back into a
                            // boolean when the object is built.
                            n5 = if (ParcelReader.readBoolean(parcel, fieldHeader)) 1 else 0
                        }
                    }
                    ParcelReader.finishHeader(parcel, beginHeader)
                    // The constructor order differs from the field ids: string (2), int2 (3), n6
                    // (4), then the boolean (1); for example a stream holding only field 1 as true
                    // gives ItemList(null, 0, 0, true).
                    return@run ItemList(string3, int2, n6, n5 != 0)
                }
                26 -> run {
                    val beginHeader: Int = ParcelReader.beginHeader(parcel)
                    var string4: String? = null
                    var int3: Int = 0
                    while (parcel.dataPosition() < beginHeader) {
                        val fieldHeader: Int = parcel.readInt()
                        val char4 = fieldHeader.toChar()
                        if (char4 != '\u0001') {
                            if (char4 != '\u0002') {
                                ParcelReader.skipUnknownField(parcel, fieldHeader)
                            } else {
                                string4 = ParcelReader.readString(parcel, fieldHeader)
                            }
                        } else {
                            // Field 1 is the int and field 2 the string; a missing field leaves 0
                            // or null.
                            int3 = ParcelReader.readInt(parcel, fieldHeader)
                        }
                    }
                    ParcelReader.finishHeader(parcel, beginHeader)
                    return@run Scope(int3, string4)
                }
                27 -> run {
                    val beginHeader: Int = ParcelReader.beginHeader(parcel)
                    var status2: PendingIntent? = null
                    var string5: String? = null
                    var n7: Int = 0
                    var status4: AssetSize? = null
                    while (parcel.dataPosition() < beginHeader) {
                        val fieldHeader: Int = parcel.readInt()
                        val char5 = fieldHeader.toChar()
                        if (char5 != '\u0001') {
                            if (char5 != '\u0002') {
                                if (char5 != '\u0003') {
                                    if (char5 != '\u0004') {
                                        ParcelReader.skipUnknownField(parcel, fieldHeader)
                                    } else {
                                        // Field 4 is read through the AssetSize creator, the same
                                        // type that kind 23 builds.
                                        status4 = ParcelReader.readParcelableField(parcel, fieldHeader, AssetSize.CREATOR) as AssetSize?
                                    }
                                } else {
                                    status2 = ParcelReader.readParcelableField(parcel, fieldHeader, PendingIntent.CREATOR) as PendingIntent?
                                }
                            } else {
                                string5 = ParcelReader.readString(parcel, fieldHeader)
                            }
                        } else {
                            n7 = ParcelReader.readInt(parcel, fieldHeader)
                        }
                    }
                    ParcelReader.finishHeader(parcel, beginHeader)
                    // The ids map in order onto the constructor: int (1), string (2),
                    // PendingIntent (3), AssetSize (4).
                    return@run Status(n7, string5, status2, status4)
                }
                28 -> run {
                    // The int is read before the presence flag, so the value order is int, flag,
                    // then the Intent only when the flag is non-zero; with a zero flag the result
                    // holds a null Intent.
                    val n8 = parcel.readInt()
                    if (parcel.readInt() != 0) {
                        intent = Intent.CREATOR.createFromParcel(parcel)
                    }
                    return@run IntentResult(intent, n8)
                }
                else -> run {
                    // The IntentSender is required: the !! throws NullPointerException if the
                    // parcel holds null there, and the cast throws ClassCastException if it holds
                    // another type.
                    val n9 = parcel.readParcelable<Parcelable>(
                        IntentSender::class.java.classLoader
                    )!!
                    val intentSender = n9 as IntentSender
                    val intent2 = parcel.readParcelable<Intent>(
                        Intent::class.java.classLoader
                    ) as Intent?
                    val n10 = parcel.readInt()
                    val n11 = parcel.readInt()
                    return@run CalendarRepository(intentSender, intent2, n10, n11)
                }
            }
        }

        /**
         * Kotlin arrays are invariant, so each typed array is cast to Array<Any?>; on the JVM the
         * object keeps its element type, so callers expecting an array of the concrete type still
         * get one.
         */
        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<Any?> {
            // Each kind makes an array of the same type its createFromParcel branch builds, with
            // every slot null; any unmatched kind falls to CalendarRepository, as the else branch
            // there does.
            return when (kind) {
                0 -> arrayOfNulls<RatingCompat>(size)
                1 -> arrayOfNulls<BackStackRecordState>(size)
                2 -> arrayOfNulls<BackStackState>(size)
                3 -> arrayOfNulls<FragmentManager.LaunchedFragmentInfo>(size)
                4 -> arrayOfNulls<FragmentManagerState>(size)
                5 -> arrayOfNulls<r0_2>(size)
                6 -> arrayOfNulls<ServiceHolder>(size)
                7 -> arrayOfNulls<AffirmationCalendarCardDataModel>(size)
                8 -> arrayOfNulls<ContentCalendarCardDataModel>(size)
                9 -> arrayOfNulls<MasterclassCalendarCardDataModel>(size)
                10 -> arrayOfNulls<ProductCalendarCardDataModel>(size)
                11 -> arrayOfNulls<ProductLaunchCalendarCardDataModel>(size)
                12 -> arrayOfNulls<ProductListingCalendarCardDataModel>(size)
                13 -> arrayOfNulls<StoreEventCalendarCardDataModel>(size)
                14 -> arrayOfNulls<VideoCalendarCardDataModel>(size)
                15 -> arrayOfNulls<MetadataLink>(size)
                16 -> arrayOfNulls<CalendarConstraints>(size)
                17 -> arrayOfNulls<f_2>(size)
                18 -> arrayOfNulls<g_2>(size)
                19 -> arrayOfNulls<Month>(size)
                20 -> arrayOfNulls<SingleDateSelector>(size)
                21 -> arrayOfNulls<RemoteMessage>(size)
                22 -> arrayOfNulls<Timer>(size)
                23 -> arrayOfNulls<AssetSize>(size)
                24 -> arrayOfNulls<FeatureInfo>(size)
                25 -> arrayOfNulls<ItemList>(size)
                26 -> arrayOfNulls<Scope>(size)
                27 -> arrayOfNulls<Status>(size)
                28 -> arrayOfNulls<IntentResult>(size)
                else -> arrayOfNulls<CalendarRepository>(size)
            } as Array<Any?>
        }
    }
