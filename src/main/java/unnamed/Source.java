package unnamed;

/** A source of bytes. */
public interface Source {}
