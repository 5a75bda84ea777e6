/*
 * Function object that yields a fragment's argument Bundle, failing fast with
 * IllegalStateException when the fragment has none.
 */
package es.selsaren.q.applibros.screens.addbook

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
