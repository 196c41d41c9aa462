package unnamed;

/** A value that a ValueSink hands on. */
public interface SinkValue {}
