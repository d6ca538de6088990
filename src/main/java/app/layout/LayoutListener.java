package app.layout;

/**
 * Indicates an object that listens to layout actions.
 */
public interface LayoutListener extends BaseListener
{
  /**
   * Indicates a layouting action.
   * @param source the algorithm that triggered the layout action
   */
  void onChange(LayoutAlgorithm source);
}
