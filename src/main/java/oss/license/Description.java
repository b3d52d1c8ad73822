/*
 * A single-method interface whose describe returns the implementer as text.
 */
package oss.license;

/**
 * Something that describes itself as text.
 */
public interface Description {
  String describe();
}
