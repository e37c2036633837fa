/*
 * Opens the greenDAO chat database and, when the schema version is upgraded, drops every chat
 * table and recreates it, so stored chat data is discarded rather than migrated.
 */
package app.chatdb;

import android.content.Context;

import co.valmera.app.data.model.chat.DaoMaster;

import org.greenrobot.greendao.database.Database;

import javax.inject.Inject;

public class ChatOpenHelper extends DaoMaster.OpenHelper {

    @Inject
    public ChatOpenHelper(Context context, String dbName) {
        super(context, dbName);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }

}
