package lifecycle;

/**
 * Lifecycle interface for components that can be stopped/shut down.
 */
public interface Stoppable {
    /**
     * Only a contract: nothing here fixes an order between isActive and shutdown.
     */
    boolean isActive();
    void shutdown();
}
