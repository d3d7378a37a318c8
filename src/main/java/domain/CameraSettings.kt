package domain

import app.company2.CompanyStore

/**
 * What the camera screens hand on to the form they open: the country of the current company, which
 * picks the country variant of the form (null when the company has none).
 */
class CameraSettings(private val companyStore: CompanyStore) {

    fun getCurrentValue(): String? = companyStore.companyCountryCode
}
