package app.events;

/** An invitation: the way it was sent and its code. */
public class InviteEvent extends BaseEvent {

    public InviteEvent(String talkType, String code) {
        put("talkType", talkType).put("code", code);
    }
}
