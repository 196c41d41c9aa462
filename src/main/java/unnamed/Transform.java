package unnamed;

/** What a ChannelMapper maps to a source. */
public interface Transform {}
