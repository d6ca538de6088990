// Stand-in for the host IDE's AnActionEvent: the context an action runs in.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project

class AnActionEvent(val project: Project?)
