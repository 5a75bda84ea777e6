/*
 * Returns the fragment's arguments Bundle, and throws IllegalStateException when the fragment has
 * no arguments.
 */
package es.selsaren.q.applibros.screens.addmultiple

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
