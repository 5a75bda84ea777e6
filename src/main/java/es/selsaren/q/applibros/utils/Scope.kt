/*
 * Supplies a coroutine scope on the main dispatcher. initScope must run before any launch, because
 * the lateinit job in ImplementJob stays unset until then.
 */
package es.selsaren.q.applibros.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

interface Scope : CoroutineScope {
    var  job: Job
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job
    fun cancelScope() {
        job.cancel()
    }
    /**
     * With a SupervisorJob, one failing child does not cancel its siblings. Calling this again
     * swaps in a fresh job after cancelScope.
     */
    fun initScope() {
        job = SupervisorJob()
    }
    class ImplementJob : Scope {
        override lateinit var job: Job
    }
}
