package app.client.shared.share;

import com.privinia.client.android.sharesdk.ShareAgent;

/**
 * The app's entry to the share SDK.
 */
public class ShareManager {

    public final ShareAgent agent = new ShareAgent();

    public static class Holder {
        public static final ShareManager INSTANCE = new ShareManager();
    }
}
