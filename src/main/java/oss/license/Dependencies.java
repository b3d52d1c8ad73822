/*
 * Holds a set of library keys in a public field, which the getter also returns; the constructor
 * stores the given set as it is.
 */
package oss.license;

import java.util.Set;

/**
 * The libraries that something depends on.
 */
public class Dependencies {
  public final Set<LibraryKey> libraries;

  public Dependencies(Set<LibraryKey> libraries) {
    this.libraries = libraries;
  }

  public Set<LibraryKey> getLibraries() {
    return libraries;
  }
}
