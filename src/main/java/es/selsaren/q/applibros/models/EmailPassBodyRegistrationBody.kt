/*
 * Holds the fields of an email-and-password registration and passes them between Android
 * components as a Parcelable. writeToParcel writes the seven values in constructor order. The
 * nested Creator, exposed through the CREATOR field, reads them back in that same order, so both
 * lists must change together.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

data class EmailPassBodyRegistrationBody(
    val name: String,
    val surname: String,
    val email: String,
    val password: String,
    val photo: String? = null,
    val mobileID: String,
    val mobileOS: Int = 2
) : Parcelable {
    class Creator : Parcelable.Creator<EmailPassBodyRegistrationBody> {
        override fun createFromParcel(parcel: Parcel): EmailPassBodyRegistrationBody {
            // Only photo may be null here; any other string that reads back null makes its !!
            // throw a NullPointerException.
            return EmailPassBodyRegistrationBody(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EmailPassBodyRegistrationBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailPassBodyRegistrationBody> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(photo)
        parcel.writeString(mobileID)
        parcel.writeInt(mobileOS)
    }

    override fun describeContents(): Int {
        return 0
    }
}
