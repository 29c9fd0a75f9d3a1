package app.kit.account.login.event;

/**
 * Posted on the default EventBus when the user logs in or out.
 */
public class LoginEvent {
}
