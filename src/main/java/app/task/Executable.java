/*
 * Declares one task method that returns a result of any type.
 */
package app.task;

public interface Executable {
    
    Object execute();
}
