package app.inject;

/**
 * One binding of the app's hand-written component: {@link #get} hands out the bound object. The
 * component's fields hold these, and its readers cast what they get to the type they expect.
 */
public interface Provider<T> {
    T get();
}
