package app.client.detail.source;

/**
 * The account a review page works for; {@link e.j.d.c.AccountHolder} under this package's name.
 */
public interface AccountHolder extends e.j.d.c.AccountHolder {
}
