/*
 * Registers this device as a test device from a deep link and manages test in-app campaigns tied
 * to GUID lists. handleDeeplink checks the link, and addTestDevice posts the device details. This
 * class is its own response listener, and a success marks the device as a test device in
 * preferences. checkTestDevice matches the device id against the stored GUID list. On a match it
 * saves the test rules that list this device and records their ids. Otherwise it deletes the
 * stored test campaigns and clears the id store. Most steps do nothing once the weak context has
 * been cleared.
 */
package com.pritanor.android.testdevice

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pritanor.android.Smartech
import com.pritanor.android.db.InAppRepository
import com.pritanor.android.device.DeviceInfoProvider
import com.pritanor.android.device.TestDeviceLogger
import com.pritanor.android.event.SMTEventCommonDataDump
import com.pritanor.android.event.TestIamIdStore
import com.pritanor.android.event.TestInAppParser
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.SMTEnumHttpMethodType
import com.pritanor.android.network.SMTNetworkManager
import com.pritanor.android.network.SMTRequestQueue
import com.pritanor.android.network.SMTResponseListener
import com.pritanor.android.network.models.SMTRequest
import com.pritanor.android.network.models.SMTResponse
import com.pritanor.android.preference.SMTGUIDPreferenceHelper
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.utility.SMTCommonUtility
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

class TestDeviceManager(private val context: WeakReference<Context>) : SMTResponseListener {

    private val tag = TestDeviceManager::class.java.simpleName

    /**
     * The value is read from preferences on every access. It becomes an empty string when the
     * context has been collected, and the request then has no base URL.
     */
    private val baseUrl: String
        get() {
            context.get()?.let {
                return SMTPreferenceHelper
                    .getAppPreferenceInstance(it.applicationContext, null)
                    .getString("SMT_BASE_URL_ADD_TEST_DEVICE")
            }

            return ""
        }

