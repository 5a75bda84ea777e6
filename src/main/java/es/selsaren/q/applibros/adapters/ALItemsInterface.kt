/*
 * Callback that receives the position of a list row whose row or checkbox was clicked.
 */
package es.selsaren.q.applibros.adapters

interface ALItemsInterface {

    fun onItemChecked(position: Int)

}
