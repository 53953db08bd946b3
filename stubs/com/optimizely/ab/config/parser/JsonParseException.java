// Stand-in for the Optimizely SDK's JsonParseException (a variable read as the wrong type).
package com.optimizely.ab.config.parser;

public class JsonParseException extends Exception {
    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
