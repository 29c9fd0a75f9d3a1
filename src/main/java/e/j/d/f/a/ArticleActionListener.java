package e.j.d.f.a;

/**
 * Actions of a long article that other parts of its page ask for.
 */
public interface ArticleActionListener {
    /** Jumps the page to entry {@code index} of its index. */
    void onFixedNav(int index);
}
