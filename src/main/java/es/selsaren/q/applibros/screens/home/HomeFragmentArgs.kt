/*
 * Converts the one integer navigation argument between this data class and a Bundle under the key
 * bookRecomendationId; toBundle and fromBundle use the same key, so a round trip returns an equal
 * object.
 */
package es.selsaren.q.applibros.screens.home

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
    val bookRecomendationId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("bookRecomendationId", this.bookRecomendationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
            val bookRecomendationId: Int
            // A missing key yields -1, which matches the constructor default.
            if (bundle.containsKey("bookRecomendationId")) {
                bookRecomendationId = bundle.getInt("bookRecomendationId")
            } else {
                bookRecomendationId = -1
            }

            return HomeFragmentArgs(bookRecomendationId)
        }
    }
}
