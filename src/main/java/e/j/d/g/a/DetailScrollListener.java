package e.j.d.g.a;

/**
 * Told when a detail web view scrolls.
 */
public interface DetailScrollListener {
    void onScrolled(int y, int totalRange);
}
