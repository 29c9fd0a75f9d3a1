package app.fragment.base;

/**
 * An event a feature emits to its host.
 */
public class FeatureEvent {
}
