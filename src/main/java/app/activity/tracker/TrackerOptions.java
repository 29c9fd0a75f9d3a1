/*
 * Has no fields or methods; the singleton tracker is constructed with null.
 */
package app.activity.tracker;

public class TrackerOptions {

}
