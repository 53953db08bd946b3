/*
 * Two power modes, low power and high speed, carrying no extra data.
 */
package app.power;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
