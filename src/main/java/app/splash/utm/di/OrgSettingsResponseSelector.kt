/*
 * Zip combiner that drops the timer's tick and returns the settings response unchanged.
 */
package app.splash.utm.di

import co.valmera.app.data.model.splash.OrgSettingsResponse
import io.reactivex.functions.BiFunction

object OrgSettingsResponseSelector :
    BiFunction<Long, OrgSettingsResponse, OrgSettingsResponse> {
    override fun apply(
        t1: Long,
        t2: OrgSettingsResponse
    ): OrgSettingsResponse {
        return t2
    }
}
