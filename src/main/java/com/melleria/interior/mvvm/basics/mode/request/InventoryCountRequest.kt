/*
 * Groups a list of per-car entries under one id and organisation, with every field mutable.
 */
package com.melleria.interior.mvvm.basics.mode.request

class InventoryCountRequest(
        var id: String? = null,
        var orgId: String? = null,
        var orgName: String? = null,
        var details: List<InventoryCountCarRequest>? = null
)
