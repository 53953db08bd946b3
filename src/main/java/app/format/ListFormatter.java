/*
 * Declares one operation that renders an ArrayList of items as a single string.
 */
package app.format;

import java.util.ArrayList;

public interface ListFormatter {
    String format(
            ArrayList items);
}
