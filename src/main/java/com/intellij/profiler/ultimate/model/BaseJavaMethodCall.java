package com.intellij.profiler.ultimate.model;

import com.intellij.psi.NavigatablePsiElement;
import com.intellij.psi.PsiClass;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A Java method as a node of a profiler's call tree: its package, class and method names, and the
 * way to its source.
 */
public abstract class BaseJavaMethodCall {
  /** Parameter types in source form ("int", "java.lang.String[]"), or null when unknown. */
  public abstract String @Nullable [] getArgumentTypes();

  public abstract @NotNull String getFullPackageName();

  public abstract @NotNull String getClassName();

  public abstract @NotNull String getMethodName();

  public abstract boolean getInlined();

  public abstract @Nullable String getFormalDescriptor();

  public abstract @NotNull String fullName();

  public abstract @NotNull BaseJavaMethodCall copyWithCustomName(@NotNull String name);

  /** "(int, java.lang.String)" for the known argument types; "()" when there are none. */
  public @NotNull String argumentTypesString() {
    String[] types = getArgumentTypes();
    return "(" + (types == null ? "" : String.join(", ", types)) + ")";
  }

  /** The methods of [cls] this call may have run: those with its name. */
  public NavigatablePsiElement @NotNull [] findNavigatableMethod(@NotNull PsiClass cls) {
    return cls.findMethodsByName(getMethodName(), false);
  }

  /** Parameter types of a JVM method descriptor such as "(I[Ljava/lang/String;)V", in source form. */
  public static String @Nullable [] argumentTypesOf(@Nullable String descriptor) {
    if (descriptor == null || !descriptor.startsWith("(")) return null;
    java.util.List<String> types = new java.util.ArrayList<>();
    int i = 1;
    while (descriptor.charAt(i) != ')') {
      int dims = 0;
      while (descriptor.charAt(i) == '[') { dims++; i++; }
      String type;
      char c = descriptor.charAt(i);
      if (c == 'L') {
        int end = descriptor.indexOf(';', i);
        type = descriptor.substring(i + 1, end).replace('/', '.');
        i = end + 1;
      }
      else {
        type = switch (c) {
          case 'Z' -> "boolean"; case 'B' -> "byte"; case 'C' -> "char"; case 'S' -> "short";
          case 'I' -> "int"; case 'J' -> "long"; case 'F' -> "float"; case 'D' -> "double";
          default -> throw new IllegalArgumentException("Bad descriptor: " + descriptor);
        };
        i++;
      }
      types.add(type + "[]".repeat(dims));
    }
    return types.toArray(new String[0]);
  }
}
