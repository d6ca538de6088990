package app.treeview;

/**
 * Marks the package constructors of the model's helpers; they are always passed null.
 */
final class TreeModelAccess {
   private TreeModelAccess() {
   }
}
