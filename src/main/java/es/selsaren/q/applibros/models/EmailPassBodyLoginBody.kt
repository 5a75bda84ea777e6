/*
 * EmailPassBodyLoginBody holds an email, a password, a mobileID and an integer mobileOS that
 * defaults to 2. It is a Parcelable that writes three strings and then one int.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

data class EmailPassBodyLoginBody(val email: String,
                                  val password: String,
                                  val mobileID: String,
                                  val mobileOS: Int = 2) : Parcelable {
    /**
     * Reads in write order, three strings then the int, and any null string throws a
     * NullPointerException through the assertion.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(mobileID)
        parcel.writeInt(mobileOS)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailPassBodyLoginBody> {
        override fun createFromParcel(parcel: Parcel): EmailPassBodyLoginBody {
            return EmailPassBodyLoginBody(parcel)
        }

        override fun newArray(size: Int): Array<EmailPassBodyLoginBody?> {
            return arrayOfNulls(size)
        }
    }


}
