package app.events;

/** The user has become an effective user. */
public class EffectiveEvent extends BaseEvent {

    public EffectiveEvent() {
        put("time", System.currentTimeMillis());
    }
}
