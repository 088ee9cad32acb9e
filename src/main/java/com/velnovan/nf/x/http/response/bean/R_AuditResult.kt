/*
 * Groups one person's identity and driver card data with a separate R_AuditBean for each uploaded
 * image. Each image can then be checked on its own through that bean's flags.
 */
package com.velnovan.nf.x.http.response.bean

/**
 * The two Long times and isIDCard default to 0 and never hold null. All other fields default to
 * null. The driverElectronic fields come in pairs of example, thumbnail and tip.
 */
class R_AuditResult(
    var name: String? = null,
    var cardNo: String? = null,
    var driverArchivesNo: String? = null,
    var driverValidEndTime: Long = 0L,
    var driverCardStartTime: Long = 0L,
    var adImgURl: String? = null,
    var isIDCard: Int = 0,
    var idAccessUrl: String? = null,
    var driverAccessUrl: String? = null,
    var idFront: R_AuditBean? = null,
    var idBack: R_AuditBean? = null,
    var idHandle: R_AuditBean? = null,
    var idData: R_AuditBean? = null,
    var driverFront: R_AuditBean? = null,
    var driverBack: R_AuditBean? = null,
    var driverElectronic: R_AuditBean? = null,
    var driverElectronicDesc: String? = null,
    var driverElectronicExample1: String? = null,
    var driverElectronicExample2: String? = null,
    var driverElectronicThumbnail1: String? = null,
    var driverElectronicThumbnail2: String? = null,
    var driverElectronicTip1: String? = null,
    var driverElectronicTip2: String? = null
)
