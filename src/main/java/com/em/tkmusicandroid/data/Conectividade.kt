package com.em.tkmusicandroid.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Consulta se o aparelho tem uma rede com acesso à internet. */
object Conectividade {
    fun temInternet(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
