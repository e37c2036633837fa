/*
 * Named TypeToken subclass whose generic superclass gives Gson the full ArrayList<HelpVideoData>
 * type, which Gson needs to decode a list of help videos.
 */
package app.prefs;

import co.valmera.app.data.model.jwplayer.HelpVideoData;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class HelpVideoListToken extends TypeToken<ArrayList<HelpVideoData>> {
  public final SharedPrefsStore prefsStore;

  public HelpVideoListToken(SharedPrefsStore prefsStore) {
    this.prefsStore = prefsStore;
  }
}
