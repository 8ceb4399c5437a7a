/*
 * Pairs one ad source with its retry limits and delays. maxRetriesOnNoFill defaults to
 * maxRetriesOnError.
 */
package com.sellevex.mediacion.core

data class DelegateOption<out T>(val delegate: T, val maxRetriesOnError: Int = 0,
                                 val retryDelayOnError: Long = 0,
                                 val maxRetriesOnNoFill: Int = maxRetriesOnError,
                                 val retryDelayOnNoFill: Long = 0)
