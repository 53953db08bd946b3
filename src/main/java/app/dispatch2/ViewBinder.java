package app.dispatch2;

import app.constraints.ConstraintState;
import app.constraints.ConstraintsMet;
import app.constraints.ConstraintsNotMet;
import timeline.DependencyKey;
import timeline.Event;
import timeline.TimelineContinuation;

/**
 * Turns each value it is given into a constraint state and sends that state to a continuation.
 */
public final class ViewBinder {

    public final ConstraintChecker resolver;
    public final TimelineContinuation sink;

    public ViewBinder(
            final ConstraintChecker resolver,
            final TimelineContinuation continuation
    ) {
        this.resolver = resolver;
        this.sink = continuation;
    }

    /** Sends "not met" with the checker's reason when the value matches, otherwise "met". */
    public final void bind(final Object judgement) {
        // reason() is read only when the checker matches; a non-matching value always publishes
        // the single shared ConstraintsMet instance.
        final ConstraintState vote = resolver.matches(judgement)
                ? new ConstraintsNotMet(resolver.reason())
                : ConstraintsMet.INSTANCE;
        // The continuation must also be an Event, or this cast throws ClassCastException before
        // anything is published.
        final DependencyKey channel = (Event) sink;
        channel.publish(vote);
    }

}
