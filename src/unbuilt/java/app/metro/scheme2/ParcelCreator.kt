package app.metro.scheme2

import app.ad.BannerAd
import app.ad.PictureAd
import app.ad.SummaryCard
import app.ad.UrlAd
import advert.AuditPixelData
import advert.MapKitAd
import advert.MapKitAdClientInfo
import advert.MapKitAdMetricsInfo
import advert.PictureId
import android.accounts.Account
import android.app.PendingIntent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.fragment.backstack.FragmentAnimations
import app.fragment.backstack.StackEntry
import blob.ParcelableBlob
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.yandex.mapkit.GeoObject
import com.yandex.metrokit.scheme.UpdateInfo
import com.yandex.metrokit.scheme.data.LocalWorkingTime
import com.yandex.metrokit.scheme.data.Stop
import com.yandex.runtime.bindings.Serializable
import com.yandex.runtime.bindings.internal.ArchiveReader
import app.parcel.GeoObject2
import mapkit.GeoObjectTypeHolder
import parcelables.AccountInfo
import app.parcel.creators2.ConfigHolder
import parcelables.ContentItem
import parcelables.ExtraInfo
import parcelables.ExtrasHolder
import parcelables.FlagsInfo
import parcelables.IntStringInfo
import parcelables.ListInfo
import parcels.ParcelUtils
import promo.PromoSummary2
import promotion.PromoInfo
import reflection.DataCorruptedException
import app.parcel.reader.Utils
import serializer.SerializerKey
import settings.SettingsHolder
import settings.TimedSetting
import state.FlagHolder
import java.nio.Buffer
import java.nio.ByteBuffer

