/*
 * Abstract base for types that are both a Source and Closeable.
 */
package unnamed;

import java.io.Closeable;

public abstract class BaseSource implements Source, Closeable {}
