// Stand-in for the host IDE's WindowsSymbolsResolver: the Windows-only native symbol resolver, whose library is not bundled.
package com.intellij.profiler.async.windows

class WindowsSymbolsResolver private constructor(private val libraryPath: String?) {
  class ResolveResult(val resolvedSymbols: List<String>, val errorMessage: String?, val resolveLog: String?)

  companion object {
    @JvmStatic
    fun getInstance(libraryPath: String?): WindowsSymbolsResolver = WindowsSymbolsResolver(libraryPath)
  }

  /** Names the functions at [offsets] in [dll]; without its native library every call ends in an error result. */
  fun resolve(dbghelpPath: String?, symbolPath: String, dll: String, offsets: List<String>): ResolveResult? =
    ResolveResult(emptyList(), "native symbols resolver not available: ${libraryPath ?: "no library"} (dbghelp: $dbghelpPath)", null)
}
