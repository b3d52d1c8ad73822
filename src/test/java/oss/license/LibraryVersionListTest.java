/*
 * Plain JUnit tests of LibraryVersion's value semantics and of LibraryVersionList.describe.
 * LibraryVersion equality and hash code depend on both name and version, another type never equals
 * it, and null parts are refused with named messages. describe joins name/version pairs with
 * single spaces, listing the list's own libraries first and then the dependencies'.
 */
package oss.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

public class LibraryVersionListTest {

    private static Set<LibraryKey> libs(LibraryKey... keys) {
        // LinkedHashSet keeps the argument order, which the expected describe strings depend on.
        return new LinkedHashSet<>(Arrays.asList(keys));
    }

    @Test
    public void versionsEqualByNameAndVersion() {
        LibraryVersion a = new LibraryVersion("glide", "4.11.0");
        LibraryVersion same = new LibraryVersion("glide", "4.11.0");
        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        assertNotEquals(a, new LibraryVersion("glide", "4.12.0"));
        assertNotEquals(a, new LibraryVersion("appcompat", "4.11.0"));
        // A string with the same name/version text is still not equal.
        assertNotEquals(a, "glide/4.11.0");
        assertEquals("LibraryVersion{libraryName=glide, version=4.11.0}", a.toString());
    }

    @Test
    public void versionRefusesNullParts() {
        assertEquals("Null libraryName",
                assertThrows(NullPointerException.class, () -> new LibraryVersion(null, "1")).getMessage());
        assertEquals("Null version",
                assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null)).getMessage());
    }

    @Test
    public void describeListsLibrariesThenDependencies() {
        Set<LibraryKey> own = libs(new LibraryVersion("appcompat", "1.1.0"), new LibraryVersion("glide", "4.11.0"));
        assertEquals("appcompat/1.1.0 glide/4.11.0",
                new LibraryVersionList(own, new Dependencies(Collections.emptySet())).describe());
        assertEquals("appcompat/1.1.0 glide/4.11.0 core/1.1.0",
                new LibraryVersionList(own, new Dependencies(libs(new LibraryVersion("core", "1.1.0")))).describe());
    }
}
