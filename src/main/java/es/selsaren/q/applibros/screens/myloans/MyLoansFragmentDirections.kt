/*
 * Supplies the navigation action from the my-loans screen to the search screen.
 */
package es.selsaren.q.applibros.screens.myloans

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import es.selsaren.q.applibros.R

class MyLoansFragmentDirections private constructor() {
  companion object {
    /**
     * The directions carry only the action id and no arguments.
     */
    fun actionMyLoansFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myLoansFragment_to_searchFragment)
  }
}
