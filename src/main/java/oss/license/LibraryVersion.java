/*
 * Holds a library name and version that cannot be null. Two instances are equal when both fields
 * match, the hash mixes both fields, and toString prints them in labelled form. LibraryVersionList
 * casts its keys to this type to read the two fields.
 */
package oss.license;

/**
 * A combination of a library name and a version.
 */
public final class LibraryVersion extends LibraryKey {
    public final String libraryName;
    public final String version;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        
        if (!(o instanceof LibraryKey)) {
            return false;
        }
        LibraryVersion k = (LibraryVersion) o;
        return (this.libraryName.equals(k.libraryName)
               && this.version.equals(k.version));
               
    }

    /**
     * Nulls are refused at construction, so equals and hashCode use both fields without checks.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public int hashCode() {
        // Both field hashes are combined with the constant 1000003, so pairs that are equal under
        // equals get the same hash.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        sb.append(this.version);
        sb.append("}");
        return sb.toString();
    }
}
