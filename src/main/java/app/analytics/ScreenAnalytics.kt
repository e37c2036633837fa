/*
 * Records screen-level user actions for notifications, batches, payments, enquiries and app
 * navigation. Each wrapper stamps a fixed ACTION string on the caller's map and passes it to
 * sendEvent with a category such as "PAYMENTS" or "BATCH BASE". sendEvent follows the same steps
 * as CmsAnalytics and shares ValmeraApplication.lastAnalyticsAction with it, so LAST_ACTION can
 * name an action recorded by either object. Only here does a payment attempt get its status
 * appended to the Survicate event name.
 */
package app.analytics

import android.content.Context
import co.valmera.app.ValmeraApplication
import app.deeplink2.AnalyticsClientProvider
import java.util.HashMap

object ScreenAnalytics
{
    fun notificationDelete(context: Context,  props : HashMap<String,Any>){
        // Every wrapper here overwrites any ACTION the caller set and mutates the passed map,
        // which after the call also holds the common properties and LAST_ACTION.
        props["ACTION"]="NOTIFICATION DELETE"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun notificationEdit(context: Context,  props : HashMap<String,Any>){
        // The action recorded here becomes LAST_ACTION on whichever event is sent next, whether
        // from this object or from CmsAnalytics.
        props["ACTION"]="NOTIFICATION EDIT"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun notificationIconClick(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="NOTIFICATION ICON CLICK"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun notificationItemClick(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="NOTIFICATION ITEM CLICK"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun notificationPanelTabs(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="NOTIFICATION PANEL TABS"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun notificationSendSms(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="NOTIFICATION SEND SMS"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun addFaculty(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ADD FACULTY"
        // "BATCH BASE" groups the batch actions; the category is passed as the event name to the
        // analytics client, while Survicate sees only the ACTION.
        sendEvent("BATCH BASE",props, context)
    }

    fun openBatch(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="OPEN BATCH"
        sendEvent("BATCH BASE",props, context)
    }

    fun editTransactions(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="EDIT TRANSACTIONS"
        // The "PAYMENTS" wrappers other than paymentAttempt log their plain ACTION to Survicate.
        sendEvent("PAYMENTS",props, context)
    }

    fun paymentsFilter(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="PAYMENTS FILTER"
        sendEvent("PAYMENTS",props, context)
    }

    fun paymentSettings(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="PAYMENT SETTINGS"
        sendEvent("PAYMENTS",props, context)
    }

    fun paymentTabs(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="PAYMENT TABS"
        sendEvent("PAYMENTS",props, context)
    }

    // Only this action string triggers the paymentStatus suffix in sendEvent.
    fun paymentAttempt(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="PAYMENT ATTEMPT"
        sendEvent("PAYMENTS",props, context)
    }

    fun pushNotification(context: Context,  props : HashMap<String,Any>){
        // The only action filed under the "APP UTILS" category.
        props["ACTION"]="PUSH NOTIFICATION"
        sendEvent("APP UTILS",props, context)
    }

    fun recipientClear(context: Context,  props : HashMap<String,Any>){
        // Recipient actions also go to "NOTIFICATION PANEL", so the category alone does not
        // separate them from notification edits.
        props["ACTION"]="RECIPIENT CLEAR"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun recipientItem(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="RECIPIENT ITEM"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun recipientViewAll(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="RECIPIENT VIEW ALL"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun recordPayment(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="RECORD PAYMENT"
        sendEvent("PAYMENTS",props, context)
    }

    // The recorded action string, not the method name, is what appears in the analytics data.
    fun reorderSoldaNix(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="REORDER BATCH TABS"
        sendEvent("BATCH BASE",props, context)
    }

    fun scheduleForLater(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="SCHEDULE FOR LATER"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun seeJoinRequest(context: Context,  props : HashMap<String,Any>){
        // Unlike most actions, this one uses underscores, and Survicate receives it in exactly
        // that form.
        props["ACTION"]="SEE_JOIN_REQUEST"
        sendEvent("BATCH BASE",props, context)
    }

    fun selectLandingScreen(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="SELECT LANDING SCREEN"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun sendReminder(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="SEND REMINDER"
        sendEvent("PAYMENTS",props, context)
    }

    fun sideMenuItemClick(context: Context,  props : HashMap<String,Any>){
        // The only action filed under "SIDE MENU".
        props["ACTION"]="SIDE MENU ITEM CLICK"
        sendEvent("SIDE MENU",props, context)
    }

    fun specificCourseItem(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="SPECIFIC COURSE ITEM"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun transactionClick(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="TRANSACTION CLICK"
        sendEvent("PAYMENTS",props, context)
    }

    fun sendEvent(eventName: String, props: HashMap<String,Any>, context: Context)
    {
        // Any exception is swallowed, so a failed preference read or client lookup drops the event
        // silently; if the failure comes before the last-action update, the previous action stays
        // in place.
        try {
            // These are merged after the caller's keys, so the shared properties win on any name
            // clash.
            props.putAll(CommonAnalytics.getCommonProperties(context))
            // This must read lastAnalyticsAction before it is overwritten below, or LAST_ACTION
            // would repeat the current action; for example, after OPEN BATCH then ADD STUDENT, the
            // ADD STUDENT event carries LAST_ACTION "OPEN BATCH".
            props.put("LAST_ACTION",ValmeraApplication.lastAnalyticsAction)

            // payment attempts are logged together with their status
            if(props["ACTION"].toString() == "PAYMENT ATTEMPT")
                // For example, ACTION "PAYMENT ATTEMPT" with a paymentStatus of "SUCCESS" logs
                // "PAYMENT ATTEMPT_SUCCESS", and a missing status gives "PAYMENT ATTEMPT_null".
                CommonAnalytics.logEvent("${props["ACTION"]}_${props["paymentStatus"]}")
            else
                CommonAnalytics.logEvent(props["ACTION"].toString())

            // Stores the plain ACTION without the status suffix, so the next event's LAST_ACTION
            // reads "PAYMENT ATTEMPT" rather than the Survicate name.
            ValmeraApplication.lastAnalyticsAction = props["ACTION"].toString()
            (AnalyticsClientProvider.getInstance().get(context)).sendEvent(eventName, props)
        }catch (e: Exception){
            // analytics failures are ignored
        }
    }

    fun addPaymentRecord(context: Context,  props : HashMap<String,Any>){
        // Filed under "PAYMENTS" but not matched by the payment-attempt branch, so Survicate
        // receives the plain action.
        props["ACTION"]="ADD PAYMENT RECORD"
        sendEvent("PAYMENTS",props, context)
    }

    fun addRecipientsIcon(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ADD RECIPIENTS ICON"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun addStudent(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ADD STUDENT"
        sendEvent("BATCH BASE",props, context)
    }

    fun addStudyMaterial(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ADD STUDY MATERIAL"
        sendEvent("BATCH BASE",props, context)
    }

    fun drasaVex(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="BATCH SETTINGS"
        sendEvent("BATCH BASE",props, context)
    }

    fun soldaNix(context: Context,  props : HashMap<String,Any>){
        // Sends "BATCH TABS", while reorderSoldaNix sends "REORDER BATCH TABS"; the two are
        // distinct action strings.
        props["ACTION"]="BATCH TABS"
        sendEvent("BATCH BASE",props, context)
    }

    fun createNotificationFab(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="CREATE NOTIFICATION FAB"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun deleteBatch(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="DELETE BATCH"
        sendEvent("BATCH BASE",props, context)
    }

    fun duplicateBatch(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="DUPLICATE BATCH"
        sendEvent("BATCH BASE",props, context)
    }

    fun editBatchDetails(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="EDIT BATCH DETAILS"
        sendEvent("BATCH BASE",props, context)
    }

    fun editBatchTimings(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="EDIT BATCH TIMINGS"
        sendEvent("BATCH BASE",props, context)
    }

    fun enquiryCaretakerAdd(context: Context,  props : HashMap<String,Any>){
        // The "ENQUIRY" wrappers differ only in their ACTION, and the category is the same for all
        // seven.
        props["ACTION"]="ENQUIRY CARETAKER ADD"
        sendEvent("ENQUIRY",props, context)
    }

    fun enquiryFilterSelect(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ENQUIRY FILTER SELECT"
        sendEvent("ENQUIRY",props, context)
    }

    fun enquiryFilterSelectUtils(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ENQUIRY FILTER SELECT UTILS"
        sendEvent("ENQUIRY",props, context)
    }

    fun enquiryItemClick(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ENQUIRY ITEM CLICK"
        sendEvent("ENQUIRY",props, context)
    }

    fun enquiryItemSelect(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ENQUIRY ITEM SELECT"
        sendEvent("ENQUIRY",props, context)
    }

    fun enquirySortSelect(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ENQUIRY SORT SELECT"
        sendEvent("ENQUIRY",props, context)
    }

    fun enquiryUtils(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="ENQUIRY UTILS"
        sendEvent("ENQUIRY",props, context)
    }

    fun helpAndSupport(context: Context,  props : HashMap<String,Any>){
        // Another underscore-separated action, grouped under "APP BASE" with the home navigation
        // actions.
        props["ACTION"]="HELP_AND_SUPPORT"
        sendEvent("APP BASE",props, context)
    }

    fun homeBottomTabClick(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="HOME BOTTOM TAB CLICK"
        sendEvent("APP BASE",props, context)
    }

    fun homeFabClick(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="HOME FAB CLICK"
        sendEvent("APP BASE",props, context)
    }

    fun homeHamburgerClick(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="HOME HAMBURGER CLICK"
        sendEvent("APP BASE",props, context)
    }

    fun landingListItem(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="LANDING LIST ITEM"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun markAttendance(context: Context,  props : HashMap<String,Any>){
        // Filed under "BATCH BASE"; any attendance details travel in the caller's map.
        props["ACTION"]="MARK ATTENDANCE"
        sendEvent("BATCH BASE",props, context)
    }

    fun markNotificationUnread(context: Context,  props : HashMap<String,Any>){
        props["ACTION"]="MARK NOTIFICATION UNREAD"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

    fun addImage(context: Context, props : HashMap<String,Any>){
        // Like every wrapper here, this returns nothing and cannot report whether the event was
        // delivered, because sendEvent swallows failures.
        props["ACTION"]="ADD IMAGE"
        sendEvent("NOTIFICATION PANEL",props, context)
    }

}