    /**
     * Returns true only when the host matches and the credentials pass. The add request is
     * asynchronous, so true does not mean registration succeeded. Any exception is logged and
     * gives false.
     */
    fun handleDeeplink(intent: Intent?): Boolean {
        try {
            if (intent?.data != null) {
                val dataString = intent.data.toString()
                SMTLogger.v(tag, "Smartech deeplink data:: $dataString")

                val uri = Uri.parse(dataString)
                val deeplinkHost = uri.host
                SMTLogger.v(tag, "Smartech deeplinkhost: $deeplinkHost")
                // With the literal on the left, a link that has no host simply fails the
                // comparison.
                if ("smartech_sdk_td" == deeplinkHost) {
                    val authKey = uri.getQueryParameter("authKey")
                    val osName = uri.getQueryParameter("osName")
                    val appId = uri.getQueryParameter("appId")
                    // the auth key itself is kept out of the log
                    SMTLogger.v(tag, "authkey present=${!authKey.isNullOrEmpty()} - osName=$osName - appId=$appId")
                    // True is still returned if the context is already gone and no request was
                    // sent.
                    if (validateCredentials(authKey, appId)) {
                        SMTLogger.internal(tag, "data valid, making api call..")
                        context.get()?.let {
                            addTestDevice(authKey, 1, SMTCommonUtility.getClientId(it))
                        }
                        return true
                    }
                }
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
        return false
    }

    fun addTestDevice(authKey: String?, tdSource: Int, clientId: Int) {
        // A client id of zero or less is treated as missing. No request is made, and the error
        // goes to both loggers.
        if (clientId > 0) {
            val smtRequestBuilder = SMTRequest.Builder()
                .setHttpMethod(SMTEnumHttpMethodType.POST)
                .setBaseUrl(this.baseUrl)
                .setEndPoint(this.buildEndpoint())
                .setParams(buildParams(authKey, tdSource, clientId))
                .setApiId(SMTRequest.SMTApiTypeID.ADD_TO_TEST_DEVICE)
                .setResponseListener(this)
            // The result comes back through onResponseSuccess or onResponseFailure, because this
            // object is set as the listener.
            SMTNetworkManager.getInstance(SMTRequestQueue.getInstance())
                .processRequest(smtRequestBuilder.build())
        } else {
            SMTLogger.e(tag, "client id missing on appinit json")
            TestDeviceLogger.logError("client id missing on appinit json")
        }
    }

    override fun onResponseFailure(response: SMTResponse) {
        try {
            SMTLogger.e(tag, "Add Test Device failure :: ${response.message}")
            TestDeviceLogger.logResponse(response.message)

        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    /**
     * A success stores the same test-device flag that checkTestDevice sets to 1 when it finds a
     * GUID match.
     */
    override fun onResponseSuccess(response: SMTResponse) {
        try {
            SMTLogger.v(tag, "Add Test Device success :: ${response.message}")
            context.get()?.let {
                SMTPreferenceHelper.getAppPreferenceInstance(it, null).setInt("isThisDeviceTestDevice", 1)
            }
            TestDeviceLogger.logResponse(response.message)

        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    /**
     * Appends the common URL parameters as a query string, giving "v3/test_device/add?" followed
     * by the parameters. If the context is gone or building the parameters throws, the bare path
     * is returned instead.
     */
    private fun buildEndpoint(): String {
        try {
            context.get()?.let {
                return "v3/test_device/add".plus(
                    "?${SMTEventCommonDataDump(
                        it
                    ).getURLParameters()}"
                )
            }

        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
        return "v3/test_device/add"
    }

    /**
     * For each matching entry, this saves the parsed rules and builds a list of quoted ids. For
     * example, matches with ids a and b store ('a','b'), and no matches store (). An empty array
     * stores an empty string, and null leaves the store untouched.
     */
    private fun processTestInAppRules(rules: JSONArray?) {
        try {
            rules?.let { tmprules ->

                if (tmprules.length() > 0) {

                    val deviceUniqueId = Smartech.getInstance(context).deviceUniqueId
                    // The builder starts with "(", so its length is above 1 only once an id has
                    // been appended.
                    val sb = StringBuilder("(")                    // by default '(' ')' is added rest is directly appended

                    var i = 0
                    val size = tmprules.length()
                    while (i < size) {
                        var guidData: JSONObject? = tmprules.optJSONObject(i)
                        guidData.let {
                            if (containsGuid(deviceUniqueId, guidData?.optJSONArray("guids"))
                            ) {

                                //this is a test device
                                SMTLogger.internal(tag, "TestDevice guid present in test list.")
                                // The tc field is written into the JSON entry itself before
                                // parsing, so the parser sees it.
                                guidData?.put("tc", 1)

                                val testInAppParser = TestInAppParser()
                                val testInAppRules = testInAppParser.parse(guidData!!)            // data unwrapping from json

                                InAppRepository.getInstance(context)
                                    .saveRules(testInAppRules)
                                // A comma goes in only when an earlier id is already present. For
                                // example, a first match at index 2 gives ('x'), and a later match
                                // turns it into ('x','y').
                                if (i > 0 && sb.length > 1) {
                                    sb.append(",'")
                                    // Only the id of the first parsed rule from each entry is
                                    // recorded.
                                    sb.append(testInAppRules[0].id)
                                    sb.append("'")
                                } else {
                                    sb.append("'")
                                    sb.append(testInAppRules[0].id)
                                    sb.append("'")
                                }
                            } else {
                                //this is NOT a test device
                                SMTLogger.internal(tag, "TestDevice not present in test list.")

                                // An entry that does not list this device has its campaign deleted
                                // by id, so a device removed from a GUID list loses that campaign.
                                val testIamId = guidData!!.optString("id")
                                removeTestIamId(testIamId)
                            }
                        }
                        i++
                    }

                    // The closing parenthesis is added even when nothing matched, so the stored
                    // value is "()".
                    sb.append(")")
                    context.get()?.let {
                        SMTPreferenceHelper
                            .getAppPreferenceInstance(it, null)
                            .setString(
                                "smtTestIamIds", sb.toString()
                            )
                    }
                } else {
                    // An empty rules array clears the stored id list.
                    context.get()?.let {
                        SMTPreferenceHelper
                            .getAppPreferenceInstance(it, null)
                            .setString("smtTestIamIds", "")

                    }
                }
            } ?: run {
                SMTLogger.internal(tag, "Test in app rules are null")
            }

        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    /**
     * Passes only when the auth key is non-empty and the link's app id is non-empty and equal to
     * the saved credentials' app id. A missing saved app id becomes "" and so always fails the
     * check.
     */
    private fun validateCredentials(authKey: String?, appId: String?): Boolean {
        if (authKey != null && authKey.isNotEmpty()) {
            val savedAppId =
                DeviceInfoProvider.getInstance(context)
                    .appInfo?.credentials?.appId
                    ?: ""

            if (appId != null && appId.isNotEmpty() && savedAppId.isNotEmpty() && appId == savedAppId) {
                return true
            } else {
                TestDeviceLogger.logError("appId is either empty or not valid")
                SMTLogger.e(tag, "appId is either empty or not valid")
            }
        } else {
            TestDeviceLogger.logError("auth key is empty")
            SMTLogger.e(tag, "auth key is empty")

        }
        return false
    }

    /**
     * Builds a one-element array holding a single object with the app, GUID and device fields. The
     * object is empty if the context is gone, and any missing device or app info field becomes
     * "NA".
     */
    private fun buildParams(authKey: String?, tdSource: Int, cid: Int): JSONArray {
        val hashMap = HashMap<String, Any?>()
        val jsonArray = JSONArray()
        val deviceInfoProvider = DeviceInfoProvider.getInstance(context)

        context.get()?.let {
            hashMap["appId"] =
                SMTPreferenceHelper.getAppPreferenceInstance(it, null).getString("app_id")
            hashMap["authKey"] = authKey
            hashMap["tdSrc"] = tdSource
            hashMap["cid"] = cid
            hashMap["guid"] = SMTGUIDPreferenceHelper.getAppPreferenceInstance(it, null)
                    .getString("smt_guid", "")
            hashMap["oldGuid"] =
                SMTPreferenceHelper.getAppPreferenceInstance(it, null).getString("oldGuid", "")

            hashMap["osName"] = "android"
            hashMap["osVersion"] = deviceInfoProvider.deviceInfo?.osVersion ?: "NA"
            hashMap["appVersion"] = deviceInfoProvider.appInfo?.appVersion ?: "NA"
            hashMap["sdkVersion"] = deviceInfoProvider.appInfo?.sdkVersion ?: "NA"
            hashMap["deviceMake"] = deviceInfoProvider.deviceInfo?.deviceMake ?: "NA"
            hashMap["deviceModel"] = deviceInfoProvider.deviceInfo?.deviceModel ?: "NA"
        }

        jsonArray.put(JSONObject(hashMap))
        return jsonArray
    }

    /**
     * This runs on every call. The test-device flag is set to 1 on a GUID match and 0 otherwise,
     * so it follows the latest stored GUID list.
     */
    fun checkTestDevice(rules: JSONArray?) {
        try {
            context.get()?.let { ctx ->
                if (isTestDevice()) {
                    // set isThisDeviceTestDevice = true
                    SMTPreferenceHelper.getAppPreferenceInstance(ctx, null)
                        .setInt("isThisDeviceTestDevice", 1)

                    SMTLogger.v(tag, "This is a test device")
                    TestDeviceLogger.logResponse("This is a test device")

                    processTestInAppRules(rules)
                } else {
                    SMTPreferenceHelper.getAppPreferenceInstance(ctx, null)
                        .setInt("isThisDeviceTestDevice", 0)
                    // Stored campaigns are deleted only for a non-empty id string. The store is
                    // cleared whenever the getter returns any non-null value.
                    val testIamIds: String? = TestIamIdStore.getTestIamIds(ctx)
                    testIamIds?.let {
                        if (it.isNotEmpty()) {
                            //delete existing campaigns from table
                            InAppRepository.getInstance(context)
                                .deleteTestIamIds(it)
                        }
                        SMTPreferenceHelper.getAppPreferenceInstance(ctx, null)
                            .setString(
                                "smtTestIamIds", ""
                            )       // reset store
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

    }

    /**
     * The deletion goes through a new weak reference to the application context, not the caller's
     * context.
     */
    private fun removeTestIamId(testIamId: String) {
        context.get()?.let {
            val weakReferenceContext = WeakReference(it.applicationContext)
            InAppRepository.getInstance(weakReferenceContext)
                .deleteTestIam(testIamId)
        }
    }

    // to check if guid is present
    fun isTestDevice(): Boolean {
        // Returns false when the context is gone or the stored GUID value cannot be parsed as a
        // JSON array, because the exception is caught and only logged.
        try {
            context.get()?.let {
                val guidsStore = SMTPreferenceHelper
                    .getAppPreferenceInstance(it, null)
                    .getString("guids")
                val guidsArray = JSONArray(guidsStore)

                val deviceGuid = Smartech.getInstance(context).deviceUniqueId
                return containsGuid(deviceGuid, guidsArray)
            }
        } catch (t: Throwable) {
            SMTLogger.e(tag, t.message.toString())
        }
        return false
    }

    /**
     * Compares each element with equals in a linear scan, so only an equal string matches. For
     * example, ["a","b"] with guid b returns true at index 1. A null array gives false.
     */
    fun containsGuid(guid: String, guidArray: JSONArray?): Boolean {
        try {
            if (guidArray != null) {
                var i = 0
                val size = guidArray.length()
                while (i < size) {
                    if (guidArray[i] == guid) {
                        return true
                    }
                    i++
                }
            }
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
        return false
    }

}
