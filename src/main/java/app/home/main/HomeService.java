package app.home.main;

/**
 * The home screen's Retrofit service; the screen calls no endpoint of its own.
 */
public interface HomeService {
}
