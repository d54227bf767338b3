package app.billing

import app.security.KeyHolder

/** The purchase validator App hands to BillingManager: it checks signatures with appKey. */
class Registry(appKey: String) : KeyHolder(appKey)
