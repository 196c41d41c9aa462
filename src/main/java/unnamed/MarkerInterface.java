/*
 * Extends BaseSink without adding members, marking a distinct sink type.
 */
package unnamed;

public interface MarkerInterface extends BaseSink {}
