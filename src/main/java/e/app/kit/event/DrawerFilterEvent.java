package e.app.kit.event;

/**
 * Posted when the filter drawer is applied; activityName names the screen whose list it filters.
 */
public class DrawerFilterEvent {
    public String activityName;
    public String brandIds;
    public String minPrice;
    public String maxPrice;

    public DrawerFilterEvent(String activityName, String brandIds, String minPrice, String maxPrice) {
        this.activityName = activityName;
        this.brandIds = brandIds;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }
}
