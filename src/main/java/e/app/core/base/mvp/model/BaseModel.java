package e.app.core.base.mvp.model;

/**
 * A model of the MVP pattern: the data source of a presenter.
 */
public class BaseModel {
}
