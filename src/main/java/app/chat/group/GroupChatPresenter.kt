/*
 * Drives the group chat screen. Each network action builds a JSON body, runs the data manager call
 * on the io scheduler, observes on the ui scheduler, and adds the subscription to the shared
 * CompositeDisposable. Results go to small Consumer objects that hold this presenter and update
 * the view. For participant loading, they also advance the offset and hasMore paging state kept
 * here. Error consumers store the call's arguments in a Bundle under an action string, and onRetry
 * maps that string back to the same method, so the companion keys and those strings must stay in
 * step.
 */
package app.chat.group

import android.os.Bundle
import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject

class GroupChatPresenter<V : GroupChatView> @Inject constructor(dataManager: AppComponent,
                                                                   schedulerProvider: SchedulerProvider,
                                                                   compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), GroupChatContract<V> {

    /**
     * Index of the next participant to request. ParticipantsLoadConsumer adds pageSize to it after
     * each full page, and resetPagination puts it back to 0.
     */
    var offset: Int = 0
    /**
     * loadParticipants sets this to true; apart from that, only setLoading changes it.
     */
    private var loading: Boolean = false
    /**
     * Participants asked for per request; a reply with fewer than 20 entries is treated as the
     * last page.
     */
    val pageSize: Int = 20
    /**
     * Starts true so a fresh list can load; ParticipantsLoadConsumer sets it to false on a short
     * page.
     */
    private var hasMore: Boolean = true

    /**
     * Must run before the participants request is built, because loadParticipants passes offset by
     * value when it makes the call.
     */
    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Example: (7, 42, 1) sends {"conversationId":7,"participantId":42,"canReply":1}. The empty
     * name and action -1 keep the other branches out.
     */
    override fun updateReplyStatus(conversationId: Int, participantId: Int, canReply: Int) {
        getCompositeDisposable().add(getDataManager().updateChatPermissions(getDataManager().getAuthToken(), buildReplyStatusRequest(conversationId, participantId, "", canReply, -1))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        ReplyStatusConsumer(this, canReply),
                        ReplyStatusErrorConsumer(this, conversationId, participantId, canReply)))
    }

    /**
     * Example: (7, 42) sends {"conversationId":7,"participantIdList":[42],"action":0}. canReply -1
     * is ignored, and action is checked before canReply anyway.
     */
    override fun removeParticipant(conversationId: Int, participantId: Int) {
        getCompositeDisposable().add(getDataManager().updateChatParticipants(getDataManager().getAuthToken(), buildUpdateRequest(conversationId, participantId, "", -1, 0))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        RemoveParticipantConsumer(this),
                        RemoveParticipantErrorConsumer(this, conversationId, participantId)))
    }

    /**
     * participantId -1 leaves out participantIdList. Example: (7, "Team") sends
     * {"conversationId":7,"conversationName":"Team"}; an empty name would send conversationId
     * alone.
     */
    override fun renameGroup(conversationId: Int, name: String) {
        getCompositeDisposable().add(getDataManager().updateConversation(getDataManager().getAuthToken(), buildUpdateRequest(conversationId, -1, name, -1, -1))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        RenameGroupConsumer(this, name),
                        RenameGroupErrorConsumer(this, conversationId, name)))
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun getHasMore(): Boolean {
        return hasMore
    }

    override fun getLoading(): Boolean {
        return loading
    }

    override fun loadParticipants(clearList: Boolean, conversationId: Int, query: String) {
        getMvpView().showProgressDialog()
        setLoading(true)
        // Clearing resets offset to 0 and hasMore to true before the call below reads offset.
        // Without it, a new query would continue from the old offset.
        if (clearList) {
            resetPagination()
        }
        // clearList is handed on to the view's onParticipantsLoaded. The error consumer keeps
        // conversationId and query for onRetry.
        getCompositeDisposable().add(getDataManager().getChatParticipants(getDataManager().getAuthToken(), conversationId, query, pageSize, offset)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        ParticipantsLoadConsumer(this, clearList),
                        ParticipantsLoadErrorConsumer(this, conversationId, query)))
    }

    /**
     * Always sends conversationId, and adds participantIdList when participantId is not -1. After
     * that it adds only the first of: conversationName (when the name is non-empty), action (when
     * not -1), or canReply (when not -1).
     */
    fun buildUpdateRequest(conversationId: Int, participantId: Int, name: String, canReply: Int, action: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("conversationId", conversationId)
        if (participantId != -1) {
            val gson = Gson()
            val list = ArrayList<Int>()
            list.add(participantId)
            // The TypeToken gives Gson the generic list type, so the single id becomes a
            // one-element JSON array.
            val element = gson.toJsonTree(list, ParticipantIdListType().type)
            jsonObject.add("participantIdList", element.asJsonArray)
        }
        if (name.length > 0) {
            jsonObject.addProperty("conversationName", name)
        } else if (action != -1) {
            jsonObject.addProperty("action", action)
        } else if (canReply != -1) {
            jsonObject.addProperty("canReply", canReply)
        }
        return jsonObject
    }

    /**
     * Unlike buildUpdateRequest, all three fields are always sent, so an empty name goes out as an
     * empty string and an empty list as an empty array.
     */
    fun buildCreateGroupRequest(conversationType: Int, conversationName: String, participantIdList: ArrayList<Int>): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("conversationType", conversationType)
        jsonObject.addProperty("conversationName", conversationName)
        val gson = Gson()
        val element = gson.toJsonTree(participantIdList, ParticipantListType().type)
        jsonObject.add("participantList", element.asJsonArray)
        return jsonObject
    }

    override fun createGroup(conversationType: Int, conversationName: String, participantIdList: ArrayList<Int>) {
        // Progress is shown before the call. The error consumer keeps all three arguments so that
        // a retry resends the same body.
        getMvpView().showProgressDialog()
        getCompositeDisposable().add(getDataManager().createConversation(getDataManager().getAuthToken(), buildCreateGroupRequest(conversationType, conversationName, participantIdList))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        CreateConversationConsumer(this),
                        CreateConversationErrorConsumer(this, conversationType, conversationName, participantIdList)))
    }

    /**
     * Same selection rules as buildUpdateRequest, except that participantId is sent as a plain
     * number rather than a one-element array.
     */
    fun buildReplyStatusRequest(conversationId: Int, participantId: Int, name: String, canReply: Int, action: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("conversationId", conversationId)
        if (participantId != -1) {
            jsonObject.addProperty("participantId", participantId)
        }
        if (name.length > 0) {
            jsonObject.addProperty("conversationName", name)
        } else if (action != -1) {
            jsonObject.addProperty("action", action)
        } else if (canReply != -1) {
            jsonObject.addProperty("canReply", canReply)
        }
        return jsonObject
    }

    /**
     * Receives the action string and Bundle produced by an error consumer. A null bundle or an
     * unmatched action does nothing.
     */
    override fun onRetry(bundle: Bundle?, action: String?) {
        when (action) {
            "API_GET_PARTICIPANTS_LIST" -> {
                if (bundle != null) {
                    // ParticipantsLoadErrorConsumer stores no PARAM_TO_CLEAR, so this reads false,
                    // and the retry requests the same offset the failed call used.
                    val toClear = bundle.getBoolean(PARAM_TO_CLEAR, false)
                    val conversationId = bundle.getInt(PARAM_CONVERSATION_ID)
                    val query = bundle.getString(PARAM_QUERY, "")
                    loadParticipants(toClear, conversationId, query)
                }
            }
            "API_CREATE_GROUP" -> {
                if (bundle != null) {
                    val conversationType = bundle.getInt(PARAM_CONVERSATION_TYPE)
                    val groupName = bundle.getString(PARAM_GROUP_NAME, "")
                    // Relies on the list having been stored with putIntegerArrayList under this
                    // key, as CreateConversationErrorConsumer does.
                    val participantList = bundle.getIntegerArrayList(PARAM_CONVERSATION_LIST) as ArrayList<Int>
                    createGroup(conversationType, groupName, participantList)
                }
            }
            "API_SWITCH_REPLY_STATUS" -> {
                if (bundle != null) {
                    // A missing reply status reads as -1, and buildReplyStatusRequest then leaves
                    // canReply out of the body.
                    updateReplyStatus(bundle.getInt(PARAM_CONVERSATION_ID), bundle.getInt(PARAM_PARTICIPANT_ID), bundle.getInt(PARAM_REPLY_STATUS, -1))
                }
            }
            "API_UPDATE_GROUP_NAME" -> {
                if (bundle != null) {
                    val conversationId = bundle.getInt(PARAM_CONVERSATION_ID)
                    // A missing name becomes "N/A", which is non-empty and is therefore sent as
                    // the new conversationName.
                    val groupName = bundle.getString(PARAM_GROUP_NAME, "N/A")
                    renameGroup(conversationId, groupName)
                }
            }
            "API_REMOVE_PARTICIPANT" -> {
                if (bundle != null) {
                    removeParticipant(bundle.getInt(PARAM_CONVERSATION_ID), bundle.getInt(PARAM_PARTICIPANT_ID))
                }
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Bundle keys that the error consumers spell out as literal strings, so a change on either
     * side must be made on both.
     */
    companion object {
        const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        const val PARAM_QUERY = "PARAM_QUERY"
        const val PARAM_CONVERSATION_ID = "PARAM_CONVERSATION_ID"
        const val PARAM_PARTICIPANT_ID = "PARAM_PARTICIPANT_ID"
        const val PARAM_CONVERSATION_TYPE = "PARAM_CONVERSATION_TYPE"
        const val PARAM_GROUP_NAME = "PARAM_GROUP_NAME"
        const val PARAM_CONVERSATION_LIST = "PARAM_CONVERSATION_LIST"
        const val PARAM_REPLY_STATUS = "PARAM_REPLY_STATUS"
    }
}
