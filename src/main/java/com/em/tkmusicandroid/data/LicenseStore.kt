/*
 * Keeps one licence record (status, code, registration date and device id) in a private
 * SharedPreferences file, and mirrors each field in a StateFlow that is seeded from storage when
 * the object is built. saveLicense and clearLicense write the preferences first and then the
 * flows. After that, isRegistered, getEquipmentCode and getLicenseInfo read only the in-memory
 * values. Status is a plain string, and only "registrado" counts as registered.
 */
package com.em.tkmusicandroid.data

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Armazena informações de licença de forma independente
 * Usa SharedPreferences para persistência local
 */
class LicenseStore(private val context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("tkmusic_license", Context.MODE_PRIVATE)

    /**
     * A missing key falls back to "nao_registrado", so a fresh install reads as unregistered.
     */
    private val _status = MutableStateFlow(prefs.getString(KEY_STATUS, "nao_registrado") ?: "nao_registrado")
    val status: StateFlow<String> = _status.asStateFlow()

    private val _code = MutableStateFlow(prefs.getString(KEY_CODE, "") ?: "")
    val code: StateFlow<String> = _code.asStateFlow()

    private val _registrationDate = MutableStateFlow(prefs.getString(KEY_DATE, "") ?: "")
    val registrationDate: StateFlow<String> = _registrationDate.asStateFlow()

    private val _deviceId = MutableStateFlow(prefs.getString(KEY_DEVICE_ID, "") ?: "")
    val deviceId: StateFlow<String> = _deviceId.asStateFlow()

    companion object {
        private const val KEY_STATUS = "license_status"
        private const val KEY_CODE = "license_code"
        private const val KEY_DATE = "registration_date"
        private const val KEY_DEVICE_ID = "device_id"
    }

    /**
     * Retorna true se o app está registrado
     */
    fun isRegistered(): Boolean {
        // Exact, case-sensitive match: "expirado" or any other value counts as not registered.
        return _status.value == "registrado"
    }

    /**
     * Retorna o texto de status traduzido
     */
    fun getStatusText(status: String = _status.value): String {
        // Any status other than the two named ones, including "nao_registrado", gets the
        // unregistered label.
        return when (status) {
            "registrado" -> "Registrado"
            "expirado" -> "Expirado"
            else -> "Não registrado"
        }
    }

    /**
     * Retorna o código TKM do aparelho formatado
     * Formato: TKM-XXXXXX
     */
    fun getEquipmentCode(): String {
        // Takes the first six characters of the stored id as they are, so "ab12cd34" gives
        // "TKM-AB12CD". A shorter id gives fewer characters, and hyphens are not stripped.
        return if (_deviceId.value.isNotEmpty()) {
            "TKM-" + _deviceId.value.take(6).uppercase(Locale.ROOT)
        } else {
            "TKM-XXXXXX"
        }
    }

    /**
     * Salva informações de licença
     */
    fun saveLicense(
        licenseCode: String,
        deviceId: String,
        status: String = "registrado"
    ) {
        // The date is taken at save time and formatted with the device's default locale and time
        // zone.
        val currentDate = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
            .format(java.util.Date())

        // apply() writes to disk asynchronously, but the flows below are set straight away in the
        // same call.
        prefs.edit().apply {
            putString(KEY_STATUS, status)
            putString(KEY_CODE, licenseCode)
            putString(KEY_DATE, currentDate)
            putString(KEY_DEVICE_ID, deviceId)
            apply()
        }

        _status.value = status
        _code.value = licenseCode
        _registrationDate.value = currentDate
        _deviceId.value = deviceId

        android.util.Log.d("TKMusic", "Licença salva: status=$status, code=$licenseCode, device=$deviceId")
    }

    /**
     * Limpa dados de licença
     */
    fun clearLicense() {
        prefs.edit().apply {
            remove(KEY_STATUS)
            remove(KEY_CODE)
            remove(KEY_DATE)
            remove(KEY_DEVICE_ID)
            apply()
        }

        // Resets to the same defaults used at construction, so the app reads as unregistered
        // again.
        _status.value = "nao_registrado"
        _code.value = ""
        _registrationDate.value = ""
        _deviceId.value = ""
    }

    /**
     * Retorna as informações de licença como Map
     */
    fun getLicenseInfo(): Map<String, String> {
        return mapOf(
            "status" to _status.value,
            "code" to _code.value,
            "date" to _registrationDate.value,
            "device_id" to _deviceId.value
        )
    }
}
