package app.adapters;

/**
 * One of the application component's modules: the component keeps the instance it is built with
 * (two of them, for the account and app-interface bindings); the bindings themselves are made by
 * the component's providers.
 */
public final class InterfaceAdapter {
}
