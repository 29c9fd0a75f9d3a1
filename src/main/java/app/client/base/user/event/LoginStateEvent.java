package app.client.base.user.event;

/**
 * Posted on the default EventBus when the user logs in or out.
 */
public class LoginStateEvent {
}