// One creator shared by many parcelable types; `type` selects which one is built.
class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {
  /**
   * Each type number is tied to one class through the CREATOR that passes it, so a number must
   * change here and in that CREATOR together. Any number not listed, including a negative one,
   * builds an ExtrasHolder. Each branch must read in the same order its writeToParcel writes.
   */
  override fun createFromParcel(parcel: Parcel): Any = when (type) {
    // A null string throws here.
    0 -> StationId(parcel.readString()!!)
    1 -> {
      // StationInfo's class loader resolves the class name that writeParcelable stored.
      val station = parcel.readParcelable<StationWrapper>(StationInfo::class.java.classLoader)!!
      // A 0 marker means there is no service. Any other value means a ServiceInfo2 body follows
      // without a class name, matching StationInfo.writeToParcel.
      val displayService = if(parcel.readInt() == 0) null else ServiceInfo2.CREATOR.createFromParcel(parcel)
      StationInfo(station, displayService)
    }
    // A null result fails the cast, and the same holds for the next two handles.
    2 -> StopHandle(ParcelUtils.readParcelableOf(parcel, Stop::class.java) as Stop)
    3 -> StyleId(parcel.readString()!!)
    4 -> UpdateInfoHandle(ParcelUtils.readParcelableOf(parcel, UpdateInfo::class.java) as UpdateInfo)
    5 -> LocalWorkingTimeHandle(ParcelUtils.readParcelableOf(parcel, LocalWorkingTime::class.java) as LocalWorkingTime)
    6 -> {
      // FlagHolder consumes its own fields first. The flag byte comes after them, and any nonzero
      // byte is true.
      val holder = FlagHolder(parcel)
      holder.flag = parcel.readByte() != 0.toByte()
      holder
    }
    7 -> {
      // readObjectHeader returns the end position of this object. Fields are dispatched by id, so
      // their order in the stream does not matter. A repeated id keeps the last value, and a field
      // that never appears keeps the default set above. Unknown ids are skipped, and the position
      // is then checked against end.
      val end = Utils.readObjectHeader(parcel)
      var first = 0
      var second = 0
      var intent: PendingIntent? = null
      var text: String? = null
      // The field id is the low 16 bits of each field header.
      while(parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when(header.toChar()) {
          '\u0001' -> first = Utils.readInt(parcel, header)
          '\u0002' -> second = Utils.readInt(parcel, header)
          '\u0003' -> intent = Utils.readParcelable<PendingIntent>(parcel, header, PendingIntent.CREATOR)
          '\u0004' -> text = Utils.readString(parcel, header)
          else -> Utils.skipField(parcel, header)
        }
      }
      Utils.checkDataPosition(parcel, end)
      SettingsHolder(first, second, intent, text)
    }
    8 -> {
      val end = Utils.readObjectHeader(parcel)
      var text: String? = null
      var number = 0
      // -1 marks a missing time field.
      var time = -1L
      while(parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when(header.toChar()) {
          '\u0001' -> text = Utils.readString(parcel, header)
          '\u0002' -> number = Utils.readInt(parcel, header)
          '\u0003' -> time = Utils.readLong(parcel, header)
          else -> Utils.skipField(parcel, header)
        }
      }
      Utils.checkDataPosition(parcel, end)
      TimedSetting(time, number, text)
    }
    9 -> {
      val ad = MapKitAd.CREATOR.createFromParcel(parcel)
      // The ad comes first, then the place name. A null name throws NullPointerException, and any
      // name other than the two below throws IllegalArgumentException.
      val name = parcel.readString()
      if(name == null) throw NullPointerException("Name is null")
      val place = when(name) {
        "ROUTE_SCREEN" -> 1
        "MAIN_SCREEN" -> 2
        else -> throw IllegalArgumentException("No enum constant ru.yandex.metro.analytics.GenaAppAnalytics.AdEventPlaceShow.".plus(name))
      }
      BannerAd(ad, place)
    }
    10 -> {
      // The summary is read before the info; swapping them misreads both.
      val summary = PromoSummary2.CREATOR.createFromParcel(parcel)
      val info = PromoInfo.CREATOR.createFromParcel(parcel)
      SummaryCard(summary, info)
    }
    11 -> PictureAd(PictureId.CREATOR.createFromParcel(parcel))
    12 -> UrlAd(parcel.readString()!!)
    13 -> {
      val end = Utils.readObjectHeader(parcel)
      var number = 0
      var text: String? = null
      while(parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when(header.toChar()) {
          '\u0001' -> number = Utils.readInt(parcel, header)
          '\u0002' -> text = Utils.readString(parcel, header)
          else -> Utils.skipField(parcel, header)
        }
      }
      Utils.checkDataPosition(parcel, end)
      Scope(number, text)
    }
    14 -> {
      val end = Utils.readObjectHeader(parcel)
      var settings: SettingsHolder? = null
      var code = 0
      var intent: PendingIntent? = null
      var message: String? = null
      while(parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when(header.toChar()) {
          '\u0001' -> code = Utils.readInt(parcel, header)
          '\u0002' -> message = Utils.readString(parcel, header)
          '\u0003' -> intent = Utils.readParcelable<PendingIntent>(parcel, header, PendingIntent.CREATOR)
          '\u0004' -> settings = Utils.readParcelable<SettingsHolder>(parcel, header, SettingsHolder.CREATOR)
          else -> Utils.skipField(parcel, header)
        }
      }
      Utils.checkDataPosition(parcel, end)
      // Field ids follow the stream, not this argument order: code is 1, message 2, intent 3,
      // settings 4.
      Status(code, message, intent, settings)
    }
    15 -> ParcelableBlob(parcel)
    // One nullable string is followed by five string lists, read in argument order.
    16 -> AuditPixelData(parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList())
    // Reads follow argument order. The second PictureId and the metrics info each come after a
    // presence int; 0 means absent, and nothing more is read for that field.
    17 -> MapKitAd(parcel.readString(), parcel.readString(), PictureId.CREATOR.createFromParcel(parcel), if(parcel.readInt() == 0) null else PictureId.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if(parcel.readInt() == 0) null else MapKitAdMetricsInfo.CREATOR.createFromParcel(parcel), MapKitAdClientInfo.CREATOR.createFromParcel(parcel), AuditPixelData.CREATOR.createFromParcel(parcel))
    18 -> MapKitAdClientInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
    // Kotlin evaluates arguments left to right, so the reads happen in exactly this order: string,
    // GeoObject2, string, int, then a presence int. A zero presence int leaves the geo object
    // null.
    19 -> MapKitAdMetricsInfo(parcel.readString(), parcel.readParcelable<GeoObject2>(MapKitAdMetricsInfo::class.java.classLoader), parcel.readString(), parcel.readInt(), if(parcel.readInt() == 0) null else {
      val geoObjectType = GeoObjectTypeHolder.instance.geoObjectType
      val serializableClass = DataCorruptedException.classOf(geoObjectType.writableClass as SerializerKey)
      val serializable = try {
        // The archive is stored as limit, then capacity, then the bytes. put starts at position 0
        // and throws BufferOverflowException if the data is longer than limit. For example, a
        // limit of 100 with 120 bytes fails even when the capacity is 128.
        val limit = parcel.readInt()
        val capacity = parcel.readInt()
        val data = parcel.createByteArray()!!
        val buffer = (ByteBuffer.allocateDirect(capacity) as Buffer).limit(limit) as ByteBuffer
        buffer.put(data)
        val reader = ArchiveReader(buffer)
        // The class comes from the registered geo object type. It is created through its
        // no-argument constructor and then filled from the archive.
        val instance = serializableClass.newInstance() as Serializable
        instance.serialize(reader)
        instance
      }
      catch(e: Exception) {
        throw RuntimeException(e)
      }
      serializable
    } as GeoObject?)
    20 -> PictureId(parcel.readString()!!)
    21 -> FragmentAnimations(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
    // The first string must be present. The Int and the animations each have a presence int before
    // them, and 0 yields null.
    22 -> StackEntry(parcel.readString()!!, parcel.readString(), if(parcel.readInt() == 0) null else parcel.readInt(), if(parcel.readInt() == 0) null else FragmentAnimations.CREATOR.createFromParcel(parcel))
    23 -> {
      val end = Utils.readObjectHeader(parcel)
      var number = 0
      var text: String? = null
      while(parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when(header.toChar()) {
          '\u0001' -> number = Utils.readInt(parcel, header)
          '\u0002' -> text = Utils.readString(parcel, header)
          else -> Utils.skipField(parcel, header)
        }
      }
      Utils.checkDataPosition(parcel, end)
      IntStringInfo(number, text)
    }
    24 -> {
      val end = Utils.readObjectHeader(parcel)
      var number = 0
      var items: ArrayList<ContentItem>? = null
      while(parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when(header.toChar()) {
          '\u0001' -> number = Utils.readInt(parcel, header)
          '\u0002' -> items = Utils.readTypedList<ContentItem>(parcel, header, ContentItem.CREATOR)
          else -> Utils.skipField(parcel, header)
        }
      }
      Utils.checkDataPosition(parcel, end)
      ListInfo(number, items)
    }
    25 -> {
      val end = Utils.readObjectHeader(parcel)
      // -1 marks a missing field 9, which becomes the last constructor argument even though fields
      // 1 to 8 come before it.
      var last = -1
      var first = 0
      var second = 0
      var third = 0
      var firstLong = 0L
      var secondLong = 0L
      var firstText: String? = null
      var secondText: String? = null
      var fourth = 0
      while(parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when(header.toChar()) {
          '\u0001' -> first = Utils.readInt(parcel, header)
          '\u0002' -> second = Utils.readInt(parcel, header)
          '\u0003' -> third = Utils.readInt(parcel, header)
          '\u0004' -> firstLong = Utils.readLong(parcel, header)
          '\u0005' -> secondLong = Utils.readLong(parcel, header)
          '\u0006' -> firstText = Utils.readString(parcel, header)
          '\u0007' -> secondText = Utils.readString(parcel, header)
          '\b' -> fourth = Utils.readInt(parcel, header)
          '\t' -> last = Utils.readInt(parcel, header)
          else -> Utils.skipField(parcel, header)
        }
      }
      Utils.checkDataPosition(parcel, end)
      ContentItem(first, second, third, firstLong, secondLong, firstText, secondText, fourth, last)
    }
    26 -> {
      val end = Utils.readObjectHeader(parcel)
      var account: Account? = null
      var first = 0
      var second = 0
      var signInAccount: GoogleSignInAccount? = null
      while(parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when(header.toChar()) {
          '\u0001' -> first = Utils.readInt(parcel, header)
          '\u0002' -> account = Utils.readParcelable<Account>(parcel, header, Account.CREATOR)
          '\u0003' -> second = Utils.readInt(parcel, header)
          '\u0004' -> signInAccount = Utils.readParcelable<GoogleSignInAccount>(parcel, header, GoogleSignInAccount.CREATOR)
          else -> Utils.skipField(parcel, header)
        }
      }
      Utils.checkDataPosition(parcel, end)
      AccountInfo(first, account, second, signInAccount)
    }
    27 -> {
      val end = Utils.readObjectHeader(parcel)
      var number = 0
      var binder: IBinder? = null
      var settings: SettingsHolder? = null
      var firstFlag = false
      var secondFlag = false
      while(parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when(header.toChar()) {
          '\u0001' -> number = Utils.readInt(parcel, header)
          '\u0002' -> binder = Utils.readBinder(parcel, header)
          '\u0003' -> settings = Utils.readParcelable<SettingsHolder>(parcel, header, SettingsHolder.CREATOR)
          '\u0004' -> firstFlag = Utils.readBoolean(parcel, header)
          '\u0005' -> secondFlag = Utils.readBoolean(parcel, header)
          else -> Utils.skipField(parcel, header)
        }
      }
      Utils.checkDataPosition(parcel, end)
      ConfigHolder(number, binder, settings, firstFlag, secondFlag)
    }
    28 -> {
      val end = Utils.readObjectHeader(parcel)
      var first = 0
      var second = 0
      var third = 0
      var firstFlag = false
      var secondFlag = false
      while(parcel.dataPosition() < end) {
        val header = parcel.readInt()
        // Ids 2 and 3 are the flags, yet the constructor takes the three ints first.
        when(header.toChar()) {
          '\u0001' -> first = Utils.readInt(parcel, header)
          '\u0002' -> firstFlag = Utils.readBoolean(parcel, header)
          '\u0003' -> secondFlag = Utils.readBoolean(parcel, header)
          '\u0004' -> second = Utils.readInt(parcel, header)
          '\u0005' -> third = Utils.readInt(parcel, header)
          else -> Utils.skipField(parcel, header)
        }
      }
      Utils.checkDataPosition(parcel, end)
      FlagsInfo(first, second, third, firstFlag, secondFlag)
    }
    else -> {
      val end = Utils.readObjectHeader(parcel)
      var extras: Bundle? = null
      var extraInfo: ExtraInfo? = null
      var number = 0
      var timedSettings: Array<TimedSetting>? = null
      while(parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when(header.toChar()) {
          '\u0001' -> extras = Utils.readBundle(parcel, header)
          '\u0002' -> timedSettings = Utils.readTypedArray(parcel, header, TimedSetting.CREATOR)
          '\u0003' -> number = Utils.readInt(parcel, header)
          '\u0004' -> extraInfo = Utils.readParcelable<ExtraInfo>(parcel, header, ExtraInfo.CREATOR)
          else -> Utils.skipField(parcel, header)
        }
      }
      Utils.checkDataPosition(parcel, end)
      // Fields are assigned after reading because ExtrasHolder is built with no arguments.
      val holder = ExtrasHolder()
      holder.extras = extras
      holder.timedSettings = timedSettings
      holder.value = number
      holder.extraInfo = extraInfo
      holder
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<Any?> = when(type) {
    0 -> arrayOfNulls<StationId>(size)
    1 -> arrayOfNulls<StationInfo>(size)
    2 -> arrayOfNulls<StopHandle>(size)
    3 -> arrayOfNulls<StyleId>(size)
    4 -> arrayOfNulls<UpdateInfoHandle>(size)
    5 -> arrayOfNulls<LocalWorkingTimeHandle>(size)
    6 -> arrayOfNulls<FlagHolder>(size)
    7 -> arrayOfNulls<SettingsHolder>(size)
    8 -> arrayOfNulls<TimedSetting>(size)
    9 -> arrayOfNulls<BannerAd>(size)
    10 -> arrayOfNulls<SummaryCard>(size)
    11 -> arrayOfNulls<PictureAd>(size)
    12 -> arrayOfNulls<UrlAd>(size)
    13 -> arrayOfNulls<Scope>(size)
    14 -> arrayOfNulls<Status>(size)
    15 -> arrayOfNulls<ParcelableBlob>(size)
    16 -> arrayOfNulls<AuditPixelData>(size)
    17 -> arrayOfNulls<MapKitAd>(size)
    18 -> arrayOfNulls<MapKitAdClientInfo>(size)
    19 -> arrayOfNulls<MapKitAdMetricsInfo>(size)
    20 -> arrayOfNulls<PictureId>(size)
    21 -> arrayOfNulls<FragmentAnimations>(size)
    22 -> arrayOfNulls<StackEntry>(size)
    23 -> arrayOfNulls<IntStringInfo>(size)
    24 -> arrayOfNulls<ListInfo>(size)
    25 -> arrayOfNulls<ContentItem>(size)
    26 -> arrayOfNulls<AccountInfo>(size)
    27 -> arrayOfNulls<ConfigHolder>(size)
    28 -> arrayOfNulls<FlagsInfo>(size)
    else -> arrayOfNulls<ExtrasHolder>(size)
  } as Array<Any?>
}
