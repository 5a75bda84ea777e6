package es.selsaren.q.applibros.screens.bookdetail

import es.selsaren.q.applibros.utils.Event

/**
 * -1 CANNOT BE AN HTTP STATUS, SO OBSERVERS CAN TELL IT APART.
 */
internal class SendRequestFailureBlock(private val viewModel: BookDetailViewModel) {

    operator fun invoke() {
        // -1 SEÑALA QUE LA PETICIÓN FALLÓ SIN RESPUESTA
        viewModel._onResultBorrowRequest.value = Event(-1)
    }

}
