/*
 * Gives Gson the DeeplinkModel type for parsing a notification's deeplink JSON.
 */
package app.notifications.ui

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.reflect.TypeToken

class DeeplinkModelToken: TypeToken<DeeplinkModel>()
