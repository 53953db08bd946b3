/*
 * Single-method contract that builds a CachedResult from a body value and a JSONObject root.
 */
package app.cache.policy;

import com.google.crypto.tink.internal.j;

import org.json.JSONObject;

public interface CachedResultParser {

    CachedResult parse(j body, JSONObject root);
}
