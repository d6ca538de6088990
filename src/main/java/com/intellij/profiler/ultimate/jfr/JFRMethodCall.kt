/*
 * Adapts one JMC stack frame into the profiler's Java method-call model, reading package, class,
 * method, descriptor, line number and inlined flag from the frame's method and type on each call.
 * The package/class split is recomputed by a single getter that moves a numerically named nested
 * class under its outer class. fullName joins the non-empty parts with dots. Navigation falls back
 * to lambdas found at the frame's source line. copyWithCustomName keeps the frame but replaces
 * only the class name.
 */
package com.intellij.profiler.ultimate.jfr

import com.intellij.debugger.SourcePosition
import com.intellij.debugger.impl.DebuggerUtilsEx
import com.intellij.profiler.ultimate.model.BaseJavaMethodCall
import com.intellij.psi.NavigatablePsiElement
import com.intellij.psi.PsiClass
import org.openjdk.jmc.common.IMCFrame

open class JFRMethodCall(
  private val frame: IMCFrame,
  private val argumentTypes: Array<String>?
) : BaseJavaMethodCall() {
  override fun getArgumentTypes(): Array<String>? = argumentTypes

  /**
   * Recomputed on every read. Example: package "a.b.Outer" with type "1" gives ("a.b", "Outer.1").
   * Any other type name passes through unchanged.
   */
  private val rightPackageAndClassPartNames: Pair<String, String>
    get() {
      val type = frame.method.type
      val packageName = type.`package`.name ?: ""
      val typeName = type.typeName ?: ""
      return if (typeName.firstOrNull()?.isDigit() == true) {
        // JFR reports a numerically named nested class with its outer class as the last package segment,
        // so that segment is moved over to the class name
        val idx = packageName.lastIndexOf('.')
        // With no dot, idx is -1 and maxOf keeps substring from failing. Package "Outer" with type
        // "1" gives "" and "Outer.1".
        val rightPackageName = packageName.substring(0, maxOf(idx, 0))
        val rightClassName = packageName.substring(idx + 1)
        rightPackageName to "$rightClassName.$typeName"
      }
      else {
        packageName to typeName
      }
    }

  override fun getFullPackageName() = rightPackageAndClassPartNames.first

  override fun getClassName() = rightPackageAndClassPartNames.second

  override fun getMethodName() = frame.method.methodName ?: "[unknown]"

  override fun getInlined() = frame.type == IMCFrame.Type.INLINED

  override fun getFormalDescriptor(): String? = frame.method.formalDescriptor

  open fun getLineNumber(): Int = frame.frameLineNumber

  fun getModuleName(): String? = frame.method.type.`package`.module?.name

  /**
   * Example: empty package, class "Foo", method "bar" gives "Foo.bar". Argument types are appended
   * only when the array is non-null.
   */
  override fun fullName(): String {
    return buildString {
      if (fullPackageName.isNotEmpty()) {
        append(fullPackageName).append(".")
      }
      if (className.isNotEmpty()) {
        append(className).append(".")
      }
      append(methodName)
      if (getArgumentTypes() != null) {
        append(argumentTypesString())
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun findNavigatableMethod(cls: PsiClass): Array<NavigatablePsiElement> {
    // Ordinary resolution wins, so the lambda search runs only when it found nothing.
    val res = super.findNavigatableMethod(cls)
    if (res.isNotEmpty()) {
      return res
    }
    // check for lambda
    return if (DebuggerUtilsEx.isLambdaName(methodName)) {
      val file = cls.navigationElement.containingFile
      DebuggerUtilsEx.collectLambdas(SourcePosition.createFromLine(file, getLineNumber()), true).toTypedArray() as Array<NavigatablePsiElement>
    }
    else {
      emptyArray()
    }
  }

  override fun copyWithCustomName(name: String): JFRMethodCall {
    return JFRMethodCallWithCustomName(name, frame, getArgumentTypes())
  }

  /**
   * The package, method and line still come from the wrapped frame.
   */
  private class JFRMethodCallWithCustomName(
    private val className: String,
    frame: IMCFrame,
    argumentTypes: Array<String>? = null
  ) : JFRMethodCall(frame, argumentTypes) {
    override fun getClassName() = className
  }
}
