package model;

/**
 * An invite that the game hands over as JSON: its code.
 */
public class InviteInfo {
    public String code;
}
