package app.client.detail.source.config;

/**
 * The channels whose review pages show the comments posted from the app: reviews (80) and
 * show-off posts (81).
 */
public final class ChannelChecker {

    public static boolean isSupportedChannel(String channelId) {
        return "80".equals(channelId);
    }

    public static boolean isPushChannel(String channelId) {
        return "81".equals(channelId);
    }
}
