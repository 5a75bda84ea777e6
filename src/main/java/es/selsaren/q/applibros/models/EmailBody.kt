/*
 * EmailBody wraps a single email string that can be written to and read from a Parcel.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

data class EmailBody(val email: String) : Parcelable {
    /**
     * The non-null assertion makes reading throw a NullPointerException if the parcel holds a null
     * string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailBody> {
        override fun createFromParcel(parcel: Parcel): EmailBody {
            return EmailBody(parcel)
        }

        override fun newArray(size: Int): Array<EmailBody?> {
            return arrayOfNulls(size)
        }
    }


}
