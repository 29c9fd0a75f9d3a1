package e.app.kit.event;

/**
 * Posted when a sort or brand is chosen in the filter bar; activityName names the screen whose
 * list it filters.
 */
public class SortFilterEvent {
    public String activityName;
    public String brandIds;
    public String order;

    public SortFilterEvent(String activityName, String brandIds, String order) {
        this.activityName = activityName;
        this.brandIds = brandIds;
        this.order = order;
    }
}
