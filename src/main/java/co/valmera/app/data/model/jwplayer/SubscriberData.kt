package co.valmera.app.data.model.jwplayer

import java.io.Serializable

/**
 * A subscriber's course activity (a view count, or watch time) waiting to be sent.
 */
class SubscriberData(
        val courseId: Int = 0,
        val contentId: Int = 0,
        val contentType: String? = null,
        val activityType: String? = null,
        val duration: Long = 0,
        val lastSeek: Long = 0
) : Serializable
