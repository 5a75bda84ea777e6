/*
 * Describes a filter option with an id, name, custom flag, optional image and a mutable checked
 * state. It parcels these field by field in one order shared by writeToParcel and the Creator.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    val id: Long,
    val name: String,
    val custom: Boolean,
    var img: String? = null,
    var checked: Boolean = false
) : Parcelable {
    class Creator : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Booleans are stored as ints, 1 for true and 0 for false; the Creator treats any nonzero
        // int as true.
        parcel.writeInt(if (custom) 1 else 0)
        parcel.writeString(img)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
