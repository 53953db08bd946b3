/*
 * Stateless Result case with no fields, shared through INSTANCE.
 */
package app.account3;

public final class IdleState extends Result {
    public static final IdleState INSTANCE = new IdleState();
}
