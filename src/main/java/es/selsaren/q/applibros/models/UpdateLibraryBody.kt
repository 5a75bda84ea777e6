/*
 * Holds editable library fields (name, address, coordinates, city, postal code and thumbnail) and
 * passes them through Parcel. Strings are written as they are, while each coordinate gets a 1 or 0
 * flag, because a Double has no null form in the parcel. createFromParcel must read in exactly the
 * sequence that writeToParcel writes, or every later field shifts.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

data class UpdateLibraryBody (
        var name : String?,
        var address : String?,
        var latitude : Double?,
        var longitude : Double?,
        var city: String?,
        var postalCode : String?,
        var thumbnail: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UpdateLibraryBody> {
        override fun createFromParcel(parcel: Parcel): UpdateLibraryBody {
            return UpdateLibraryBody(
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() != 0) parcel.readDouble() else null,
                    if(parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateLibraryBody?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(address)
            if (latitude != null) {
                writeInt(1)
                writeDouble(latitude!!)
            } else {
                writeInt(0)
            }
            if (longitude != null) {
                writeInt(1)
                writeDouble(longitude!!)
            } else {
                writeInt(0)
            }
            writeString(city)
            writeString(postalCode)
            writeString(thumbnail)
        }
    }
}
