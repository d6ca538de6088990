package app.layout;

import app.graph.Graph;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Interface that determines the methods that need to be implemented in order
 * to be able to serialize user data associated to elements in a graph.
 * Please note that instances of {@link app.layout.Serializer} should be
 * potentially usable on any number of graphs. One instance may be called on to
 * serialize different graphs. Thus the method signatures include a Graph
 * parameter.
 */
public interface Serializer
{
  /**
   * Serializes the data of a graph element.
   * @param graph The graph wherein data should be serialized.
   * @param data The data object itself that should be serialized.
   * @param out The OutputStream wherein the data should be serialized.
   * @throws java.io.IOException for an I/O error
   */
  void write(Graph graph, Object data, ObjectOutputStream out)
      throws IOException;

  /**
   * Deserializes the data of a graph element.
   *
   * @param graph The graph wherein data should be deserialized.
   * @param in The intputstream to read from.
   * @return Object the deserialized instance
   * @throws java.io.IOException for an I/O error
   */
  Object read(Graph graph, ObjectInputStream in)
      throws IOException;

  /**
   * This method should return a deep copy of the given data object that
   * resides in <tt>sourceGraph</tt> and which will be associated with
   * the equivanlant graph element in <tt>targetGraph</tt>.
   * @param sourceGraph the graph in which contains the given data object
   * @param data the data object associated with a graph element
   * @param targetGraph the graph to which the copied data object will be
   * applied
   * @return the copy of the data object.
   */
  Object copy(Graph sourceGraph, Object data, Graph targetGraph);
}
