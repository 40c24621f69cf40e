package registry;

import com.iab.omid.library.pubnativenet.adsession.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

// Replacement for the OM SDK's registry of the running ad sessions.
public final class SessionRegistry {
    private static final SessionRegistry INSTANCE = new SessionRegistry();
    private final List<a_2> sessions = new ArrayList<>();

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }

    public void addSession(a_2 session) {
        sessions.add(session);
    }

    public void removeSession(a_2 session) {
        sessions.remove(session);
    }

    public Collection<a_2> getSessions() {
        return Collections.unmodifiableList(sessions);
    }
}
