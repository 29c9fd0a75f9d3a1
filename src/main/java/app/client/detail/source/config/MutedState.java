package app.client.detail.source.config;

/**
 * Whether the videos of the review pages play muted, as the page last set it.
 */
public final class MutedState {
    public static boolean muted;
}
