/*
 * Produces Firebase components that each add one LibraryInfo to the set that DefaultUserAgent
 * receives. create uses a fixed version. createContextComponent calls the extractor on the Android
 * Context when the container builds the component.
 */
package app.useragent;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryInfoComponents {

    private LibraryInfoComponents() {
    }

    public static Component<?> createContextComponent(String name, VersionExtractor<Context> extractor) {
        return Component.intoSetBuilder(LibraryInfo.class).add(Dependency.required(Context.class)).factory(container -> LibraryInfo.create(name, extractor.extract(container.get(Context.class)))).build();
    }

    public static Component<?> create(String name, String version) {
        return Component.intoSet(LibraryInfo.create(name, version), LibraryInfo.class);
    }

    public interface VersionExtractor<T> {
        String extract(T t);
    }
}
