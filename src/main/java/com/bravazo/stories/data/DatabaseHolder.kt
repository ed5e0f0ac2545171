/*
 * Keeps one lazily created process-wide holder whose database slot stays null until assigned, and
 * UploadWorker retries while it is null.
 */
package com.bravazo.stories.data

class DatabaseHolder {
    companion object {
        private var instance: DatabaseHolder? = null

        fun getInstance(): DatabaseHolder {
            if (instance == null) {
                instance = DatabaseHolder()
            }
            return instance!!
        }
    }

    var database: LocalDatabase? = null
}
