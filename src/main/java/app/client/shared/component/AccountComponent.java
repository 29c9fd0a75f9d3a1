package app.client.shared.component;

import app.client.detail.source.AccountHolder;

/**
 * The account of a review page; {@link e.j.j.b.AccountComponent} does the work.
 */
public class AccountComponent extends e.j.j.b.AccountComponent implements AccountHolder {
}
