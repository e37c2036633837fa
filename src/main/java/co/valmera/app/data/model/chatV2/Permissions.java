/*
 * Stores each right as an int flag. isAdmin and canReply start at -1, so an unset value stays
 * distinct from 0. The other three start at 0, which reads as no.
 */
package co.valmera.app.data.model.chatV2;

import java.io.Serializable;

/**
 * What a user may do in a conversation (1 yes, 0 no, -1 not given).
 */
public class Permissions implements Serializable {

    private int isAdmin = -1;
    private int canReply = -1;
    private int isMute;
    private int canDeleteMembers;
    private int canTurnOffReply;

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getCanReply() {
        return canReply;
    }

    public int getIsMute() {
        return isMute;
    }

    public int getCanDeleteMembers() {
        return canDeleteMembers;
    }

    public int getCanTurnOffReply() {
        return canTurnOffReply;
    }
}
