package a

import android.os.Parcel
import com.yandex.runtime.bindings.Serializable
import l5.NativeParcels

/** Kotlin form of [NativeParcels]: a native binding object in a parcel. */
fun Parcel.write(native: Serializable) = NativeParcels.writeNative(this, native)

fun <T : Serializable> Parcel.readNative(cls: Class<T>): T = NativeParcels.readNative(this, cls)
