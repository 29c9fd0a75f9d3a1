package app.kit.base.filter.drawer;

/**
 * Host of the filter drawer: asked to refresh the drawer's filter.
 */
public interface FilterDrawerListener {

    void refreshFilter();
}
