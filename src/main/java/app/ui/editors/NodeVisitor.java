/*
 * Callback that receives one editor per visit call.
 */
package app.ui.editors;

interface NodeVisitor {
    void visit(Editor editor);
}
