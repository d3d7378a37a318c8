/*
 * Numbers the background job types; the metadata sync job carries id 1.
 */
package com.torrinex.blue.background.scheduler.jobs

enum class JobType(val id: Int) {
    METADATA_SYNC_JOB(1)
}
