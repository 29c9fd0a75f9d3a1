/*
 * Holds what an interaction bar needs for one article: the three items it shows and the ids of the
 * article and its channel, all set once in the constructor.
 */
package e.j.d.o.b.c;

import com.privinia.core.utilebar.bean.ItemBean;

/**
 * What an interaction bar shows.
 */
public class InteractionData {

    /** Praise, collection and comment items of one article. */
    public static class InteractionInfo {
        /**
         * Praise item; BottomBarFragment reads its count and checked flag.
         */
        public final ItemBean zan;
        public final ItemBean collection;
        public final ItemBean comment;
        public final String articleId;
        public final String channelId;

        public InteractionInfo(ItemBean zan, ItemBean collection, ItemBean comment, String articleId, String channelId) {
            this.zan = zan;
            this.collection = collection;
            this.comment = comment;
            this.articleId = articleId;
            this.channelId = channelId;
        }
    }
}
