/*
 * Supplies identifiers for this device: the system ANDROID_ID, an install id kept in its own
 * preferences file, and a map combining both with the app and Android versions. The install id is
 * created on first request and reused afterwards, so it stays the same until this preferences file
 * is cleared.
 */
package com.em.tkmusicandroid.data

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.util.Log
import java.util.UUID

class DeviceIdentityManager(private val context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("tkmusic_device", Context.MODE_PRIVATE)

    fun getAndroidId(): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // Falls back to "unknown" when the setting returns null.
        return androidId ?: "unknown"
    }

    fun getInstallId(): String {
        val existing = prefs.getString(KEY_INSTALL_ID, null)
        // An empty stored value is treated as absent and replaced by a new random UUID.
        if (!existing.isNullOrEmpty()) return existing

        val newId = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_INSTALL_ID, newId).apply()
        Log.d("TKMusic", "Novo installId gerado: $newId")
        return newId
    }

    @Suppress("UNCHECKED_CAST")
    fun getDeviceInfo(): Map<String, String> = mapOf(
        "android_id" to getAndroidId(),
        "install_id" to getInstallId(),
        "app_version" to try { context.packageManager.getPackageInfo(context.packageName, 0).versionName } catch (e: Exception) { "unknown" },
        "android_version" to Build.VERSION.RELEASE
    ) as Map<String, String>

    companion object {
        private const val KEY_INSTALL_ID = "install_id"
    }
}
