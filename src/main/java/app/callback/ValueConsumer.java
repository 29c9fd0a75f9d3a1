/*
 * Generic single-method callback that takes one value and returns nothing.
 */
package app.callback;

public interface ValueConsumer<T> {
    /**
     * Any result must come from side effects, since nothing is returned.
     */
    void accept(T value);
}
