/*
 * Holds one shared SLF4J logger, named after this class, for static use.
 */
package app.format;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LogHolder {
    public static final Logger logger = LoggerFactory.getLogger(LogHolder.class);
}
