package com.melleria.basics.utils

import java.io.File
import java.security.MessageDigest

object FileUtils {

    /**
     * The file's MD5 as 32 lower-case hex digits, or null when it is not a readable file.
     */
    fun getFileMD5(file: File?): String? {
        if (file == null || !file.isFile || !file.canRead()) return null
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
