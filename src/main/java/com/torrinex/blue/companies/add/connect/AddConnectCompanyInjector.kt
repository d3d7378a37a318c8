package com.torrinex.blue.companies.add.connect

/**
 * Implemented by the activity component; AddConnectCompanyBaseActivity casts the component to it.
 */
interface AddConnectCompanyInjector {
    fun inject(activity: AddConnectCompanyNavigatorActivity)
}
