package co.valmera.app.ui.common.splash

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.splash.di.SplashDelayRunnable
import app.splash.di.SplashPresenter
import app.splash.di.SplashView
import co.nedstark.icsa.R
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.checkUser.CheckUserActivity
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService
import java.util.Locale
import java.util.TimeZone

/**
 * The launcher: loads the organisation's settings (for at least the splash delay), then opens the
 * home of the user's role, or the login when no one is logged in. A launch that carries campaign
 * (UTM) parameters hands them to UtmUpdateService.
 */
class KSplashActivity : BaseActivity(), SplashView {

    lateinit var presenter: SplashPresenter<SplashView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        activityComponent.inject(this)
        presenter.attachView(this)
        intent.data?.takeIf { it.getQueryParameter("utm_source") != null }?.let {
            startService(Intent(this, UtmUpdateService::class.java).putExtra(UtmUpdateService.PARAM_UTM_STR, it.encodedQuery))
        }
        // starts the settings fetch
        presenter.showError(orgId, getString(R.string.valmera_org_code))
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onSettingsLoaded(org: OrgSettingsResponse.OrgSettings?) {
        org?.let {
            findViewById<TextView>(R.id.tv_org_name).text = it.orgName
            findViewById<TextView>(R.id.tv_tagline).text = it.tagline
        }
        // true when a user is logged in
        if (presenter.isLoginRequired()) {
            val userType = (presenter as BasePresenter<*>).dataManager.userType
            startActivity(CheckUserActivity.homeIntent(this, userType))
            finish()
        } else {
            window.decorView.post(SplashDelayRunnable(this))
        }
    }

    override fun openLoginActivity(type: Int) {
        startActivity(Intent(this, CheckUserActivity::class.java))
        finish()
    }

    /**
     * Sent with the settings fetch as the app's country code.
     */
    override fun getTagline(): String = Locale.getDefault().country

    /**
     * Sent with the settings fetch as the app's time zone.
     */
    override fun getLogoUrl(): String = TimeZone.getDefault().id
}
