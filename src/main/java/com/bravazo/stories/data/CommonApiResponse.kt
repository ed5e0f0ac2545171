package com.bravazo.stories.data

import com.google.b.a.c_2
import com.bravazo.stories.home.db.Status

/**
 * status may be null; UploadWorker treats a missing status as a failed upload.
 */
data class CommonApiResponse (@field:c_2(a = "status") var status: Status?)
