/*
 * Stateless Content case with no fields, shared through INSTANCE.
 */
package app.account3;

public final class ClosedState extends Content {
    public static final ClosedState INSTANCE = new ClosedState();
}
