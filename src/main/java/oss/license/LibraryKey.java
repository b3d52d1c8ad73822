package oss.license;

/**
 * Identifies a library.
 */
public abstract class LibraryKey {
}
