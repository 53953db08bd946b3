/*
 * Immutable record of nine values, set once by the constructor and exposed as public final fields,
 * including a ConfigStatus and an integer count.
 */
package app.cache.policy;

import app.config.ConfigStatus;

public final class ConfigRecord {
    public final String id;
    public final String name;
    public final String description;
    public final String imageUrl;
    public final ConfigStatus status;
    public final String code;
    public final String message;
    public final String detail;
    public final int count;

    /**
     * Assigns each argument to the field of the same name, in order; nothing is validated, so
     * nulls pass straight through.
     */
    public ConfigRecord(
        String id,
        String name,
        String description,
        String imageUrl,
        ConfigStatus status,
        String code,
        String message,
        String detail,
        int count
    ) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.status = status;
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.count = count;
    }
}
