/*
 * Feed adapter whose RecyclerView view type is each item's zz_type string parsed as an integer.
 */
package wiki.tab;

import com.privinia.zzkit.holders.ViewHolderBean;

import e.app.kit.adapter.base.BaseListAdapter;

public class WikiFeedAdapter extends BaseListAdapter<ViewHolderBean> {

    @Override
    public int getItemViewType(int position) {
        String zzType = items.get(position).zz_type;
        try {
            return Integer.parseInt(zzType);
        } catch (Exception e) {
            e.printStackTrace();
            // A null or non-numeric zz_type falls back to view type 0 instead of crashing.
            return 0;
        }
    }
}
