/*
 * Checks that both entry activities pass their intent to the IWXAPI held in WxPayManager and then
 * finish. A dynamic Proxy implementing IWXAPI records the arguments of each handleIntent call and
 * returns false from every method it is called with.
 */
package com.mellavel.wukongfreenovel.wxapi

import android.content.Intent
import app.wxpay.WxPayManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @After
    fun dropApi() {
        // WxPayManager is a shared object, so the proxy is dropped afterwards and does not remain
        // for later tests.
        WxPayManager.wxApi = null
    }

    @Test
    fun entryActivitiesHandTheirIntentToWxPayManagerAndClose() {
        for (entry in listOf(WXEntryActivity::class.java, WXPayEntryActivity::class.java)) {
            // A new list for each activity, so single() proves that each activity called
            // handleIntent exactly once.
            val handed = ArrayList<Array<Any?>>()
            WxPayManager.wxApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
                if (method.name == "handleIntent") handed.add(args)
                false
            } as IWXAPI
            // The extra only has to arrive unchanged in the intent that is handed over.
            val intent = Intent(RuntimeEnvironment.getApplication(), entry).putExtra("_wxapi_command_type", 19)
            // Only create() runs, so the handover and the finish must both happen in onCreate.
            val activity = Robolectric.buildActivity(entry, intent).create().get()

            assertEquals(19, (handed.single()[0] as Intent).getIntExtra("_wxapi_command_type", 0))
            // The second argument, the event handler, must be WxPayManager itself.
            assertSame(WxPayManager, handed.single()[1])
            assertTrue(activity.isFinishing)
        }
    }
}
