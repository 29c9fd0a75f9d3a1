package e.app.core.base.mvp.view;

/**
 * A view of the MVP pattern, driven by a presenter of type P.
 */
public interface BaseView<P> {
}
