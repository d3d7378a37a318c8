/*
 * Application class that, at startup, selects the integration whose ID is stored in an integer
 * resource.
 */
package com.torrinex.blue.expense

import app.di3.App

class ExpenseApplication : App() {

    override fun onCreate() {
        super.onCreate()
        mIntegrationManager.select(resources.getInteger(R.integer.com_torrinex_photoservice_app_id))
    }
}
