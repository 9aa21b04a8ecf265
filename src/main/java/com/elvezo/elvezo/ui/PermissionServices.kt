package com.elvezo.elvezo.ui

/**
 * Defines the base permission‑checking contract.
 */
interface PermissionServices {
    /**
     * Returns `true` if the app currently holds the required permissions.
     *
     * @return `true` when all required permissions are granted; `false` otherwise.
     */
    fun hasBasicPermission(): Boolean
}
