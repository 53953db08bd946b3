/*
 * An IOException subtype with no added fields, constructors or methods.
 */
package api;

import java.io.IOException;

public final class ApiException extends IOException {
}
