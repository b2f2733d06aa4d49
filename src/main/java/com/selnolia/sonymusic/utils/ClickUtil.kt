/*
 * Throttles repeats: isFast is true when less than the threshold (300 ms if null) has passed since
 * the previous call, and every call resets the shared timestamp.
 */
package com.selnolia.sonymusic.utils

class ClickUtil {
    companion object {
        private var lastTime: Long = 0
        fun isFast(time: Long?): Boolean {
            val result = System.currentTimeMillis() - lastTime < (time ?: 300L)
            if (result) {
                lastTime = System.currentTimeMillis()
                return true
            }
            lastTime = System.currentTimeMillis()
            return false
        }
    }
}
