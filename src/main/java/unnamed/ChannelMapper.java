/*
 * Single-method contract that turns a Transform into a Source.
 */
package unnamed;

public interface ChannelMapper {

    Source map(Transform transform);
}
