/*
 * Abstract IOException base whose subclasses also report a close cause.
 */
package unnamed;

import java.io.IOException;

public abstract class BaseIOException extends IOException implements CloseCause {}
