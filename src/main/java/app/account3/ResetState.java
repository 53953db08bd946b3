/*
 * Stateless SessionAction case with no fields, reached through INSTANCE.
 */
package app.account3;

public final class ResetState extends SessionAction {
    public static final ResetState INSTANCE = new ResetState();
}
