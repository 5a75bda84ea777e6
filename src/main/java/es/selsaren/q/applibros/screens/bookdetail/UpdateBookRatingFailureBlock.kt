package es.selsaren.q.applibros.screens.bookdetail

import es.selsaren.q.applibros.utils.Event

/**
 * -1 KEEPS A RATING UPDATE WITH NO ANSWER APART FROM ANY HTTP CODE.
 */
internal class UpdateBookRatingFailureBlock(private val viewModel: BookDetailViewModel) {

    operator fun invoke() {
        // -1 SEÑALA QUE LA PETICIÓN FALLÓ SIN RESPUESTA
        viewModel._onResultNewBookRating.value = Event(-1)
    }

}
