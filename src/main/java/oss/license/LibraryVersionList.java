package oss.license;

import java.util.Iterator;
import java.util.Set;

/**
 * Describes library names together with their versions.
 */
public class LibraryVersionList implements Description {
  public final String text;
  public final Dependencies dependencies;

  /**
   * Formats the libraries as name/version pairs separated by spaces.
   */
  public static String formatLibraries(Set<LibraryKey> libs) {
    StringBuilder b = new StringBuilder();
    for (Iterator<LibraryKey> iter = libs.iterator(); iter.hasNext();) {
      LibraryVersion v = (LibraryVersion) iter.next();
      b.append(v.libraryName);
      b.append('/');
      b.append(v.version);
      if (iter.hasNext()) {
        b.append(' ');
      }
    }
    return b.toString();
  }

  /**
   * Creates a new LibraryVersionList from the libraries and dependencies to
   * print.
   * 
   * @param libs The libraries to list
   * @param dependencies Source of further libraries appended to the list
   */
  public LibraryVersionList(Set<LibraryKey> libs, Dependencies dependencies) {
    this.text = formatLibraries(libs);
    this.dependencies = dependencies;
  }

  @Override
  public String describe() {
    // With no dependency libraries, the text is returned as is, so no trailing space is added.
    if (dependencies.getLibraries().isEmpty()) {
      return text;
    }
    return text + " " + formatLibraries(dependencies.getLibraries());
  }
}
