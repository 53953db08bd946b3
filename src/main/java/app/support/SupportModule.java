package app.support;

/**
 * One of the application component's modules: the component keeps the instance it is built with
 * (two of them, for its analytics and app-utility bindings); the bindings themselves are made by
 * the component's providers.
 */
public final class SupportModule {
}
