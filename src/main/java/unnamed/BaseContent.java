package unnamed;

/** Base of the content value types. */
public abstract class BaseContent {}
