/*
 * Location is a Parcelable data class holding coordinates, a city and a postal code. writeToParcel
 * and the Parcel constructor use one fixed field order, and each nullable Double goes in behind an
 * int flag, so a null survives the round trip.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

data class Location(
    val lat: Double?,
    val lang: Double?,
    val city: String?,
    val postalCode: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; for each coordinate a flag of 0
     * yields null and skips the double.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 1 then the value, or only flag 0, so a null lat is restored as null, not as 0.0.
        if (lat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        } else {
            parcel.writeInt(0)
        }

        if (lang != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lang)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(city)
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds the text from both nullable fields, so postalCode "28001" with a null city gives
     * "28001 - null".
     */
    val postalCodeAndCity: String
        get() = "$postalCode - $city"

    /**
     * Android rebuilds Location objects from parcels through this CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
