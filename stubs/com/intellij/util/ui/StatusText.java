// Stand-in for the host IDE's StatusText: the text a component shows while it is empty, and its default style.
package com.intellij.util.ui;

import com.intellij.ui.SimpleTextAttributes;

public class StatusText {
  public static final SimpleTextAttributes DEFAULT_ATTRIBUTES = SimpleTextAttributes.GRAYED_ATTRIBUTES;

  private String text = "";

  public String getText() {
    return text;
  }

  public StatusText setText(String text) {
    this.text = text == null ? "" : text;
    return this;
  }
}
