/*
 * A Runnable that, when run, makes the given KSplashActivity open the login screen.
 */
package app.splash.di

import co.valmera.app.ui.common.splash.KSplashActivity

class SplashDelayRunnable internal constructor(private val splashActivity: KSplashActivity) :
    Runnable {
    override fun run() {
        splashActivity.openLoginActivity()
    }

}
