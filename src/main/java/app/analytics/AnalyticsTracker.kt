/*
 * Turns UI actions into analytics events. Each tracking helper writes an ACTION string into the
 * caller's map and passes it, with a category, to sendEvent. sendEvent merges in the common
 * properties and adds the previous action as LAST_ACTION. It then logs the action, saves it as the
 * new last action in ValmeraApplication.lastAnalyticsAction (shared across all events) and hands
 * the map to the analytics client for the context. Any exception along the way drops the event
 * silently.
 */
package app.analytics

import android.content.Context
import app.deeplink2.AnalyticsClientProvider
import co.valmera.app.ValmeraApplication

object AnalyticsTracker {

    /**
     * A null map or context throws inside the try block, so the event is dropped with no error.
     * Common properties replace any caller entry with the same key.
     */
    fun sendEvent(category: String?, map: HashMap<String?, Any?>?, context: Context?) {
        try {
            map!!.putAll(CommonAnalytics.getCommonProperties(context!!))
            // LAST_ACTION has to be read before the next-but-one line overwrites it. For example,
            // after "STORE TAB CLICK" then "STORE FILTER CLICK", the second event carries
            // LAST_ACTION = "STORE TAB CLICK".
            map.put("LAST_ACTION", ValmeraApplication.lastAnalyticsAction)
            // If ACTION is absent, Kotlin's nullable toString gives the text "null", and that text
            // is what gets logged and stored.
            CommonAnalytics.logEvent(map["ACTION"].toString())
            ValmeraApplication.lastAnalyticsAction = map["ACTION"].toString()
            AnalyticsClientProvider.getInstance().get(context).sendEvent(category, map)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Every helper changes the caller's map in place, so the map still holds ACTION and the merged
     * properties after the call.
     */
    fun trackJwPlayerAction(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "JW PLAYER"
        sendEvent("COURSE CONTENT", properties, ctx)
    }

    fun trackCourseChatTutorAction(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "COURSE CHAT TUTOR"
        sendEvent("COURSE BASE", properties, ctx)
    }

    fun trackCourseDownloadReceipt(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "COURSE DOWNLOAD RECEIPT"
        sendEvent("COURSE BASE", properties, ctx)
    }

    fun trackCourseEditPermissions(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "COURSE EDIT PERMISSIONS"
        sendEvent("COURSE BASE", properties, ctx)
    }

    fun trackCourseEditPermissionsItem(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "COURSE EDIT PERMISSIONS_ITEM"
        sendEvent("COURSE BASE", properties, ctx)
    }

    fun trackCourseResalePricing(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "COURSE RESALE PRICING"
        sendEvent("COURSE BASE", properties, ctx)
    }

    fun trackCourseShareClick(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "COURSE SHARE CLICK"
        sendEvent("COURSE BASE", properties, ctx)
    }

    fun trackCourseTabClick(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "COURSE TAB CLICK"
        sendEvent("COURSE BASE", properties, ctx)
    }

    fun trackCourseTnCClick(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "COURSE TnC CLICK"
        sendEvent("COURSE BASE", properties, ctx)
    }


    /**
     * Store helpers all use the "STORE BASE" category, while most course helpers use "COURSE
     * BASE".
     */
    fun trackStoreFilterApply(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "STORE FILTER APPLY"
        sendEvent("STORE BASE", properties, ctx)
    }

    fun trackStoreFilterClick(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "STORE FILTER CLICK"
        sendEvent("STORE BASE", properties, ctx)
    }

    fun trackStoreCourseItemClick(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "STORE COURSE ITEM CLICK"
        sendEvent("STORE BASE", properties, ctx)
    }

    fun trackStoreSortingApply(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "STORE SORTING APPLY"
        sendEvent("STORE BASE", properties, ctx)
    }

    fun trackStoreTabClick(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "STORE TAB CLICK"
        sendEvent("STORE BASE", properties, ctx)
    }

    fun trackStoreViewOnWebClick(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "STORE VIEW ON WEB CLICK"
        sendEvent("STORE BASE", properties, ctx)
    }

    /**
     * Content item clicks share the "COURSE CONTENT" category with the player helper.
     */
    fun trackContentItemClick(ctx: Context, properties: HashMap<String?, Any?>) {
        properties["ACTION"] = "CONTENT ITEM CLICK"
        sendEvent("COURSE CONTENT", properties, ctx)
    }



}
