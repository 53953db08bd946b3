/*
 * Abstract implementation of the measurement interface that adds a getUserProperties map query.
 */
package analytics;

import app.dispatch.AppMeasurementInterface;

import java.util.Map;

public abstract class AppMeasurementBase implements AppMeasurementInterface {
    public abstract Map getUserProperties();
}
