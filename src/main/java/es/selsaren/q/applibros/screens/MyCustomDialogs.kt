/*
 * Declares two top-level integer constants, CODE_CATEGORY and CODE_BOOKSHELF.
 */
package es.selsaren.q.applibros.screens

const val CODE_CATEGORY = 40
const val CODE_BOOKSHELF = 41
