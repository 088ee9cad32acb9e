/*
 * Open request body whose parameters all have defaults: name, cardNo, driverArchivesNo, two Long
 * times defaulting to zero, and five nullable file URL strings, so it can be built empty and
 * subclassed.
 */
package com.velnovan.nf.x.http.request.bean

open class S_VerifyInfoData(
    var name: String?=null,
    var cardNo: String?=null,
    var driverArchivesNo: String?=null
    , var driverValidEndTime:Long=0
    , var driverCardStartTime:Long=0
    , var fileURL1: String?=null
    , var fileURL2: String?=null
    , var fileURL3: String?=null
    , var fileURL4: String?=null
    , var fileURL5: String?=null
)
