/*
 * Holds two nullable string lists from an API response and passes them through a Parcel, writing
 * and reading them in the same fixed order.
 */
package es.selsaren.q.applibros.models

import android.os.Parcel
import android.os.Parcelable

data class ApiMultipleBooksResponse(
    var noValid: List<String>?,
    var saveError: List<String>?
) : Parcelable {
    // Método de Parcelable para escribir el objeto en el Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, or the two lists come
        // back swapped.
        parcel.writeStringList(noValid)
        parcel.writeStringList(saveError)
    }

    // Método describeContents para Parcelable
    override fun describeContents(): Int {
        // Zero marks that no file descriptors are written.
        return 0
    }

    // Creador Estático para Parcelable
    companion object CREATOR : Parcelable.Creator<ApiMultipleBooksResponse> {
        override fun createFromParcel(parcel: Parcel): ApiMultipleBooksResponse {
            // A list written as null is read back as null.
            return ApiMultipleBooksResponse(
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ApiMultipleBooksResponse?> {
            return arrayOfNulls(size)
        }
    }
}
