package unnamed;

/**
 * A view that animates while the radio plays.
 */
public interface PlaybackAware {
   void setPlaying(boolean playing);
}
