/*
 * Declares no methods; ActivityTracker implements it.
 */
package app.activity.tracker;

public interface TrackerListener {
}
