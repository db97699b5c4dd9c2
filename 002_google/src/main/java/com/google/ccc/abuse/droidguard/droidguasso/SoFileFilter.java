/*
 * Accepts only file names ending in ".so" when filtering a directory listing.
 */
package com.google.ccc.abuse.droidguard.droidguasso;

import java.io.File;
import java.io.FilenameFilter;

final class SoFileFilter implements FilenameFilter {
  @Override
  public final boolean accept(File directory, String name) {
    // The suffix check is case-sensitive, and the directory argument is ignored.
    return name.endsWith(".so");
  }

  public SoFileFilter() {}
}
