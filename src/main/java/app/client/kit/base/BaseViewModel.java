package app.client.kit.base;

/**
 * The home's name for e.app.kit.base.BaseViewModel.
 */
public class BaseViewModel extends e.app.kit.base.BaseViewModel {
}
