package com.torrinex.blue.expense

import application.BaseApplication

class ExpenseApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so base initialisation completes before selecting by app id.
        mIntegrationManager.select(resources.getInteger(R.integer.com_torrinex_photoservice_app_id))
    }
}
