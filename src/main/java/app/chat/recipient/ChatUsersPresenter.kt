/*
 * Drives a chat participant picker. It pages through chat users, searches filter options, and
 * sends the chosen participant ids to update a conversation. Each request runs on the io
 * scheduler, reports on the ui scheduler, and is added to the CompositeDisposable from
 * BasePresenter. loadRecipientPage and searchRecipients both move the same offset, hasMore and
 * loading fields, so switching from one to the other without a refresh or first-page call
 * continues from the other's offset. Failures are cast to RetrofitException and passed to
 * handleError with a tag.
 */
package app.chat.recipient

import android.os.Bundle
import android.text.TextUtils
import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * V is bounded by ChatUsersView, so mvpView offers showUsers, showFilters and onGroupCreated here.
 */
class ChatUsersPresenter<V : ChatUsersView>
@Inject constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,

) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RecipientPresenter<V> {

    /**
     * Index of the next row to request. It grows by pageSize only after a full page arrives, and
     * resets to 0 on refresh or on a first search page.
     */
    private var offset = 0
    /**
     * Rows asked for per request, and also the size of a full page: a reply shorter than this
     * marks the end of the list.
     */
    private var pageSize = 20 //limit
    /**
     * Set false once a short page comes back, and exposed through hasNextPage.
     */
    private var hasMore = true
    /**
     * Set true at the start of loadRecipientPage and cleared when its reply or error is handled.
     * searchRecipients clears it but never sets it.
     */
    private var loading = false

    /**
     * The participant ids are the keys of requestedParticipantsMap. A null or empty map sends
     * nothing and shows a prompt instead. The action code is copied into the request body
     * unchanged.
     */
    override fun loadRecipients(conversationId: Int, requestedParticipantsMap: HashMap<Int, ChatUser>?, action: Int) {
        val selectedIds = ArrayList<Int>()
        requestedParticipantsMap?.entries?.forEach { entry ->
            selectedIds.add(entry.key)
        }
        if (selectedIds.isNotEmpty())
            mvpView?.apply {
                showProgressDialog()
                // The request body comes from buildCreateGroupParams. On success the progress
                // indicator stops and the view is told the group changed.
                compositeDisposable.add(
                    dataManager.updateChatParticipants(
                        dataManager.authToken,
                        buildCreateGroupParams(conversationId, selectedIds, action)
                    ).subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ response ->
                            onStopView()
                            mvpView.onGroupCreated()
                        }, { throwable ->
                            if (!isViewAttached) {
                                return@subscribe
                            }
                            onStopView()
                            throwable as RetrofitException
                            // Conversation id, action and the selected ids go into the bundle, so
                            // handleError receives every value buildCreateGroupParams needs to
                            // resend this request under tag API_CREATE_GROUP.
                            val bundle = Bundle()
                            bundle.putInt("PARAM_CONVERSATION_ID", conversationId)
                            bundle.putInt("PARAM_ACTION", action)
                            bundle.putIntegerArrayList("PARAM_CONVERSATION_LIST", selectedIds)
                            handleError(throwable, bundle, "API_CREATE_GROUP")
                        })
                )
            }
        else
            mvpView.showMessage("Select atleast one participant")
    }

    /**
     * Requests one page of chat users, filtered by batch, course and user type. With refresh,
     * paging restarts at offset 0. Otherwise it continues from the offset left by the last full
     * page.
     */
    override fun loadRecipientPage(
        conversationId: Int,
        refresh: Boolean,
        filterType: String?,
        batchSet: HashSet<Int>,
        courseSet: HashSet<Int>,
        userTypeSet: HashSet<Int>,
    ) {
        mvpView?.apply {
            showProgressDialog()
            loading = true
            if (refresh) {
                offset = 0
                hasMore = true
            }
        }

        // -1 means no conversation and is sent as 0.
        val cId = if (conversationId != -1) conversationId else 0
        // Each non-empty set is sent as its toString with spaces removed, so {3, 7} becomes
        // "[3,7]". An empty set sends null. Element order follows HashSet iteration.
        val batchIds = if (batchSet.size == 0) null else {
            batchSet.toString().replace(" ", "")
        }
        val subjectIds = if (courseSet.size == 0) null else {
            courseSet.toString().replace(" ", "")
        }
        val userType = if (userTypeSet.size == 0) null else {
            userTypeSet.toString().replace(" ", "")
        }

        compositeDisposable.add(
            dataManager.getChatUsers(
                dataManager.authToken, cId, if (TextUtils.isEmpty(filterType)) null else filterType,
                batchIds, subjectIds, userType, pageSize, offset
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseData ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    // With pageSize 20, a 20-user reply moves offset from 0 to 20 and keeps
                    // hasMore true. A 7-user reply sets hasMore false and leaves offset where it
                    // was.
                    if (baseData.data.users.size < pageSize){
                        hasMore = false
                    }else{
                        hasMore = true
                        this.offset += pageSize
                    }
                    // append is !refresh, so a refresh replaces the shown list and later pages add
                    // to it.
                    mvpView.showUsers(!refresh, baseData.data.users, baseData.data.totalCount)
                    mvpView.onStopView()
                    loading = false
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.onStopView()
                    loading = false
                    throwable as RetrofitException
                    handleError(throwable, null, "API_GET_USERS")
                })
        )
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun hasNextPage(): Boolean {
        return hasMore
    }

    /**
     * Loads filter options for searchValue and filterType. isFirstPage resets offset and hasMore,
     * as refresh does in loadRecipientPage. Paging values are sent only when searchValue is
     * non-empty; otherwise both go as null.
     */
    override fun searchRecipients(isFirstPage: Boolean, searchValue: String?, filterType: String?) {
        mvpView?.apply {
            showProgressDialog()
            if (isFirstPage) {
                offset = 0
                hasMore = true
            }
            // These locals shadow the fields, so the fields need the this@ChatUsersPresenter
            // qualifier inside this block.
            var pageSize: Int? = null
            var offset: Int? = null
            if (!TextUtils.isEmpty(searchValue)) {
                pageSize = this@ChatUsersPresenter.pageSize
                offset = this@ChatUsersPresenter.offset
            }
            compositeDisposable.add(
                dataManager.getChatFilters(dataManager.authToken, searchValue, filterType, pageSize, offset)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ baseData ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        // A searchValue starting with "1" is checked against the batch list. A
                        // short list ends paging and returns early without moving offset. A full
                        // batch list falls through to the else branch below, which advances
                        // offset.
                        if(searchValue?.startsWith("1") == true){
                            if(baseData.data.batchData.batchesList.size < this@ChatUsersPresenter.pageSize){
                                hasMore = false
                                mvpView.showFilters(!isFirstPage, baseData)
                                onStopView()
                                loading = false
                                return@subscribe
                            }
                        }
                        // A value starting with "2" pages on the course list the same way users
                        // are paged. Any other value, including null, keeps hasMore true and
                        // advances offset.
                        if(searchValue?.startsWith("2") == true){
                            if(baseData.data.courseData.coursesList.size < this@ChatUsersPresenter.pageSize){
                                hasMore = false
                            }else{
                                hasMore = true
                                this@ChatUsersPresenter.offset += this@ChatUsersPresenter.pageSize
                            }
                        }else{
                            hasMore = true
                            this@ChatUsersPresenter.offset += this@ChatUsersPresenter.pageSize
                        }

                        mvpView.showFilters(!isFirstPage, baseData)
                        onStopView()
                        loading = false
                    }, { throwable ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        onStopView()
                        loading = false
                        throwable as RetrofitException
                        handleError(throwable, null, "API_GET_USERS")
                    })
            )
        }
    }

    /**
     * Builds a body with conversationId, action and participantIdList, where the ids become a JSON
     * array: ids [4, 9] give "participantIdList":[4,9].
     */
    fun buildCreateGroupParams(conversationId: Int, selectedIds: ArrayList<Int>, action: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.apply {
            addProperty("conversationId", conversationId)
            addProperty("action", action)
            add("participantIdList", Gson().toJsonTree(selectedIds, object : TypeToken<ArrayList<Int>?>() {}.type).asJsonArray)
        }
        return jsonObject
    }

    override fun handleError(error: RetrofitException, optionalBundle: Bundle?, tag: String?) {
        super.handleError(error, optionalBundle, tag)
    }

    companion object Companion
}
