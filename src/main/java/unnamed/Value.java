package unnamed;

/** What a ValueProvider gives. */
public interface Value {}
