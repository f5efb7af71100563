/*
 * Cancels every queued and running call on this client's dispatcher whose request tag equals the
 * given string; calls with other tags or no tag continue.
 */
@file:JvmName("BaseServiceManagerKt")

package de.codecentric.centerdevice.base.android.data.net

import okhttp3.OkHttpClient

fun OkHttpClient.cancelAllCallsWith(requestTag : String) {
    val dispatcher = this.dispatcher()
    dispatcher.queuedCalls().filter { call -> call.request().tag() == requestTag }.forEach { call -> call.cancel() }
    dispatcher.runningCalls().filter { call -> call.request().tag() == requestTag }.forEach { call -> call.cancel() }
}
