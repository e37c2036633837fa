/*
 * Sends CMS user actions to analytics. Each wrapper writes its fixed ACTION into the caller's map
 * and calls sendEvent with a category: "CMS BASE" for openTest and assignTest, and "CMS CREATE"
 * for the others. sendEvent adds the shared user properties and the previous action, logs the
 * action to Survicate, stores it as the app-wide last action, then sends the map.
 */
package app.analytics

import android.content.Context
import co.valmera.app.ValmeraApplication
import app.deeplink2.AnalyticsClientProvider
import java.util.HashMap

object CmsAnalytics
{
    fun sendEvent(eventName: String, props: HashMap<String,Any>, context: Context)
    {
        // Any exception is swallowed, so a failure before the last-action update leaves the
        // previous action unchanged.
        try {
            props.putAll(CommonAnalytics.getCommonProperties(context))
            // This must run before lastAnalyticsAction is overwritten below, or LAST_ACTION would
            // equal the current action.
            props.put("LAST_ACTION",ValmeraApplication.lastAnalyticsAction)
            // Without an ACTION key, this logs the text "null".
            CommonAnalytics.logEvent(props["ACTION"].toString())
            ValmeraApplication.lastAnalyticsAction = props["ACTION"].toString()
            (AnalyticsClientProvider.getInstance().get(context)).sendEvent(eventName, props)
        }catch (e: Exception){
            // analytics failures are ignored
        }
    }

    fun assignTestComplete(context: Context,  props : HashMap<String,Any>){
        // Mutates the caller's map and replaces any ACTION already there.
        props["ACTION"]="ASSIGN TEST COMPLETE"
        sendEvent("CMS CREATE",props, context)
    }

    fun assignTestNext(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ASSIGN TEST NEXT"
        sendEvent("CMS CREATE",props, context)
    }

    fun assignTo(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ASSIGN TO"
        sendEvent("CMS CREATE",props, context)
    }

    fun openTest(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="OPEN TEST"
        sendEvent("CMS BASE",props, context)
    }

    fun selectChapter(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="SELECT CHAPTER"
        sendEvent("CMS CREATE",props, context)
    }

    fun testAttempts(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="TEST ATTEMPTS"
        sendEvent("CMS CREATE",props, context)
    }

    fun testSmsNotification(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="TEST SMS NOTIFICATION"
        sendEvent("CMS CREATE",props, context)
    }

    fun testType(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="TEST TYPE"
        sendEvent("CMS CREATE",props, context)
    }

    fun topicPreview(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="TOPIC PREVIEW"
        sendEvent("CMS CREATE",props, context)
    }

    fun assignTest(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ASSIGN TEST"
        sendEvent("CMS BASE",props, context)
    }

}
