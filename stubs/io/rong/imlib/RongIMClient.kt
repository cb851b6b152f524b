/*
 * Stand-in for the RongCloud IM SDK (io.rong.*): connect and result callbacks with their codes.
 */
package io.rong.imlib

class RongIMClient {
    abstract class ConnectCallback {
        abstract fun onSuccess(userId: String)
        abstract fun onError(connectionErrorCode: ConnectionErrorCode)
        abstract fun onDatabaseOpened(databaseOpenStatus: DatabaseOpenStatus)
    }

    abstract class ResultCallback<T> {
        abstract fun onSuccess(t: T?)
        abstract fun onError(e: ErrorCode?)
    }

    enum class ConnectionErrorCode(val value: Int) { RC_CONN_TOKEN_INCORRECT(31004) }

    enum class DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    enum class ErrorCode { NOT_CONNECTED }
}
