/*
 * Single-method supplier contract that returns a Value on each call.
 */
package unnamed;

public interface ValueProvider {
    Value get();
}
