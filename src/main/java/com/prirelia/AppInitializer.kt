/*
 * Passes the subscription and configuration services to the application's service initializer, and
 * does nothing unless the application is a DayNoteApp with a non-null initializer.
 */
package com.prirelia

import androidx.fragment.app.FragmentActivity
import unnamed.AppServices

object AppInitializer {
    fun initApp(activity: FragmentActivity) {
        (activity.application as? DayNoteApp)?.serviceInitializer()?.apply {
            initialize(
                AppServices.subscriptions(),
                AppServices.configuration(),
                activity.application
            )
        }
    }
}
