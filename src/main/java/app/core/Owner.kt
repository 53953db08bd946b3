package app.core

/**
 * The owner whose j() the merged lambda app.bridge2.DelegatingFunction0 hands on (both of its
 * class ids call it): the owner supplies the value the lambda answers.
 */
interface Owner {
    fun j(): Any?
}
