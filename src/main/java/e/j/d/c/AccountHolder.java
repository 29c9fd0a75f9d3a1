package e.j.d.c;

/**
 * The account a detail page works for (its user and the user's article states).
 */
public interface AccountHolder {
}
