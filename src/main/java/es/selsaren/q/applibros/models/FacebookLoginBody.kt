/*
 * Carries a Facebook login payload of uid, token, device id and mobileOS (default 2) as a
 * Parcelable. writeToParcel and the Creator behind CREATOR handle the four values in one fixed
 * order that both must share.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

data class FacebookLoginBody(
    val uid: String,
    val token: String,
    val mobileID: String,
    val mobileOS: Int = 2
) : Parcelable {
    class Creator : Parcelable.Creator<FacebookLoginBody> {
        override fun createFromParcel(parcel: Parcel): FacebookLoginBody {
            // Every string is read with !!, so a null written for uid, token or mobileID fails
            // here with a NullPointerException.
            return FacebookLoginBody(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FacebookLoginBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacebookLoginBody> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(token)
        parcel.writeString(mobileID)
        parcel.writeInt(mobileOS)
    }

    override fun describeContents(): Int {
        return 0
    }
}
