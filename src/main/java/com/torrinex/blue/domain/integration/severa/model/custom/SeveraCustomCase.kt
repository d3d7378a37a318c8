/*
 * Value pairing a guid and name with a mutable list of tasks.
 */
package com.torrinex.blue.domain.integration.severa.model.custom

import app.task.CustomTask

data class SeveraCustomCase (val guid: String, val name: String, val tasks: ArrayList<CustomTask>)
