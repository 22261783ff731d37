/*
 * Wraps a native scheme node so it can be put in a Parcel and rebuilt by CREATOR through
 * readNative.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import a.readNative
import a.write
import com.yandex.metrokit.scheme.data.Node

class NodeHandle(val node: Node) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NodeHandle> = object : Parcelable.Creator<NodeHandle> {
            // Must read the same type that writeToParcel writes, or the round trip breaks.
            override fun createFromParcel(source: Parcel): NodeHandle = NodeHandle(source.readNative(Node::class.java))
            override fun newArray(size: Int): Array<NodeHandle?> = arrayOfNulls(size)
        }
    }

    /**
     * Only the native node is written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.write(node)
    override fun describeContents(): Int = 0
}
