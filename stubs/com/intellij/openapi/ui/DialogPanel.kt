// Stand-in for the host IDE's DialogPanel: the panel that the `panel {}` builder makes.
package com.intellij.openapi.ui

import java.awt.LayoutManager
import javax.swing.JPanel

class DialogPanel(layout: LayoutManager?) : JPanel(layout)
