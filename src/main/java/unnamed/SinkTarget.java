package unnamed;

/** What a ValueSink hands values to. */
public interface SinkTarget {}
