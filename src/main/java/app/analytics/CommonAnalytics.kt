/*
 * Builds the user and organisation properties that both sendEvent methods attach, and forwards
 * action names to Survicate.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import co.nedstark.icsa.R
import com.survicate.surveys.Survicate

object CommonAnalytics
{
    // Returns a fresh map, and the three preference values fall back to -1 when absent; because
    // callers merge it with putAll, these keys override caller-supplied ones.
    fun getCommonProperties(context: Context): HashMap<String, Any> {
        val prefs : SharedPreferences = context.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE)
        val props = HashMap<String,Any>()
        props["ORG ID"] = context.resources.getString(R.string.valmera_org_id)
        props["ORG CODE"] = context.resources.getString(R.string.valmera_org_code)
        props["USER ID"] = prefs.getInt("PREF_KEY_CURRENT_USER_ID",-1)
        props["USER TYPE"] = prefs.getInt("PREF_KEY_CURRENT_USER_TYPE",-1)
        props["PREMIUM STATUS"] = prefs.getInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS",-1)
        return props
    }

    // Forwards only the event name to Survicate; the property map never reaches this call.
    public fun logEvent(eventName : String)
    {
        Survicate.invokeEvent(eventName)
    }
}
