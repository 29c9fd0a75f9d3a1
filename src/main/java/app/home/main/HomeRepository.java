package app.home.main;

/**
 * The home screen's data source.
 */
public class HomeRepository {
    public final HomeService service;

    public HomeRepository(HomeService service) {
        this.service = service;
    }
}
