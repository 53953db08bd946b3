/*
 * A CharElement subtype that adds no fields or methods of its own.
 */
package app.ui.shared;

public final class EmptyLongTriple extends CharElement {
}
