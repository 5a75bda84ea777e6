package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.models.BookRequests

import java.util.Comparator

class RequestStatusComparator2<T> : Comparator<T> {
    /**
     * Orders by status with nulls first; non-BookRequests elements throw ClassCastException.
     */
    override fun compare(first: T, second: T): Int {
        return compareValues((first as BookRequests).status, (second as BookRequests).status)
    }
}
