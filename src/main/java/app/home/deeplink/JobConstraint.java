/*
 * Three device conditions a job may require: an unmetered network, an idle device, or charging.
 */
package app.home.deeplink;

public enum JobConstraint {
  NETWORK_UNMETERED,

  DEVICE_IDLE,

  DEVICE_CHARGING,
  ;

}
