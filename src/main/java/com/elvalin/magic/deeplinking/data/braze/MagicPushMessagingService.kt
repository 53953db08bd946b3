/*
 * Firebase messaging service that logs each incoming push, lets the base service handle it, then
 * offers it to Braze, logging a second line when Braze claims it. New push tokens go to AppsFlyer
 * for uninstall tracking, through the injected integration's context.
 */
package com.elvalin.magic.deeplinking.data.braze

import app.braze.BaseMagicPushService

import logging.AppLogger

import com.appsflyer.AppsFlyerLib
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import mmp.MmpIntegration

import app.attribution.AppsFlyerTracker

import javax.inject.Inject

class MagicPushMessagingService : BaseMagicPushService() {

    /**
     * Must be injected before onNewToken runs, because reading an unset lateinit throws.
     */
    @Inject
    lateinit var mmpIntegration: MmpIntegration

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val logger = AppLogger.logger
        logger.i("onMessageReceived ${remoteMessage.messageId} - data:${remoteMessage.data}")
        super.onMessageReceived(remoteMessage)

        // read braze notification
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            logger.i("Braze message received ${remoteMessage.data}")
        }
    }

    override fun onNewToken(token: String) {
        // AppsFlyer
        (mmpIntegration as AppsFlyerTracker).apply {
            AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
        }
    }
}
