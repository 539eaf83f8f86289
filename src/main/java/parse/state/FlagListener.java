package parse.state;

/**
 * Describes a listener that is notified when a flag is changed.
 *
 */
public interface FlagListener
{
  /**
   * Receives the writer's current flag value before that listener's encoder runs.
   */
  public void setFlag(boolean flag);
}
