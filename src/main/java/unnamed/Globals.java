/*
 * Wraps the registry that KoinContext.start builds for the running application.
 */
package unnamed;

/** The started application's globals. */
public final class Globals {
    public final InstanceRegistry registry;

    public Globals(InstanceRegistry registry) {
        this.registry = registry;
    }
}
