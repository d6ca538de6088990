// Stand-in for the host IDE's TextFieldWithBrowseButton: a text field with a "..." button beside it.
package com.intellij.openapi.ui;

import com.intellij.ui.components.JBTextField;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import java.awt.BorderLayout;

public class TextFieldWithBrowseButton extends JPanel {
  private final JBTextField textField = new JBTextField();
  private final JButton button = new JButton("...");

  public TextFieldWithBrowseButton() {
    super(new BorderLayout());
    textField.setColumns(24);
    add(textField, BorderLayout.CENTER);
    add(button, BorderLayout.EAST);
  }

  public JTextField getTextField() {
    return textField;
  }

  public String getText() {
    return textField.getText();
  }

  public void setText(String text) {
    textField.setText(text);
  }

  public void addBrowseFolderListener(TextBrowseFolderListener listener) {
    button.addActionListener(e -> listener.browse(this));
  }

  /** The same field without path completion while typing. */
  public static class NoPathCompletion extends TextFieldWithBrowseButton {
  }
}
