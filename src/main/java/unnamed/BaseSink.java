package unnamed;

/** Common base of sinks. */
public interface BaseSink {}
