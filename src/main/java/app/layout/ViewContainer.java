/*
 * Host of a graph view, offering refresh, region repaint and window access.
 */
package app.layout;

public interface ViewContainer
{
  GraphView getGraphView();
  void refresh();
  void repaintRegion(double x, double y, double w, double h);
  java.awt.Frame getFrame();
  java.awt.Component getComponent();
}
