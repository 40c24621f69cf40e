/*
 * Immutable name and version pair generated by AutoValue; equals and hashCode cover both fields,
 * so sets deduplicate identical pairs.
 */
package app.useragent;

import app.meta.ValueQualifier;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class LibraryInfo {
    static LibraryInfo create(String name, String version) {
        return new AutoValue_LibraryInfo(name, version);
    }

    @ValueQualifier
    public abstract String getLibraryName();

    @ValueQualifier
    public abstract String getVersion();
}
