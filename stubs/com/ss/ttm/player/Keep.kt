/*
 * Stand-in for the short-drama player's keep annotation (com.ss.ttm.player.Keep), which no
 * registry here serves: it marks a class that shrinking must keep, and does nothing else.
 */
package com.ss.ttm.player

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Keep
