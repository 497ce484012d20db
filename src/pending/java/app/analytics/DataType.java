/*
 * Four analytics data kinds as a plain enum with no behaviour.
 */
package app.analytics;

public enum DataType {
    USER_DATA,
    APP_DATA,
    CUSTOM_DATA,
    CUSTOM_EVENTS
}
